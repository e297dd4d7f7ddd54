// Stand-in for the Google Mobile Ads SDK (not served here): the callbacks the app overrides.
// No ad server exists here, so none of them is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
