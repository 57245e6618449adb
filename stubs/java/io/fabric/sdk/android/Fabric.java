// Stand-in for Fabric (crash and analytics service, not served): records the kits it is started
// with and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static final Fabric INSTANCE = new Fabric();
    public final List<Kit> kits = new ArrayList<>();

    public static Fabric with(Context context, Kit... kits) {
        INSTANCE.kits.addAll(Arrays.asList(kits));
        return INSTANCE;
    }

    public static Fabric getInstance() {
        return INSTANCE;
    }
}
