/*
 * Creates threads named with a fixed prefix and a counter starting at 1, giving names like
 * prefix-1, then prefix-2.
 */
package app.thread;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.consent.LauncherChecker;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger();

    @Override
    public final Thread newThread(Runnable runnable) {
        LauncherChecker.requireParam(runnable, "r");
        // incrementAndGet keeps numbers unique under concurrent calls; Locale.ENGLISH keeps the
        // digits ASCII whatever the device locale.
        String format = String.format(Locale.ENGLISH, "%s-%d", Arrays.copyOf(new Object[]{"IronSourceThread", Integer.valueOf(this.threadCount.incrementAndGet())}, 2));
        LauncherChecker.requireValue(format, "format(locale, format, *args)");
        return new Thread(runnable, format);
    }
}
