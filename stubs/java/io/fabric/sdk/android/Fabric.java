// Stand-in for Fabric (crash-report SDK, not served): with() keeps the kits it is given and does
// no reporting.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private static Fabric instance;
    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        instance = new Fabric(kits);
        return instance;
    }
}
