/*
 * Boots the app as a launcher would and then follows its own routing. The package manager's launch
 * intent opens the first activity, and each activity that this activity then starts is opened in
 * turn through Screens.show. Between hops the main looper runs in 100 ms steps until a new start
 * appears. At the end, the last activity's visible view tree is printed, one indented line per
 * view, with its id name and any text.
 */
package com.tortator.ourtalk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: boots the Application from the manifest, starts the launcher activity
 * with its launch intent, lets the app route on by itself (each activity it starts is started in
 * turn) for a few seconds of main-looper time, then prints the activity on screen and its views.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // At most 10 hops, so a screen loop cannot run forever; the loop also ends when a screen
        // starts nothing within its wait.
        for (int hop = 0; intent != null && hop < 10; hop++) {
            activity = launch(intent);
            System.out.println("started " + activity.getClass().getName());
            intent = null;
            // Up to 30 steps of 100 ms, about three seconds of looper time per screen; the short
            // real sleep gives background threads time to progress.
            for (int i = 0; i < 30 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(5);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        System.out.println("on screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        return Screens.show((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                // An id without a resource entry throws here, and the raw number is printed
                // instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
