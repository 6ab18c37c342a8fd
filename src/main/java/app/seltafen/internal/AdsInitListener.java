/*
 * Implements a2.b_2 with nothing beyond a constructor and no fields.
 */
package app.seltafen.internal;

public final class AdsInitListener implements a2.b_2 {
    /**
     * The argument is ignored; instances carry no state.
     */
    public AdsInitListener(int i) {
    }
}
