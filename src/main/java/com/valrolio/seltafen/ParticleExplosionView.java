/*
 * Animates a set of particles: every draw moves each particle by its velocity over a fixed step of
 * 0.016, draws the living ones as circles and drops the expired ones. The view keeps redrawing
 * until the list is empty, then clears active, so callers fill particles and set active to start
 * it.
 */
package com.valrolio.seltafen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.seltafen.internal.Particle;

import java.util.ArrayList;

public class ParticleExplosionView extends View {
  public final ArrayList<Particle> particles = new ArrayList<>();
  public boolean active = false;
  public final Paint paint = new Paint();

  public ParticleExplosionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!active) return;

    ArrayList<Particle> toRemove = new ArrayList<>();
    for (Particle p : particles) {
      // The step is the same 0.016 on every frame whatever time really passed, so speed in pixels
      // per frame is velocity times 0.016; a velocity of 500 moves 8 pixels a frame.
      p.x += p.velocityX * 0.016f;
      p.y += p.velocityY * 0.016f;
      p.life -= 0.016f;
      if (p.life <= 0) {
        toRemove.add(p);
      } else {
        paint.setColor(p.color);
        canvas.drawCircle(p.x, p.y, p.radius, paint);
      }
    }
    particles.removeAll(toRemove);
    if (particles.isEmpty()) {
      active = false;
    }
    // Invalidating on every active frame keeps the animation going; the next onDraw after active
    // turns false returns early, and the redrawing stops.
    invalidate();
  }
}
