/*
 * Contract for entries given to push: a view setup step and an int layout id.
 */
package app.stack;

public interface StackEntry {

  void initView();

  int getLayoutId();

}
