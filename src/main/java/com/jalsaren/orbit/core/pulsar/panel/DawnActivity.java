/*
 * Shows a splash ad full screen. A splash already loaded by AdManager is shown at once; otherwise
 * one is loaded for the intent's placement and shown when onLoaded fires. Load errors and timeouts
 * are reported to RewardAdManager and end the screen. finish() reports either null or a Phase with
 * the placement and a click flag to the RewardAdManager session, then calls onCompleted.
 */
package com.jalsaren.orbit.core.pulsar.panel;

import res.IdRes;
import res.LayoutRes;

import app.ads.AdManager;
import app.ads.RewardAdManager;

import callback.SplashCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.splashad.api.ATSplashAd;
import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.packet.Phase;

public class DawnActivity extends AppCompatActivity implements SplashCallback {
    public FrameLayout adContainer;
    public String adPostId;
    /**
     * Set once a splash is handed to the container. finish() reports a Phase only when this is
     * true or in debug mode.
     */
    public boolean rendered = false;
    public boolean clicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_dawn);
        setFullScreen(true);
        Window window = getWindow();
        // setFullScreen(true) added the translucent status flag and this clears it again. How the
        // content sits under the status bar is then decided by the layout-fullscreen flags and the
        // transparent status color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        RewardAdManager.getInstance().setAutoClose(true);
        adContainer = findViewById(IdRes.splash_container);
        ATSplashAd splashAd = AdManager.getInstance().getLoadedSplashAd();
        // With a preloaded splash, adPostId is never read from the intent and stays null in any
        // Phase or error report.
        if (splashAd != null) {
            AdManager.getInstance().setSplashListener(this);
            onLoaded(splashAd);
        } else {
            adPostId = getIntent().getStringExtra("id");
            String scene = getIntent().getStringExtra("scene");
            // A missing or empty scene defaults to "9", the same scene that onShow reports.
            AdManager.getInstance().loadSplash(adPostId, TextUtils.isEmpty(scene) ? "9" : scene, this);
        }
    }

    public void setFullScreen(boolean enabled) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (enabled) {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(params);
    }

    @Override // 加载超时
    public void onTimeout() {
        RewardAdManager.getInstance().onError(0, "TimeOut", adPostId);
        finish();
    }

    @Override // 加载成功
    public void onLoaded(ATSplashAd splash) {
        // Skips showing when the activity is already closing, for example after a timeout has
        // finished it.
        if (isFinishing()) {
            return;
        }
        if (adContainer != null && splash != null) {
            rendered = true;
            adContainer.removeAllViews();
            splash.show(this, adContainer);
            RewardAdManager.getInstance().onSuccess();
        } else {
            // Without a container or a splash there is nothing to show, so the screen closes.
            // Because rendered stays false, it reports null outside debug mode.
            onClose();
        }
    }

    @Override // 加载错误
    public void onError(int code, String error, String source) {
        RewardAdManager.getInstance().onError(0, error, adPostId);
        finish();
    }

    @Override
    public void onShow() {
        RewardAdManager.getInstance().onAdShow(null, "9", null);
    }

    @Override // 关闭
    public void onClose() {
        finish();
    }

    @Override // 点击
    public void onClick() {
        clicked = true;
        RewardAdManager.getInstance().onAdClick(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the splash can only end through its callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation.
        overridePendingTransition(0, 0);
        RewardAdManager.getInstance().setAutoClose(false);
        if (!ZenithCore.getInstance().isDebugMode() && !rendered) {
            RewardAdManager.getInstance().obtainSession().onNext(null);
        } else {
            Phase phase = new Phase();
            phase.setPostid(adPostId);
            phase.setIs_click((ZenithCore.getInstance().isDebugMode() || clicked) ? "1" : "0");
            RewardAdManager.getInstance().obtainSession().onNext(phase);
        }
        RewardAdManager.getInstance().obtainSession().onCompleted();
    }
}
