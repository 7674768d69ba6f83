/*
 * Three signals a caller receives: before, on completion, and consent with a set-up flag.
 */
package adcallback;

public interface AdCallback {
    void before();

    void onComplete();

    void onConsent(boolean isSetUp);
}
