package d.c;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Avoid multiple click events. */
public abstract class b_2 implements View.OnClickListener {
  public static final Handler c = new Handler(Looper.getMainLooper());
  /**
   * Static, so one click through any subclass blocks all others until the main looper runs b.
   */
  public static boolean d = true;
  public static final Runnable b = () -> b_2.d = true;

  @Override
  public final void onClick(View v) {
    if (d) {
      d = false;
      c.post(b);
      a(v);
    }
  }

  public abstract void a(View v);
}
