/*
 * Acts as a one-argument callback with two roles chosen by kind. Kind 0 carries a finished job's
 * outcome, whether failure, cancellation or value, into the future held by a completer. Other
 * kinds hand the argument to runOnDatabase, where kind 1 executes a statement.
 */
package app.dispatch;

import gc.l_2;

import hc.g_2;

import java.util.concurrent.CancellationException;

import oc.g0_2;
import oc.h0_2;
import oc.u_2;

import q.i_2;
import q.k_2;

public final class JobCompletionHandler extends g_2 implements l_2 {

	public final int kind;
	public final Object owner;
	public final Object source;

	public JobCompletionHandler(Object owner, int kind, Object source) {
		super(1);
		this.kind = kind;
		this.owner = owner;
		this.source = source;
	}

	/**
	 * Kind 1 passes owner as the statement string and source as its arguments.
	 */
	public Object runOnDatabase(q1.b_2 db) {
		switch (kind) {
			case 1:
				db.v(
						((String) owner),
						((Object[]) source));
				return null;
			default:
				db.l(null);
				throw null;
		}
	}

	@Override
	public Object invoke(Object obj) {
		switch (kind) {
			case 0:
				{
					// Hands the finished job's outcome to the waiting completer.
					i_2 completer =
							((i_2) owner);
					Throwable cause =
							((Throwable) obj);
					// A non-null cause settles the future as either cancelled or failed. The job's
					// state is read only when cause is null.
					if (cause != null) {
						if (cause instanceof CancellationException) {
							// d is set before the future is touched. The completer's fields are
							// cleared only when the future accepts the outcome.
							completer.d = true;
							k_2 future =
									completer.b;
							boolean cancelled =
									future != null
											? future.b.cancel(true)
											: false;
							if (cancelled) {
								completer.a = null;
								completer.b = null;
								completer.c = null;
							}
						} else {
							completer.d = true;
							k_2 future =
									completer.b;
							boolean exceptionSet = future != null
									? future.b.i(cause)
									: false;
							if (exceptionSet) {
								completer.a = null;
								completer.b = null;
								completer.c = null;
							}
						}
					} else {
						u_2 job =
								((u_2) source);
						Object state =
								job.m();
						// A state still of type g0_2 means the job is unfinished, which triggers
						// the exception at the bottom. An oc.k_2 state rethrows its stored
						// throwable unchanged.
						if (!(state instanceof g0_2)) {
							if (state instanceof oc.k_2) {
								throw sneakyThrow(((oc.k_2) state).a);
							}
							h0_2 stateBox =
									state instanceof h0_2
											? (h0_2) state
											: null;
							// A boxed h0_2 is unwrapped only when its inner value is non-null;
							// otherwise the box itself is delivered.
							if (stateBox != null) {
								Object boxedState =
										stateBox.a;
								if (boxedState != null) {
									state = boxedState;
								}
							}
							completer.d = true;
							k_2 future =
									completer.b;
							boolean valueSet =
									future != null
											? future.b.h(state)
											: false;
							if (valueSet) {
								completer.a = null;
								completer.b = null;
								completer.c = null;
							}
						}
						else {
							throw new IllegalStateException(
									"This job has not completed yet"
											.toString());
						}
					}
					return xb.g_2.a;
				}
			case 1:
				{
					return runOnDatabase((q1.b_2) obj);
				}
		}
		// Kinds other than 0 and 1 also reach runOnDatabase.
		return runOnDatabase((q1.b_2) obj);
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At the call site T is inferred as an unchecked type, so no throws clause is needed. The
		// return type lets callers write "throw".
		throw (T) thrown;
	}

}
