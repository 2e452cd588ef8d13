/*
 * Extends the shared configuration screen with ads. Each game is started for a result, and an
 * interstitial is requested just before the launch. The ad is shown only when the game returns
 * RESULT_OK. IronSource is told of every pause and resume of this screen.
 */
package com.drarelin.multiplication.free

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.drarelin.multiplication.ConfigActivity
import com.drarelin.multiplication.ConnectGameActivity
import com.drarelin.multiplication.GameActivity
import com.drarelin.multiplication.LongGameActivity
import com.drarelin.multiplication.PuzzleActivity
import com.drarelin.multiplication.SortActivity
import com.ironsource.mediationsdk.IronSource

class ConfigActivityFree : ConfigActivity() {
    /**
     * Game screens offered by this screen. The multiplayer entry is the free subclass, so its
     * restarts can show ads.
     */
    override val gameClass: Array<Class<out AppCompatActivity>> = arrayOf(
      LongGameActivity::class.java,
      GameActivity::class.java,
      MultiplayerActivityFree::class.java,
      ConnectGameActivity::class.java,
      PuzzleActivity::class.java,
      SortActivity::class.java
    )

    /**
     * This is created in onCreate, so it is null before then, and the safe calls below skip the
     * ad.
     */
    private var mAdmobInterstitial: AdmobInterstitial? = null

    /**
     * The launcher is registered as a property initializer, before the activity is created, as the
     * result API requires. A game that ends with any other result code shows no ad.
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

    /**
     * The load starts here while the game runs, and the ad is shown only in the result callback,
     * so it can only appear after the game ends.
     */
    override fun startGame(intent: Intent) {
        mAdmobInterstitial?.loadAd()
        startForResult.launch(intent)
    }
}
