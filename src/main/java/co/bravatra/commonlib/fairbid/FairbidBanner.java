/*
 * Fairbid banner type, reachable through one static instance field.
 */
package co.bravatra.commonlib.fairbid;

public final class FairbidBanner extends FairbidBase {
    public static FairbidBanner instance;
}
