package com.jalnoria.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoria.app.activity.IndexActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/**
 * Start of the jobs app: the stand-in runs, Robolectric creates the launcher, the screen's delayed
 * work runs, and the texts on screen are printed. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsStartExample {

    /**
     * Runs once before the test; the launcher is built only after this returns.
     */
    @BeforeClass
    public static void server() throws Exception {
        BackendServer.shared();
    }

    @Test
    public void start() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // 40 rounds of 200 ms looper time plus 50 ms of sleep give 8 s of posted work and about 2
        // s of real time for background replies.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        System.out.println("== screen");
        print(activity.getWindow().getDecorView());
        // Only the most recent dialog is printed, and only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    /** Prints the text of every visible TextView that has room under view (the mall's start prints its screen the same way). */
    public static void print(View view) {
        // A view not yet laid out is still walked; a laid-out one of zero height is skipped with
        // all its children.
        if (view.getVisibility() != View.VISIBLE || view.isLaidOut() && view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
