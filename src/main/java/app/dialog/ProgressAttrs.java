/*
 * Holds a fixed array of five attribute resource ids.
 */
package app.dialog;

public abstract class ProgressAttrs {
    public static final int[] attrIds = {
        2130968957,
        2130968958,
        2130969139,
        2130969613,
        2130969975,
    };
}
