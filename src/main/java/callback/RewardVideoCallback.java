/*
 * Reports a reward video load: the loaded ATRewardVideoAd, an error with only a message, or a load
 * failure with code and source.
 */
package callback;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

/**
 * Outcome of a reward video load.
 */
public interface RewardVideoCallback {
    void onLoaded(ATRewardVideoAd rewardVideoAd);

    void onError(String message);

    void onLoadFailed(int code, String message, String source);
}
