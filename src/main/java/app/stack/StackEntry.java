package app.stack;

/**
 * Contract for objects held by ActivityStack.
 */
public interface StackEntry {

  void finish2();

  int getId2();

}
