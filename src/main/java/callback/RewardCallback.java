/*
 * Follows one reward video play from show and play start through reward, click and close, each
 * with ATAdInfo except show.
 */
package callback;

import com.anythink.core.api.ATAdInfo;

/**
 * Events of a reward video play.
 */
public interface RewardCallback {
    void onShow();

    void onPlayStart(ATAdInfo adInfo);

    void onReward(ATAdInfo adInfo);

    void onClick(ATAdInfo adInfo);

    void onClosed(ATAdInfo adInfo);
}
