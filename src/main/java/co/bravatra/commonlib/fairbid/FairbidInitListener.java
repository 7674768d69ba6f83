/*
 * Receives one success flag when Fairbid initialization ends.
 */
package co.bravatra.commonlib.fairbid;

public interface FairbidInitListener {
    void onResult(boolean success);
}
