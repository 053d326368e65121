/*
 * Shows short text hints, either as a toast built from a custom layout or as a view added to an
 * activity's window decor view. Toast text comes from the caller or, chosen by type, from the
 * AdHint settings held by AdPlugin. After each toast the repeat task is scheduled again on the
 * main thread, so the hint returns until dismissHint cancels it. View hints are found and removed
 * by the fixed id IdRes.hintView, which keeps at most one in a window.
 */
package app.ads;

import res.IdRes;
import res.LayoutRes;
import app.ads.util.AdUtils;
import app.ads.view.BottomHintView;
import app.ads.view.HintView;
import app.ads.view.TopHintView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.packet.AdHint;
import ads.flutter.plugin.AdPlugin;

public final class HintManager {
    public static volatile HintManager instance;
    /**
     * Created on the first displayToast and reused. Gravity is set only then, so later gravity
     * arguments have no effect.
     */
    public Toast hintToast;
    public TextView hintView;
    /**
     * The activity that last got a view hint; dismissCurrent removes the hint from it.
     */
    public Activity currentActivity;
    public String hintType;
    public String hintText;
    /**
     * Bound to the main looper, so repeats run on the UI thread whichever thread showed the hint.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shows the hint again. The show methods it calls post it again, so the hint repeats until
     * dismissHint removes it. A typed hint clears hintText, so the hint shown last is the one
     * repeated.
     */
    public Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(hintText)) {
                showTextHint(hintText);
            } else {
                showTypedHint(hintType);
            }
        }
    };

    //-----------------------Public method----------------->
    public static int dpToPx(Context context, float value) {
        // Multiplies by screen density and rounds; at density 2.0, 16 dp gives 32 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static HintManager getInstance() {
        if (instance == null) {
            synchronized (HintManager.class) {
                if (instance == null) {
                    instance = new HintManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stops the repeat and removes the view hint; a toast already on screen stays until it times
     * out.
     */
    public void dismissHint(Activity activity) {
        if (handler != null && repeatTask != null) {
            handler.removeCallbacks(repeatTask);
        }

        removeHintView(activity);
    }

    /**
     * Falls back to AdPlugin's activity when none is recorded. It does not stop a pending repeat.
     */
    public void dismissCurrent() {
        if (currentActivity != null) {
            removeHintView(currentActivity);
        } else {
            removeHintView(AdPlugin.getInstance().getActivity());
        }
        currentActivity = null;
    }

    /**
     * Any failure while finding or removing the view is swallowed.
     */
    public void removeHintView(Activity activity) {
        if (activity != null) {
            try {
                ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                View hint = viewGroup.findViewById(IdRes.hintView);
                if (hint != null) {
                    viewGroup.removeView(hint);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public final void showToast(Context context, String message) {
        // Always shows at the bottom.
        displayToast(message, Gravity.BOTTOM);
    }

    public void showHint(Activity activity, int offsetType, int offset, String text) {
        // Any positive offsetType goes to a view hint. Only 1 (top) and 2 (bottom) build a view,
        // so other positive values show nothing.
        if (offsetType > 0) {
            showViewHint(activity, offsetType, offset, text);
        } else {
            showTextHint(text);
        }
    }

    public void showTextHint(String hint) {
        hintText = hint;
        showToast(ZenithCore.getInstance().getAppContext(), hintText);
        if (handler != null) {
            // An earlier pending repeat is replaced, so only one repeat is ever pending.
            handler.removeCallbacks(repeatTask);
            handler.postDelayed(repeatTask, 5000L);
        }
    }

    /**
     * 按类型显示vip、助力或皮肤提示
     */
    public void showTypedHint(String type) {
        AdHint adHint = AdPlugin.getInstance().getAdHint();
        if (TextUtils.isEmpty(type) || adHint == null) return;
        // Typed hints appear only when the AdHint switch is "1"; empty text or an unknown type
        // shows nothing and schedules no repeat.
        if (!"1".equals(adHint.getOffon())) return;

        hintType = type;
        hintText = null;
        if ("1".equals(type)) {
            if (TextUtils.isEmpty(adHint.getVip_txt())) return;
            showToast(ZenithCore.getInstance().getAppContext(), adHint.getVip_txt());
        } else if ("2".equals(type)) {
            if (TextUtils.isEmpty(adHint.getAssist_txt())) return;
            showToast(ZenithCore.getInstance().getAppContext(), adHint.getAssist_txt());
        } else if ("3".equals(type)) {
            if (TextUtils.isEmpty(adHint.getSkin_txt())) return;
            showToast(ZenithCore.getInstance().getAppContext(), adHint.getSkin_txt());
        } else {
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(repeatTask);
            // Repeats after (show_second + 3) seconds; show_second "2" gives 5000 ms.
            handler.postDelayed(repeatTask, (AdUtils.getInstance().toInt(adHint.getShow_second()) + 3) * 1000);
        }
    }

    public final void displayToast(String message, int gravity) {
        if (hintView == null) {
            hintToast = new Toast(ZenithCore.getInstance().getAppContext());
            hintToast.setDuration(Toast.LENGTH_SHORT);
            hintToast.setGravity(gravity, 0, AdUtils.getInstance().dpToPx(88));
            View toast = View.inflate(ZenithCore.getInstance().getAppContext(), LayoutRes.hintToast, null);
            hintView = toast.findViewById(IdRes.hintText);
            hintToast.setView(toast);
        }

        if (!TextUtils.isEmpty(message)) {
            hintView.setText(AdUtils.getInstance().formatText(message));
        } else {
            // An empty or null message displays the literal text "null".
            hintView.setText("null");
        }

        hintToast.show();
    }

    public void showViewHint(Activity activity, int offsetType, int offset, String text) {
        if (TextUtils.isEmpty(text)) return;

        if (activity == null || activity.isFinishing()) return;

        currentActivity = activity;
        // Removes any existing hint first; if one is still found after that, the method gives up
        // instead of adding a second.
        removeHintView(activity);

        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        if (viewGroup.findViewById(IdRes.hintView) != null) return;

        try {
            HintView hintView = null;
            if (1 == offsetType) {
                hintView = new TopHintView(activity);
            } else if (2 == offsetType) {
                hintView = new BottomHintView(activity);
            }

            if (hintView != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                if (2 == offsetType) {
                    // The bottom hint gets 16 dp side margins and sits 120 dp above the bottom;
                    // the top hint keeps the default layout gravity.
                    int offsetValue = HintManager.dpToPx(activity, 16);
                    layoutParams.setMargins(offsetValue, 0, offsetValue, HintManager.dpToPx(activity, 120));
                    layoutParams.gravity = Gravity.BOTTOM;
                }
                hintView.setText(text);
                hintView.setId(IdRes.hintView);
                viewGroup.addView(hintView, layoutParams);
                hintView.show(offset);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
