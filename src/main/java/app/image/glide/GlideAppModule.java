/*
 * Registers the app's Glide configuration; with manifest parsing off, Glide ignores modules
 * declared in AndroidManifest metadata.
 */
package app.image.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; GeneratedAppGlideModuleImpl wraps it so Glide hands out
 * GlideRequestManager.
 */
@GlideModule
public final class GlideAppModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
