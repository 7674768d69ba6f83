/*
 * Global switches for debug and test mode, both off by default.
 */
package co.bravatra.commonlib;

public final class AppFlags {
    public static boolean debug = false;
    public static boolean testMode = false;
}
