package com.drarelin.multiplication.free

import android.app.Activity

// Placeholder until its issue is done.
class AdmobInterstitial(private val activity: Activity, private val adUnitId: String) {
    var isLoaded = false
    fun loadAd() {}
    fun showAd() {}
}
