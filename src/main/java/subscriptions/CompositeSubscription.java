/*
 * Groups Rx subscriptions so they can all be cancelled at once: add collects them into a
 * SubscriptionList, and unsubscribe and the status check pass straight through to that list.
 */
package subscriptions;

import rx.internal.util.SubscriptionList;
import rx.Subscription;

public final class CompositeSubscription implements Subscription {
	public final SubscriptionList subscriptions = new SubscriptionList();

	@Override
	public boolean isUnsubscribed() {
		return subscriptions.isUnsubscribed();
    }

	@Override
	public void unsubscribe() {
		subscriptions.unsubscribe();
    }

	/**
	 * Rejects null with IllegalArgumentException before it reaches the list.
	 */
	public void add(Subscription subscription) {
		if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        subscriptions.add(subscription);
	}
}
