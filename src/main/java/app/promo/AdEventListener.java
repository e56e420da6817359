/*
 * Receives the callbacks of an interstitial ad and logs each one under the "ContentValues" tag.
 * Clicks, loads and impressions are logged at debug level, and failures, dismissals and displays
 * at error level. The mode picks the activity that owns the ad: 0 means owner is a MainActivity2,
 * and any other value means a MainActivity4. Only a load does more than log: it shows the owner's
 * interstitialAd as soon as it is ready, so a load request made with this listener displays the ad
 * without a separate show call.
 */
package app.promo;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import base.AdEventHandler;

import dk_studio.happynewyearshayaridkstudio.MainActivity2;
import dk_studio.happynewyearshayaridkstudio.MainActivity4;

public final class AdEventListener implements InterstitialAdListener {
    /**
     * Selects the owner's activity type for the cast in onAdLoaded; the log-only callbacks write
     * the same text in every mode.
     */
    public final int mode;
    /**
     * Must be an instance of the class that matches mode, or onAdLoaded fails with a
     * ClassCastException.
     */
    public final AdEventHandler owner;

    public AdEventListener(AdEventHandler adEventHandler, int mode) {
        this.mode = mode;
        this.owner = adEventHandler;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        switch (mode) {
            case 0:
                Log.d("ContentValues", "Interstitial ad clicked!");
                break;
            default:
                Log.d("ContentValues", "Interstitial ad clicked!");
                break;
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        switch (mode) {
            case 0:
                Log.d("ContentValues", "Interstitial ad is loaded and ready to be displayed!");
                ((MainActivity2) owner).interstitialAd.show();
                break;
            default:
                Log.d("ContentValues", "Interstitial ad is loaded and ready to be displayed!");
                ((MainActivity4) owner).interstitialAd.show();
                break;
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        switch (mode) {
            case 0:
                // getErrorMessage supplies the SDK's reason for the failed load; nothing is
                // retried here.
                Log.e("ContentValues", "Interstitial ad failed to load: " + adError.getErrorMessage());
                break;
            default:
                Log.e("ContentValues", "Interstitial ad failed to load: " + adError.getErrorMessage());
                break;
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        switch (mode) {
            case 0:
                Log.e("ContentValues", "Interstitial ad dismissed.");
                break;
            default:
                Log.e("ContentValues", "Interstitial ad dismissed.");
                break;
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        switch (mode) {
            case 0:
                Log.e("ContentValues", "Interstitial ad displayed.");
                break;
            default:
                Log.e("ContentValues", "Interstitial ad displayed.");
                break;
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        switch (mode) {
            case 0:
                Log.d("ContentValues", "Interstitial ad impression logged!");
                break;
            default:
                Log.d("ContentValues", "Interstitial ad impression logged!");
                break;
        }
    }
}
