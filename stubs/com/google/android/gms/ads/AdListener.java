// Stand-in for the ads SDK's AdListener (an ad service, not rebuilt): since no ad ever loads,
// it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
