package app.stack;

/**
 * Fragment template contract: the layout the fragment inflates.
 */
public interface Countable {

    int getLayoutId();
}
