/*
 * Starts the app once through the AppRun rule and checks three things: the activity's application
 * is a GuesAnMtchCle, the activity lifecycle monitor reports it as RESUMED, and the static
 * targetEmojiView reads "Find: " followed by the target emoji of the activity's emojiView.
 */
package com.valrolio.seltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void appStartsToTheGameWithItsTarget() {
        SeltaFen activity = app.start();
        assertTrue(activity.getApplication() instanceof GuesAnMtchCle);
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
        assertEquals("Find: " + activity.emojiView.getTargetEmoji(), SeltaFen.targetEmojiView.getText().toString());
    }
}
