package com.calmerex.whatsall.automessenger_free;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the FAQ layout with a banner only. Unlike the policy and terms screens, it loads no
 * interstitial.
 */
public class faq extends AppCompatActivity {

    private com.google.android.gms.ads.AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        com.google.android.gms.ads.MobileAds.initialize(this, getString(R.string.admob_app_id));
        adView=findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
}
