/*
 * Full-screen zoomable viewer for a single image. newInstance stores the URL in the arguments
 * under "img_url", onCreate reads it back, and onCreateView loads it into a PhotoView. Strings
 * containing "http" go through the authenticated loader, and all others go through the plain
 * loader.
 */
package app.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brivotix.hnyl.R;

import app.lunar.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class PhotoFragment extends Fragment {
    public String imageUrl;
    public PhotoView photoView;

    /**
     * Storing the URL in the arguments lets it survive when the framework recreates the fragment.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("img_url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, and this line then throws
        // NullPointerException.
        imageUrl = getArguments().getString("img_url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        photoView = view.findViewById(R.id.photoview);
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        if (!imageUrl.contains("http") && !imageUrl.contains("https")) {
            ImageLoader.loadImageCropped(getContext(), imageUrl, photoView);
        } else {
            ImageLoader.loadAuthImageCropped(getContext(), imageUrl, photoView);
        }
        return view;
    }
}
