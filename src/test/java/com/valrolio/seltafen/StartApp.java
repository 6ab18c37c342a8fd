/*
 * Runs the app under Robolectric and saves a PNG screenshot of two screens, the main one and
 * About. start() gets the main SeltaFen from the AppRun rule and taps its settings layout and then
 * its about layout. It then takes the intent the main activity recorded as started and has the
 * rule open GuesAnmAbb with it. save() draws each activity's window into a bitmap and writes it to
 * a file under target/. NATIVE graphics mode makes Robolectric draw real pixels instead of blank
 * bitmaps.
 */
package com.valrolio.seltafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app, opens About through its own buttons, and saves a screenshot of
 * each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void start() throws Exception {
        SeltaFen main = app.start();
        save(main, "target/screen-main.png");
        AppRun.tap(main.settingsLayout);
        AppRun.tap(main.aboutLayout);
        // Robolectric gives the next intent the main activity started and has not yet been read,
        // or null if it started none.
        Intent about = shadowOf(main).getNextStartedActivity();
        save(app.open(GuesAnmAbb.class, about), "target/screen-about.png");
    }

    static void save(Activity activity, String path) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either side
        // is 0, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException if the target directory does not exist; it
        // is not created here.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
