package app.image;

import android.view.View;

import app.http.HttpRequest;

public class ImageLoader {

  /**
   * The view decides the backend; the tag is passed on as the load source.
   */
  public static <W> void load(W worker, String tag, View view, int... sizes) {
    // Server URLs go to the configured backend; local file paths load as they are.
    ImageLoaderRouter.load(view, worker, tag != null && tag.startsWith("http") ? HttpRequest.resolve(tag) : tag, sizes);
  }

}
