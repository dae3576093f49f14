package app.image;

import android.view.View;

public class ImageLoader {

  /**
   * The view decides the backend; the tag is passed on as the load source.
   */
  public static <W> void load(W worker, String tag, View view, int... sizes) {
    ImageLoaderRouter.load(view, worker, tag, sizes);
  }

}
