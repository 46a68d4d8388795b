/*
 * Each run starts at the launcher intent and follows the chain of started activities, saving a
 * picture of every screen and of any dialog still showing, until AppHost reports no next activity.
 */
package app.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way its host does, twice (a first run and a later one): launches the
 * launcher activity, lets its looper run, follows each activity it starts, prints the screens it
 * reached and saves a picture of each under target/screens. Run with
 * {@code mvn test -Dtest=StartRunner}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + AppHost.server().baseUrl());
        for (int run = 1; run <= 2; run++) {
            Intent intent = AppHost.launcherIntent();
            for (int step = 1; intent != null; step++) {
                Activity activity = AppHost.launch(intent);
                // 2100 ms is long enough for the splash to choose its next screen. StartTest shows
                // that nothing is chosen before this wait.
                AppHost.run(2100);
                // Names come out like run1-2-GuideActivity, so the pictures of both runs sort by
                // run and then by step.
                String name = "run" + run + "-" + step + "-" + activity.getClass().getSimpleName();
                System.out.println("reached " + activity.getClass().getName() + " -> " + AppHost.capture(activity, name));
                // The latest dialog may belong to an earlier screen, so it is captured only while
                // it is still showing.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("  showing " + dialog.getClass().getName() + " -> " + AppHost.capture(dialog, name + "-dialog"));
                }
                intent = AppHost.next(activity);
            }
        }
    }
}
