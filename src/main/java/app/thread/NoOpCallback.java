package app.thread;

import function.Function1;
import lambda.Lambda;
import unit.Unit;

/**
 * Arity-one callback that ignores its argument and always returns Unit.
 */
public final class NoOpCallback extends Lambda implements Function1 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
