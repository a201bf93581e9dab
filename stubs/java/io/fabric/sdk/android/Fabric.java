// Stand-in for Fabric (crash-report SDK, not served): with() takes the kits and does no
// reporting.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
