/*
 * Shows an interstitial on multiplayer restarts and forwards pause and resume to IronSource.
 */
package com.drarelin.multiplication.free

import android.os.Bundle
import com.drarelin.multiplication.MultiplayerActivity
import com.ironsource.mediationsdk.IronSource

class MultiplayerActivityFree : MultiplayerActivity(){
    private var mAdmobInterstitial: AdmobInterstitial? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mAdmobInterstitial = AdmobInterstitial(this, getString(R.string.ADMOB_MAIN))
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    /**
     * The base restart always runs first. If no ad is loaded yet, this only starts a load, so the
     * ad appears at a later restart instead.
     */
    override fun restart() {
        super.restart()
        mAdmobInterstitial?.let {
            if (it.isLoaded) {
                it.showAd()
            } else {
                it.loadAd()
            }
        }
    }
}
