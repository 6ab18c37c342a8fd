/*
 * A JUnit rule shared by every test class here. It starts activities, keeps their controllers, and
 * in after() pauses, stops and destroys each one, newest first, then idles the main looper for a
 * second. The static touch and tap helpers send synthetic events straight to a view and idle the
 * looper after each one. This lets any work posted by a handler run before the next assertion.
 */
package com.valrolio.seltafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.startup.InitializationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a device does from the manifest: the startup provider, then (Robolectric has
 * already made the Application GuesAnMtchCle) the launcher activity SeltaFen. After the test it
 * stops the activity, so that the process is in the background when the next test's app starts.
 */
final class AppRun extends ExternalResource {
    /**
     * The newest controller is always at index 0, which tests read with get(0) or remove(0).
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();

    SeltaFen start() {
        // The startup provider is set up before the activity, so its initializers have run when
        // the activity is created.
        Robolectric.setupContentProvider(InitializationProvider.class);
        return open(SeltaFen.class, null);
    }

    /** Starts an activity as the system does for an intent that the app sent. */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(0, controller);
        return controller.get();
    }

    @Override
    protected void after() {
        // Controllers that a test has removed are not torn down here.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        // The one-second idle lets delayed callbacks, such as the process lifecycle's stop, finish
        // inside this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same and the meta state is 0, so each call
        // makes a fresh one-pointer event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Idling here runs anything the handler posted, so callers can assert straight after the
        // touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A press and a release at the view's centre. */
    static void tap(View view) {
        // The centre of the view is used so the point lands inside it whatever its size.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }
}
