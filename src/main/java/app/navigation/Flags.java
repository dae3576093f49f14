/*
 * Holds one global DEBUG switch, fixed to false as a boxed Boolean constant.
 */
package app.navigation;

public class Flags {
    public static  final Boolean DEBUG = false;
}
