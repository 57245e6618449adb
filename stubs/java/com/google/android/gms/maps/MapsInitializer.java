// Stand-in for Google Maps (a renderer, not rebuilt; the served play-services-maps is AndroidX-based):
// the initializer only records that it ran.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static boolean initialized;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        initialized = true;
        return 0;
    }
}
