/*
 * A shared one-argument Kotlin function that passes its input to LauncherChecker.requireParam and
 * returns Unit.
 */
package app.thread;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.consent.LauncherChecker;

public final class NonNullStringCallback extends Lambda implements Function1 {
    public static final NonNullStringCallback INSTANCE = new NonNullStringCallback();

    public NonNullStringCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A non-String argument fails at this cast before the check runs.
        LauncherChecker.requireParam((String) value, "it");
        return Unit.INSTANCE;
    }
}
