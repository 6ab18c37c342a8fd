/*
 * Serves the SeltaFen activity as several callbacks at once. The consent-form callback shows the
 * loaded form in a full-screen translucent dialog, the form-error callback does nothing, and the
 * emoji-match callback starts a particle burst. A ConsentDismissHandler is registered on the form,
 * and is also called directly when showing fails. It hands control back to the activity's
 * loadConsentForm.
 */
package app.seltafen.internal;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.valrolio.seltafen.ParticleExplosionView;
import com.valrolio.seltafen.SeltaFen;

import java.util.Random;

import u2.j0_2;

public final class ConsentController implements OnEmojiMatchListener, u3.b_2, u3.c_2 {
    public final SeltaFen activity;

    public ConsentController(SeltaFen seltaFen) {
        this.activity = seltaFen;
    }

    /**
     * Form errors are ignored: nothing is shown, logged or retried here.
     */
    @Override
    public void a(d.k_2 formError) {
    }

    @Override
    public void b(u2.j_2 consentForm) {
        // The form is shown only for consent status 2.
        if (activity.consentInfo.a.b.getInt("consent_status", 0) == 2) {
            ConsentDismissHandler consentDismissHandler = new ConsentDismissHandler(this);
            // Showing must happen on the main thread; any other thread throws before the form's
            // state changes.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // compareAndSet on h lets each form be shown once. A second attempt builds an error,
            // passes it through a(), and returns to loadConsentForm through the dismiss handler.
            j0_2 error = !consentForm.h.compareAndSet(false, true) ? new j0_2("ConsentForm#show can only be invoked once.", 3) : null;
            if (error != null) {
                error.a();
                consentDismissHandler.onConsentFormDismissed();
                return;
            }
            u2.h_2 lifecycleCallbacks = new u2.h_2(consentForm, activity);
            consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            consentForm.k.set(lifecycleCallbacks);
            consentForm.b.a = activity;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(consentForm.g);
            // Not cancelable, so the back key cannot close the dialog outside the form's own flow.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window == null) {
                new j0_2("Activity with null windows is passed in.", 3).a();
                consentDismissHandler.onConsentFormDismissed();
                return;
            }
            // The window fills the screen over a transparent background, leaving only the form's
            // view visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dismiss handler is stored before show(), so it is in place by the time the
            // dialog appears.
            consentForm.j.set(consentDismissHandler);
            dialog.show();
            consentForm.f = dialog;
            consentForm.g.a("UMP_messagePresented", "");
        }
    }

    /**
     * A match bursts particles from the tapped cell in the activity's particle view.
     */
    @Override
    public void onEmojiMatch(float x, float y) {
        ParticleExplosionView view = activity.particleView;
        int[] from = new int[2];
        int[] to = new int[2];
        // x and y are relative to emojiView; adding its window position and subtracting the
        // particle view's converts them. Example: tap (10,20), emoji view at (0,300) and particle
        // view at (0,100) give (10,220).
        activity.emojiView.getLocationInWindow(from);
        view.getLocationInWindow(to);
        Random random = new Random();
        for (int n = 0; n < 40; n++) {
            Particle particle = new Particle();
            particle.x = x + from[0] - to[0];
            particle.y = y + from[1] - to[1];
            // Each of the 40 particles gets a random direction and a speed of 100 to 400, split
            // into x and y velocity. Its radius is 4 to 10, and its hue is random at full
            // saturation and value.
            double angle = random.nextDouble() * 2 * Math.PI;
            float speed = 100 + random.nextFloat() * 300;
            particle.velocityX = (float) Math.cos(angle) * speed;
            particle.velocityY = (float) Math.sin(angle) * speed;
            particle.life = 1;
            particle.radius = 4 + random.nextFloat() * 6;
            particle.color = Color.HSVToColor(new float[]{random.nextFloat() * 360, 1, 1});
            view.particles.add(particle);
        }
        // Particles are appended rather than replaced, so a new burst adds to any still in the
        // list; active plus invalidate make the view draw them.
        view.active = true;
        view.invalidate();
    }
}
