package com.renrilin.stepaward;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work that crosses threads (HTTP to the server replacement) while running the main looper. */
public final class TestHost {

    private TestHost() {
    }

    /**
     * Polls for up to 5 s of wall-clock time. Each round runs the pending main-looper tasks and
     * then checks the condition. On timeout the test fails.
     */
    public static void awaitMain(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                // The pause lets background HTTP threads finish and post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for the main thread");
    }
}
