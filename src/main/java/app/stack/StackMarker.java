/*
 * Empty marker interface with no methods. Implementing it only adds a type.
 */
package app.stack;

public interface StackMarker {
}
