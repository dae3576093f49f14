/*
 * Static entry points that call Glide.with for each host type and cast the result to
 * GlideRequestManager. The cast succeeds only if Glide creates request managers of that class.
 * GlideLoader.getRequestManager picks the overload from the worker's runtime type.
 */
package app.image.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideRequestFactory {

    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager with(Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager with(FragmentActivity fragmentActivity) {
        return (GlideRequestManager) Glide.with(fragmentActivity);
    }

    /**
     * Overload for platform fragments, marked deprecated in this class.
     */
    @Deprecated
    public static GlideRequestManager with(Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    public static GlideRequestManager with(androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    public static GlideRequestManager with(View view) {
        return (GlideRequestManager) Glide.with(view);
    }
}
