/*
 * A mutable pair of an integer index and a float offset, with no behavior.
 */
package app.dialog;

public final class SpinState {
    public int index;
    public float offset;
}
