package com.calmerex.whatsall.automessenger_free;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the terms layout with a banner and an interstitial that uses its own unit id,
 * admob_interstitial_id4.
 */
public class TermsAndConditions extends AppCompatActivity {

    com.google.android.gms.ads.InterstitialAd interstitialAd;
    private com.google.android.gms.ads.AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        com.google.android.gms.ads.MobileAds.initialize(this, getString(R.string.admob_app_id));
        adView=findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        com.google.android.gms.ads.AdRequest adRequestInterstitial =
                new com.google.android.gms.ads.AdRequest.Builder().build();

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id4));
        interstitialAd.loadAd(adRequestInterstitial);
        // Loading completes asynchronously, so this listener set after loadAd still shows the
        // interstitial as soon as it is ready.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

    }
}
