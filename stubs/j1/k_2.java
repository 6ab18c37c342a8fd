// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the consent task runner; d is its background executor.
package j1;

import java.util.concurrent.Executors;

public final class k_2 {
    public final Object d = Executors.newSingleThreadExecutor();
}
