/*
 * Lets tests run a plug-in's screens as Android would, starting from a plain player Activity. Open
 * builds and runs the screen its caller last started, and Route does the same, then sends that
 * screen's result code and data back to the caller. Wait moves the main looper's clock so delayed
 * posts run.
 */
package ru.welrotro.moon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Plays the Unity host's part under Robolectric, where a started screen is only recorded: an
 * Activity stands for the Unity player, each started screen is run as Android would run it, and
 * its result goes back to the screen that asked for it.
 */
public final class Host {
    private Host() {}

    /** The Activity that stands for the Unity player. */
    public static Activity Player() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the screen that the given one started last. */
    public static Activity Open(Activity from) {
        // Takes the start off Robolectric's queue, so the next Open on the same screen reads the
        // start after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the screen that the given one started for a result, and hands that result back. */
    public static Activity Route(Activity from) {
        // Peeks first, because Open consumes the start and receiveResult needs that same intent to
        // match the request.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        Activity screen = Open(from);
        shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Runs what the caller's result handling posted to the main thread, so the listener has
        // been called before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Lets the given time pass on the main thread. */
    public static void Wait(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
