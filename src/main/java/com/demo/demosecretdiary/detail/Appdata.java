/*
 * Loads a full-screen interstitial ad into a shared static field and keeps one queued: whenever a
 * load fails or a shown ad is closed, the listener calls initAdMob again, which replaces the field
 * with a fresh ad object.
 */
package com.demo.demosecretdiary.detail;

import android.content.Context;

import com.demo.demosecretdiary.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class Appdata {

    public static InterstitialAd interstitial;

    public static void initAdMob(final String unitId,final Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(unitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The retry uses the unit id from the inter_ad string resource, not the unitId
                // first passed in, and the same applies after the ad is closed.
                initAdMob(context.getResources().getString(R.string.inter_ad),context);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Load the next interstitial.
                initAdMob(context.getResources().getString(R.string.inter_ad),context);
            }
        });
    }
}
