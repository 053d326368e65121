/*
 * Singleton that opens reward screens and forwards ad callbacks to the listener given most
 * recently. showBountyDialog and showDawnPanel return lazy Observables. On subscribe they create a
 * fresh PublishSubject as the shared session, start the activity and emit whatever is later pushed
 * into that subject. obtainSession returns the current subject, creating one if none exists.
 * Because listener and session are single fields, each new show call replaces the ones from the
 * call before.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.anythink.core.api.ATAdInfo;
import com.jalsaren.orbit.ZenithCore;
import com.jalsaren.orbit.core.pulsar.packet.Phase;
import com.jalsaren.orbit.core.pulsar.panel.BountyActivity;
import com.jalsaren.orbit.core.pulsar.panel.DawnActivity;

import rx.Observable;
import rx.functions.Func1;
import callback.AdEventListener;

import rx.subject.PublishSubject;

public final class RewardAdManager implements AdEventListener {

    private volatile static RewardAdManager instance;
    private AdEventListener listener;
    private boolean autoClose;
    private PublishSubject session;

    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public Observable showBountyDialog(
            final String id,
            final String scene,
            final String tips,
            final int gravity,
            final int delaySecond,
            AdEventListener listener
    ) {
        // The listener is replaced as soon as this is called, even if the returned Observable is
        // never subscribed; the activity starts only on subscribe.
        this.listener = listener;
        // The empty string only seeds the chain, and call ignores it.
        return Observable.just("").flatMap(new Func1<String, Observable<Phase>>() {
            @Override
            public Observable<Phase> call(String unused) {
                // Each subscription gets a new subject; an earlier subscriber keeps the old one
                // and stops seeing events once obtainSession hands out the new one.
                session = PublishSubject.create();
                Context context = ZenithCore.getInstance().getAppContext();
                Intent intent = new Intent(context, BountyActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("scene", scene);
                intent.putExtra("tips", tips);
                intent.putExtra("gravity", gravity);
                intent.putExtra("delaySecond", delaySecond);
                // Starting an activity from the application context, rather than an Activity,
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                return session;
            }
        });
    }

    public Observable showDawnPanel(
            final String id,
            final String scene,
            AdEventListener listener
    ) {
        this.listener = listener;
        // The empty string only seeds the chain, and call ignores it; the subject is made when
        // subscribed, as in showBountyDialog.
        return Observable.just("").flatMap(new Func1<String, Observable<Phase>>() {
            @Override
            public Observable<Phase> call(String unused) {
                session = PublishSubject.create();
                Context context = ZenithCore.getInstance().getAppContext();
                Intent intent = new Intent(context, DawnActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("scene", scene);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return session;
            }
        });
    }

    /**
     * Uses NO_GRAVITY for the gravity extra; showBounty goes further and passes a delay of 0.
     */
    public Observable showBountyWithDelay(String id, String scene, String tips, int delaySecond, AdEventListener listener) {
        return showBountyDialog(id, scene, tips, Gravity.NO_GRAVITY, delaySecond, listener);
    }

    public Observable showBounty(String id, String scene, String tips, AdEventListener listener) {
        return showBountyWithDelay(id, scene, tips, 0, listener);
    }

    /**
     * Each callback is dropped while no listener is set, and onProgress forwards nothing even when
     * one is.
     */
    @Override
    public void onAdClose(ATAdInfo info) {
        if (null != listener) {
            listener.onAdClose(info);
        }
    }

    @Override
    public void onReward(ATAdInfo info) {
        if (null != listener) {
            listener.onReward(info);
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(int code, String message, String source) {
        if (null != listener) {
            listener.onError(code, message, source);
        }
    }

    @Override
    public void onAdClick(ATAdInfo info) {
        if (null != listener) {
            listener.onAdClick(info);
        }
    }

    @Override
    public void onAdShow(ATAdInfo info, String scene, String position) {
        if (null != listener) {
            listener.onAdShow(info, scene, position);
        }
    }

    /**
     * Creates a subject when none exists yet, so a caller can get one before any show call has
     * been subscribed.
     */
    public PublishSubject obtainSession() {
        if (session == null) {
            session = PublishSubject.create();
        }
        return session;
    }

    @Override
    public void onSuccess() {
        if (null != listener) {
            listener.onSuccess();
        }
    }
}
