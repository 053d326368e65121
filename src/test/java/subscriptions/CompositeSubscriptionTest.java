/*
 * Unsubscribing a composite must also unsubscribe every subscription added to it, a null add
 * afterwards must throw IllegalArgumentException, and the empty subscription must report itself
 * unsubscribed from the start.
 */
package subscriptions;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

public class CompositeSubscriptionTest {

    @Test
    public void unsubscribeEndsAllItHoldsAndNullIsRefused() {
        CompositeSubscription composite = new CompositeSubscription();
        Subscription a = BooleanSubscription.create();
        Subscription b = BooleanSubscription.create();
        composite.add(a);
        composite.add(b);
        composite.unsubscribe();
        assertTrue(composite.isUnsubscribed() && a.isUnsubscribed() && b.isUnsubscribed());
        // The AssertionError thrown when add accepts null is not caught by the
        // IllegalArgumentException handler, so it fails the test.
        try {
            composite.add(null);
            throw new AssertionError("null was accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void emptyIsAlreadyUnsubscribed() {
        assertTrue(Subscriptions.empty().isUnsubscribed());
    }
}
