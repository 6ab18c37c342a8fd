package app.seltafen.internal;

public final class NoopHolder implements a2.b_2 {
    /**
     * The argument is ignored; instances carry no state.
     */
    public NoopHolder(int i) {
    }
}
