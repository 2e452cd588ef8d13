/*
 * Wraps the shared Twenty training screen with ads. Both startTrain and startTrainHurd request an
 * interstitial and launch the activity for a result. The ad is shown only if that activity
 * finishes with RESULT_OK.
 */
package com.drarelin.multiplication.free

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.drarelin.multiplication.TwentyActivity
import com.ironsource.mediationsdk.IronSource

class TwentyActivityFree : TwentyActivity() {
  private var mAdmobInterstitial: AdmobInterstitial? = null

  /**
   * The launcher is registered at construction, as the result API requires. Any other result, such
   * as RESULT_CANCELED from a back press, shows nothing.
   */
  private val startForResult = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()) { result ->
    if(result.resultCode == Activity.RESULT_OK) {
      mAdmobInterstitial?.showAd()
    }
  }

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

  override fun startTrain(intent: Intent) {
    mAdmobInterstitial?.loadAd()
    startForResult.launch(intent)
  }

  override fun startTrainHurd(intent: Intent) {
    mAdmobInterstitial?.loadAd()
    startForResult.launch(intent)
  }
}
