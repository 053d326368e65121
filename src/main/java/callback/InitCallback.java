/*
 * Reports whether the ad SDK started: onShow on success, or onError with code, message and source.
 */
package callback;

/**
 * Outcome of the ad SDK start.
 */
public interface InitCallback {
    void onShow();

    void onError(int code, String message, String source);
}
