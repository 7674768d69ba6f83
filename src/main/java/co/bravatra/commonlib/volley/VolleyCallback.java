package co.bravatra.commonlib.volley;

/**
 * Receives the data key of a response parsed to T, or the reason it failed.
 */
public interface VolleyCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorType errorType, Object response);

    enum ErrorType {
        STATUS_FAIL, JSON_EXCEPTION, EXCEPTION, VOLLEY_ERROR
    }
}
