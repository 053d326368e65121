/*
 * Hosts one rewarded-video ad request. Intent extras pick the placement, AdManager loads the video
 * with this activity as callback, and the callbacks record reward, click, ecpm and source type in
 * fields. While open, the activity listens for newly created activities and keeps the latest one,
 * on which hints are shown and dismissed. WaitingPanel shows either progress or an error with a
 * close button. finish() then reports to the RewardAdManager session either null or a Phase built
 * from the recorded fields, followed by onCompleted.
 */
package com.jalsaren.orbit.core.pulsar.panel;

import res.IdRes;
import res.LayoutRes;

import app.ads.AdManager;
import app.ads.HintManager;
import app.ads.RewardAdManager;

import callback.RewardVideoCallback;
import callback.RewardCallback;

import util.ActivityUtils;
import util.AppLogger;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.kwad.sdk.api.proxy.BaseProxyActivity;
import com.qq.e.ads.ADActivity;
import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.packet.Phase;

public class BountyActivity extends Activity implements Application.ActivityLifecycleCallbacks, RewardVideoCallback, RewardCallback {
    public TextView closeButton;
    /**
     * Latest activity created anywhere in the app while this one is registered. Hints and
     * describe() use it, and it stays null until some activity is created after onCreate.
     */
    public Activity proxyActivity;
    public WaitingPanel waitingPanel;

    public String scene;
    public String adPostId;
    /**
     * Sent as ad_source in the Phase; nothing in this class assigns it after initialization.
     */
    public String adSourceId = "8";
    public int adSourceType;
    public String tips;
    public int delaySecond;
    public int gravity;
    /**
     * rewarded decides in finish() whether a Phase or null is reported. failed and clicked are
     * reset for each play by startPlay.
     */
    public boolean rewarded = false;
    public boolean failed = false;
    public boolean clicked = false;
    /**
     * Set on the first onLoaded and never reset after onCreate. Once a video has been shown, later
     * loads are ignored and showError no longer changes the panel.
     */
    public boolean isShowing;
    public double ecpm = 0;
    /**
     * 生命周期
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_bounty);
        waitingPanel = findViewById(IdRes.waiting_panel);
        closeButton = findViewById(IdRes.close);
        closeButton.setText("关闭");

        // Auto-close is switched on for as long as this screen is open and switched off again in
        // finish().
        RewardAdManager.getInstance().setAutoClose(true);
        // Registered here and unregistered in finish() and onDestroy(), so only activities created
        // while this screen is open are seen.
        getApplication().registerActivityLifecycleCallbacks(this);
        isShowing = false;
        readIntentExtras(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
    }

    /**
     * Every intent, first or new, restarts play. Missing delaySecond and gravity extras default to
     * 0, and a missing id ends in the error panel.
     */
    public final void readIntentExtras(Intent intent) {
        scene = intent.getStringExtra("scene");
        adPostId = intent.getStringExtra("id");
        tips = intent.getStringExtra("tips");
        delaySecond = intent.getIntExtra("delaySecond", 0);
        gravity = intent.getIntExtra("gravity", 0);
        startPlay();
    }

    public final void startPlay() {
        AppLogger.info("AdCore", "readyPlay-->adCode:" + adPostId + ",scene:" + scene);
        if (TextUtils.isEmpty(adPostId)) {
            showError("adPost is avail " + adPostId);
            return;
        }
        // With logging enabled and any scene other than "10", no ad is loaded. showError displays
        // and reports "develop skip", then the reward is granted with ecpm 0 and source type 1, so
        // closing the panel reports a Phase.
        if (ZenithCore.getInstance().isLogEnabled() && !TextUtils.equals("10", scene)) {
            showError("develop skip");
            rewarded = true;
            ecpm = 0;
            adSourceType = 1;
            RewardAdManager.getInstance().onReward(null);
            return;
        }
        failed = false;
        clicked = false;
        requestAd(adPostId);
    }

    public final void requestAd(String postId) {
        showWaiting("请稍等...");
        AdManager.getInstance().loadRewardVideo(postId, this);
    }

    /**
     * 完成当前画面
     */
    @Override
    public void finish() {
        super.finish();
        getApplication().unregisterActivityLifecycleCallbacks(this);
        RewardAdManager.getInstance().setAutoClose(false);
        // Outside debug mode, an unrewarded session reports null. In debug mode a Phase is always
        // sent and is_click is forced to "1". ecpm is formatted as a double: 12.5 becomes "12.5"
        // and the default 0 becomes "0.0".
        if (!ZenithCore.getInstance().isDebugMode() && !rewarded) {
            RewardAdManager.getInstance().obtainSession().onNext(null);
        } else {
            Phase phase = new Phase();
            phase.setPostid(adPostId);
            phase.setAd_source(adSourceId);
            phase.setIs_click((ZenithCore.getInstance().isDebugMode() || clicked) ? "1" : "0");
            phase.setEcpm("" + ecpm);
            phase.setAd_source_type(adSourceType + "");
            RewardAdManager.getInstance().obtainSession().onNext(phase);
        }
        // onCompleted() runs after onNext() on both paths.
        RewardAdManager.getInstance().obtainSession().onCompleted();
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy() uses proxyActivity while this screen still exists.
        // Unregistering again here covers destruction that did not go through finish().
        HintManager.getInstance().dismissHint(proxyActivity);
        super.onDestroy();
        getApplication().unregisterActivityLifecycleCallbacks(this);
        AdManager.getInstance().clearCallbacks();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every branch stores the activity, so proxyActivity always ends up as the most recently
        // created activity.
        if (activity instanceof BaseProxyActivity) {
            proxyActivity = activity;
        } else if (activity instanceof ADActivity) {
            proxyActivity = activity;
        } else if (activity instanceof GenerateProxyActivity) {
            proxyActivity = activity;
        } else {
            proxyActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is routed to onBackPressed, which defers to the platform
        // default; key repeats fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onPlayStart(ATAdInfo atAdInfo) {
        AppLogger.info("AdCore", "onShow-->adCode:" + adPostId + ",scene:" + scene);
        // onReward overwrites ecpm only while it is still 0, so this value normally wins.
        ecpm = atAdInfo.getEcpm();
        // The source type of the shown ad is later sent as ad_source_type and decides in onClosed
        // whether closing counts as a reward.
        adSourceType = atAdInfo.getAdSourceAdType();
        // A hint appears only when the intent supplied tips, placed with the intent's gravity and
        // delay.
        if (!TextUtils.isEmpty(tips)) {
            HintManager.getInstance().showHint(proxyActivity, gravity, delaySecond, tips);
        }
        RewardAdManager.getInstance().onAdShow(atAdInfo, scene, ActivityUtils.describe(proxyActivity));
    }

    @Override
    public void onClosed(ATAdInfo atAdInfo) {
        // For any source type other than 1, closing alone counts as rewarded and replaces ecpm
        // with the closing ad's value. For type 1, the reward must come from onReward.
        if (atAdInfo.getAdSourceAdType() != 1) {
            rewarded = true;
            ecpm = atAdInfo.getEcpm();
        }
        HintManager.getInstance().dismissHint(proxyActivity);
        finish();
    }

    @Override
    public void onClick(ATAdInfo atAdInfo) {
        clicked = true;
        RewardAdManager.getInstance().onAdClick(atAdInfo);
    }

    @Override
    public void onLoadFailed(int code, String message, String source) {
    }

    @Override
    public void onError(String message) {
        showError(message);
    }

    @Override
    public void onLoaded(ATRewardVideoAd atRewardVideoAd) {
        AppLogger.info("AdCore", "onVideoSuccess-->isShowing:" + isShowing);
        // Prevents a second load result from starting another playback. A cached auto ad is
        // requested for the same placement before the video is shown.
        if (isShowing) {
            return;
        }
        isShowing = true;
        RewardAdManager.getInstance().onSuccess();
        AdManager.getInstance().cacheAutoAd(adPostId);
        AdManager.getInstance().showRewardVideo(this, this);
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        rewarded = true;
        AppLogger.info("AdCore", "onRewardVerify-->ecpm:" + ecpm);
        // Keeps the ecpm recorded by onPlayStart when there is one; only a still-zero value takes
        // the reward ad's ecpm.
        if (ecpm == 0) {
            ecpm = atAdInfo.getEcpm();
        }
        RewardAdManager.getInstance().onReward(atAdInfo);
    }

    /**
     * 面板切换
     */

    public void showWaiting(String message) {
        if (waitingPanel != null) {
            waitingPanel.showLoading(message);
        }
        // Hiding the close button while loading leaves the back key and the ad callbacks as the
        // only ways to end the screen.
        if (closeButton != null) {
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    public void showError(String error) {
        AppLogger.error("AdCore", "error-->isShowing:" + isShowing + ",error:" + error);
        // Errors arriving after a video has started are only logged. Otherwise the panel switches
        // to the message and a close button whose click runs finish() and reports the session.
        if (isShowing) {
            return;
        }
        failed = true;
        // The error is forwarded to RewardAdManager only under the same condition as the
        // development skip in startPlay.
        if (ZenithCore.getInstance().isLogEnabled() && !TextUtils.equals("10", scene)) {
            RewardAdManager.getInstance().onError(0, error, adPostId);
        }
        HintManager.getInstance().dismissHint(proxyActivity);
        if (waitingPanel != null) {
            waitingPanel.showMessage(error);
        }
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
