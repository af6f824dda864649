/*
 * Process-wide singleton for ads: one interstitial configured with the interstitial unit id, plus
 * a helper that loads a banner into a given AdView. load requests an interstitial only when none
 * is ready, and show displays a ready one and at once requests the next, so one is usually ready
 * for the following call. It keeps the application context, so no activity is held.
 */
package com.vocab.app.core.util;

import android.app.Activity;
import android.content.Context;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdHelper {

    private static AdHelper instance;

    private final Context context;
    private final InterstitialAd interstitialAd;

    private AdHelper(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
    }

    public static synchronized AdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void load() {
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void attachBanner(AdView adView) {
        // The banner unit id is set in code on each view, and every call sends a fresh request.
        adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void show(Activity activity) {
        // With nothing loaded, nothing is shown and no new load starts, so load must have been
        // called before.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            load();
        }
    }
}
