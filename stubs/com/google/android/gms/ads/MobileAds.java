// Stand-in for the ads SDK's MobileAds (an ad service, not rebuilt): nothing loads, nothing
// shows, nothing goes to the network.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
