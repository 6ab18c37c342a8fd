// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the SDK's background executor.
package r2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class z2_2 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
