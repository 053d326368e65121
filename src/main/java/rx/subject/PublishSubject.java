/*
 * Broadcasts each item, completion or error to whoever is subscribed at that moment, with
 * backpressure counted per subscriber. PublishSubject forwards its Observer calls to a
 * SubscriberRegistry, which holds an atomically swapped array of PublishSubscription entries and
 * also acts as the OnSubscribe that joins new subscribers. An item that arrives when a subscriber
 * has no request left unsubscribes that subscriber and sends it a MissingBackpressureException.
 * After termination, new subscribers get the stored error or a completion at once, and items reach
 * nobody.
 */
package rx.subject;

import rx.Observable;
import rx.Observer;
import rx.Producer;
import rx.Subscriber;
import rx.Subscription;

import rx.exceptions.Exceptions;
import rx.exceptions.MissingBackpressureException;

import rx.internal.operators.BackpressureUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject extends Subject {
    /**
     * The same object is passed to super as the OnSubscribe, so subscribing and emitting work on
     * one shared array.
     */
    public final SubscriberRegistry state;

    public PublishSubject(SubscriberRegistry state) {
        super(state);
        this.state = state;
    }

    /**
     * Create a new instance of {@link PublishSubject} class.
     *
     * @return new instance of {@link PublishSubject} class.
     */
    public static PublishSubject create() {
        return new PublishSubject(new SubscriberRegistry());
    }

    @Override
    public void onCompleted() {
        state.onCompleted();
    }

    @Override
    public void onNext(Object item) {
        state.onNext(item);
    }

    @Override
    public void onError(Throwable e) {
        state.onError(e);
    }

    /**
     * Holds the outstanding request count; Long.MIN_VALUE marks a cancelled subscription.
     */
    public static final class PublishSubscription extends AtomicLong implements Producer, Subscription, Observer
    {
        public final SubscriberRegistry parent;
        public final Subscriber downstream;
        /**
         * Written only from onNext(), so items must arrive one at a time; it is never reset.
         */
        public long emitted;

        public PublishSubscription(SubscriberRegistry parent, Subscriber downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onCompleted() {
            if (get() != Long.MIN_VALUE) {
                downstream.onCompleted();
            }
        }

        @Override
        public void onNext(Object item) {
            // Example: after request(2), r is 2, and two items raise emitted to 1 and then 2. A
            // third item with no new request finds r == emitted and errors.
            long r = get();
            if (r != Long.MIN_VALUE) {
                if (r != emitted) {
                    emitted = emitted + 1;
                    downstream.onNext(item);
                } else {
                    // Unsubscribing first marks the entry cancelled and removes it from the
                    // registry, so no further item reaches it once the error is sent downstream.
                    unsubscribe();
                    downstream.onError(new MissingBackpressureException("PublishSubject: could not emit value due to lack of requests"));
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            if (get() != Long.MIN_VALUE) {
                downstream.onError(error);
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return get() == Long.MIN_VALUE;
        }

        @Override
        public void request(long n) {
            // Retries the compare-and-set until it adds n or sees the cancel mark. addCap stops
            // the sum at Long.MAX_VALUE, so a huge request cannot wrap around into the cancel
            // value.
            if (BackpressureUtils.validate(n)) {
                for (;;) {
                    long requested = get();
                    if (requested == Long.MIN_VALUE) {
                        break;
                    }
                    long updated = BackpressureUtils.addCap(requested, n);
                    if (compareAndSet(requested, updated)) {
                        break;
                    }
                }
            }
        }

        @Override
        public void unsubscribe() {
            // getAndSet makes cancelling happen once: only the call that sees a value other than
            // Long.MIN_VALUE removes the entry.
            long r = getAndSet(Long.MIN_VALUE);
            if (r != Long.MIN_VALUE) {
                parent.remove(this);
            }
        }
    }

    /**
     * The array reference itself is the state: EMPTY means no subscribers and TERMINATED means
     * done. Both have length zero, so they are told apart only by identity.
     */
    public static final class SubscriberRegistry extends AtomicReference<PublishSubscription[]>
            implements Observable.OnSubscribe, Observer {

        /** The terminated indicator for the subscribers array. */
        public static final PublishSubscription[] TERMINATED = new PublishSubscription[0];
        /** An empty subscribers array to avoid allocating it all the time. */
        public static final PublishSubscription[] EMPTY = new PublishSubscription[0];

        /**
         * Set before the array is swapped to TERMINATED, so a subscribe that later finds
         * TERMINATED sees it; it stays null after onCompleted.
         */
        public Throwable error;

        public SubscriberRegistry() {
            lazySet(EMPTY);
        }

        @Override
        public void call(Object object) {
            subscribe((Subscriber) object);
        }

        @Override
        public void onCompleted() {
            // getAndSet gives the final array to one terminating call; a second onCompleted or
            // onError gets TERMINATED and notifies nobody.
            PublishSubscription[] current = getAndSet(TERMINATED);
            for (PublishSubscription pp : current) {
                pp.onCompleted();
            }
        }

        @Override
        public void onNext(Object item) {
            // Iterates a snapshot, so a subscriber added during this loop misses the current item.
            PublishSubscription[] current = get();
            for (PublishSubscription publishSubscription : current) {
                publishSubscription.onNext(item);
            }
        }

        @Override
        public void onError(Throwable error) {
            this.error = error;
            List<Throwable> errors = null;
            // Failures are collected so that every remaining subscriber still gets the error;
            // throwIfAny rethrows them only after all have been told.
            for (PublishSubscription s : getAndSet(TERMINATED)) {
                try {
                    s.onError(error);
                } catch (Throwable e) {
                    if (errors == null) {
                        errors = new ArrayList<Throwable>(1);
                    }
                    errors.add(e);
                }
            }
            Exceptions.throwIfAny(errors);
        }

        public void subscribe(Subscriber t) {
            PublishSubscription pp = new PublishSubscription(this, t);
            // t.add ties this entry to t's own unsubscribe, and setProducer routes t's requests to
            // it.
            t.add(pp);
            t.setProducer(pp);
            // A cancel during add/setProducer, or before add() publishes the entry, can find nothing to
            // remove. Rechecking afterwards removes it.
            if (add(pp)) {
                if (pp.isUnsubscribed()) {
                    remove(pp);
                }
            } else {
                // add failed, so the registry has already terminated; the newcomer gets the stored
                // error, or a completion if there was none.
                Throwable ex = error;
                if (ex != null) {
                    t.onError(ex);
                } else {
                    t.onCompleted();
                }
            }
        }

        public boolean add(PublishSubscription inner) {
            for (;;) {
                PublishSubscription[] a = get();
                if (a == TERMINATED) {
                    return false;
                }

                int n = a.length;
                // Copy-on-write. A new array per change keeps snapshots read by onNext() and onCompleted()
                // unchanged.
                PublishSubscription[] b = new PublishSubscription[n + 1];
                System.arraycopy(a, 0, b, 0, n);
                b[n] = inner;

                if (compareAndSet(a, b)) {
                    return true;
                }
            }
        }

        public void remove(PublishSubscription inner) {
            for (;;) {
                PublishSubscription[] a = get();

                // Nothing to remove from TERMINATED or EMPTY; an entry that is not found, for
                // example one already removed, also ends the call.
                if (a == TERMINATED || a == EMPTY) {
                    return;
                }

                int n = a.length;
                int j = -1;

                for (int i = 0; i < n; i++) {
                    if (a[i] == inner) {
                        j = i;
                        break;
                    }
                }

                if (j < 0) {
                    return;
                }

                PublishSubscription[] b;

                // Reuses the shared EMPTY so the identity checks keep working. Otherwise it copies
                // around index j: removing index 1 from [A, B, C] gives [A, C].
                if (n == 1) {
                    b = EMPTY;
                } else {
                    b = new PublishSubscription[n - 1];
                    System.arraycopy(a, 0, b, 0, j);
                    System.arraycopy(a, j + 1, b, j, n - j - 1);
                }

                // A failed compare-and-set means another change happened first, so the search
                // repeats on the new array.
                if (compareAndSet(a, b)) {
                    return;
                }
            }
        }
    }
}
