package com.solnevex.support;

import android.os.Looper;
import android.view.View;

import com.solnevex.stub.StubServer;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the replacement server, clicks, and waiting for replies on the main looper. */
public class Ui {
    public static void server() {
        StubServer.start();
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A click; ButterKnife drops a second click until the looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
