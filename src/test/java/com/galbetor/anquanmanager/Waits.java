package com.galbetor.anquanmanager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the paused main looper until a condition holds, as replies arrive from the server's threads. */
public final class Waits {
    private Waits() {
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        // Ten-second ceiling; the condition is checked after each idle before the deadline, so a
        // condition met at the last idle still passes.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Robolectric's main looper is paused, so posted replies only run when idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            // Gives the server's threads time to post before the next idle.
            Thread.sleep(20);
        }
    }
}
