package app.stack;

/**
 * Anything that can report a count.
 */
public interface Countable {

    int getCount();
}
