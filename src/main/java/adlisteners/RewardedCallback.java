/*
 * Receives rewarded events keyed by placement id, the same set as interstitials plus a completion
 * report with an isCompleted flag.
 */
package adlisteners;

public interface RewardedCallback {
    void onAvailable(String placementId);

    void onClick(String placementId);

    void onHide(String placementId);

    void onShow(String placementId);

    void onShowFailure(String placementId);

    void onUnavailable(String placementId);

    void onRequestStart(String placementId, String premiumRequestInfo);

    void onCompletion(String placementId, boolean isCompleted);
}
