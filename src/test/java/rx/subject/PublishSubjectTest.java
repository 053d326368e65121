/*
 * Checks PublishSubject's delivery rules, using TestSubscribers created with an initial request.
 * Items reach only the subscribers present when they are emitted, and a terminal event reaches
 * later subscribers at once. A subscriber whose request is used up is ended with
 * MissingBackpressureException, while the others keep receiving.
 */
package rx.subject;

import java.util.Arrays;

import org.junit.Test;

import rx.exceptions.MissingBackpressureException;
import rx.observers.TestSubscriber;

public class PublishSubjectTest {

    private final PublishSubject subject = PublishSubject.create();

    private TestSubscriber<Object> subscribe(long request) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>(request);
        subject.subscribe(subscriber);
        return subscriber;
    }

    @Test
    public void itemsReachTheSubscribersThatJoinedBeforeAndCompletionReachesLateOnes() {
        TestSubscriber<Object> first = subscribe(Long.MAX_VALUE);
        subject.onNext("a");
        TestSubscriber<Object> second = subscribe(Long.MAX_VALUE);
        subject.onNext("b");
        subject.onCompleted();
        first.assertValues("a", "b");
        second.assertValues("b");
        second.assertCompleted();
        TestSubscriber<Object> late = subscribe(Long.MAX_VALUE);
        late.assertNoValues();
        late.assertCompleted();
    }

    @Test
    public void aLateSubscriberGetsTheErrorAtOnce() {
        IllegalStateException error = new IllegalStateException("boom");
        subject.onError(error);
        subscribe(Long.MAX_VALUE).assertError(error);
    }

    @Test
    public void anItemWithNoRequestOutstandingEndsThatSubscriber() {
        // slow requests one item: a reaches it, b finds no request left and ends it with the
        // error, and c is no longer delivered, while fast gets all three.
        TestSubscriber<Object> slow = subscribe(1);
        TestSubscriber<Object> fast = subscribe(Long.MAX_VALUE);
        subject.onNext("a");
        subject.onNext("b");
        slow.assertValues("a");
        slow.assertError(MissingBackpressureException.class);
        subject.onNext("c");
        slow.assertValueCount(1);
        fast.assertReceivedOnNext(Arrays.<Object>asList("a", "b", "c"));
    }
}
