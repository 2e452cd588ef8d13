package com.drarelin.multiplication.free

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * One interstitial for the ad unit, shown on the activity. A shown ad is spent, so isLoaded stays
 * false until loadAd brings the next one.
 */
class AdmobInterstitial(private val activity: Activity, private val adUnitId: String) {
    private var interstitialAd: InterstitialAd? = null

    val isLoaded: Boolean
        get() = interstitialAd != null

    fun loadAd() {
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    fun showAd() {
        interstitialAd?.show(activity)
        interstitialAd = null
    }
}
