/*
 * Supplies one shared Subscription that always reports itself unsubscribed and whose unsubscribe
 * does nothing, for callers with nothing to cancel.
 */
package subscriptions;

import rx.Subscription;

public abstract class Subscriptions {
	public static final Unsubscribed EMPTY = new Unsubscribed();

	/**
	 * Returns the same EMPTY instance on every call.
	 */
	public static Subscription empty() {
		return EMPTY;
	}

	public static final class Unsubscribed implements Subscription {
		@Override
		public boolean isUnsubscribed() {
			return true;
		}
		@Override
		public void unsubscribe() {
		}
	}
}
