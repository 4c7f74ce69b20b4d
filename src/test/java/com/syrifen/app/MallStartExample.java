package com.syrifen.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.jalnoria.app.JobsStartExample;
import com.syrifen.app.activity.IndexActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/**
 * Start of the mall: the stand-in runs, Robolectric creates the launcher, the screen's delayed work
 * runs (the shop list arrives over HTTP, the refresh finishes), and the texts on screen are printed.
 * Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class MallStartExample {

    @BeforeClass
    public static void server() throws Exception {
        BackendServer.shared();
    }

    @Test
    public void start() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // the progress dialog closes when the shop list has arrived
        for (int i = 0; i < 100; i++) {
            // Up to 100 rounds give 10 s of looper time and at least 5 s of sleep. The loop ends
            // early only once a dialog exists and is hidden; with no dialog, all rounds run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && !dialog.isShowing()) {
                break;
            }
            Thread.sleep(50);
        }
        // 4 more seconds of looper time let the refresh finish before printing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        System.out.println("== screen");
        JobsStartExample.print(activity.getWindow().getDecorView());
    }
}
