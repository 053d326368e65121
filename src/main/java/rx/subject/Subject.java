/*
 * Base for types that are both an Observable and an Observer, subscribing through the given
 * OnSubscribe.
 */
package rx.subject;

import rx.Observable;
import rx.Observer;

public abstract class Subject extends Observable implements Observer {

	public Subject(Observable.OnSubscribe onSubscribe) {
		super(onSubscribe);
	}
}
