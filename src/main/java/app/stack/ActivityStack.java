/*
 * Keeps a static, lazily created Stack of StackEntry objects behind a single shared instance. push
 * creates the stack on first use, and remove does nothing for a null activity or before any push.
 */
package app.stack;

import android.app.Activity;

import java.util.Stack;

/**
 *
 * Activity堆栈
 */
public final class ActivityStack {

  public final static ActivityStack instance = new ActivityStack();
  public static Stack<StackEntry> stack;

  public static ActivityStack getInstance() {
    return instance;
  }

  public void push(StackEntry entry) {
    if (stack == null) {
      stack = new Stack<StackEntry>();
    }
    stack.add(entry);
  }

  public void remove(Activity activity) {
    if (activity != null && stack != null) {
      stack.remove(activity);
    }
  }

}
