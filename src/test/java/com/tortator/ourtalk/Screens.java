package com.tortator.ourtalk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Test helper: starts a screen as the device would, with its window shown, and lets time pass. */
public final class Screens {

    private Screens() {
    }

    /**
     * Creates, resumes and shows the activity. Robolectric leaves the window's app visibility off,
     * so views that only run while shown (the splash animation) would never finish; the window
     * manager's "app visible" call is made here.
     */
    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Object root = activity.getWindow().getDecorView().getViewRootImpl();
        try {
            Method visible = root.getClass().getDeclaredMethod("handleAppVisibility", boolean.class);
            visible.setAccessible(true);
            visible.invoke(root, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle(200);
        return activity;
    }

    /**
     * Empties the in-memory Firebase stand-ins (one per process, so shared by every test class in
     * the JVM); call it from a test's @Before.
     */
    public static void clearServer() {
        for (String name : new String[] {"com.google.firebase.database.FirebaseDatabase",
                "com.google.firebase.firestore.FirebaseFirestore", "com.google.firebase.storage.FirebaseStorage"}) {
            try {
                java.lang.reflect.Field instance = Class.forName(name).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for the given time, giving background work a moment each step. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The next screen the activity started, launched in turn, or null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return show((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
