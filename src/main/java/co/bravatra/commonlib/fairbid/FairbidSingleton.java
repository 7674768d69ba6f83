/*
 * Concrete FairbidBase with no added behaviour, kept in a static field that
 * FairbidController.getBase fills.
 */
package co.bravatra.commonlib.fairbid;

public final class FairbidSingleton extends FairbidBase {
    public static FairbidSingleton instance;
}
