package rx.subject;

import D1.c_2;
import D1.d;

public abstract class Subject extends c_2 implements d {

	/**
	 * PublishSubject also keeps its own reference to this argument.
	 */
	public Subject(c_2.a_2 onSubscribe) {
		super(onSubscribe);
	}
}
