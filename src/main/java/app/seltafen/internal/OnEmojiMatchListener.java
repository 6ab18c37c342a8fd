/*
 * A single-method callback whose coordinates are in the view's pixels.
 */
package app.seltafen.internal;

/**
 * Told by the emoji view when a tapped cell holds the target; x and y are the cell's centre in the
 * view.
 */
public interface OnEmojiMatchListener {
    void onEmojiMatch(float x, float y);
}
