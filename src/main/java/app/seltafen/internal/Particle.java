/*
 * A plain mutable holder with no behaviour and no validation.
 */
package app.seltafen.internal;

/**
 * One dot of a burst; life counts down in seconds.
 */
public final class Particle {
    public float x, y, velocityX, velocityY, life, radius;
    public int color;
}
