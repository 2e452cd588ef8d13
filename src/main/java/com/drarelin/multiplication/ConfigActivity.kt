/*
 * Lets the player pick arithmetic operations, number ranges and a game mode, then launches that
 * game with these choices as Intent extras. onCreate wires the views from the binding, restores
 * the saved toggle and spinner states from the CONFIG_GAME_SETTINGS preferences, and creates the
 * SoundHelper. Music plays while the activity is resumed and pauses in onPause. onStop writes the
 * current selections back under the same keys that initBtns and initSpinners read. Sounds are
 * addressed by SID ordinals, so SID order and sIds order must stay aligned.
 */
package com.drarelin.multiplication

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import com.drarelin.multiplication.databinding.ActivityConfigBinding

open class ConfigActivity : AppCompatActivity() {
    private lateinit var binding: ActivityConfigBinding
    var sound: SoundHelper? = null
    private val settingsName = "CONFIG_GAME_SETTINGS"
    /**
     * Items for the addition spinner; start maps the selected position back into this array, so
     * the adapter data and this array must stay identical.
     */
    private val arrayPlus = arrayOf("20", "30", "40", "50", "60", "70", "80", "90", "100")
    /**
     * Items for the multiplication spinner; default position 6 selects "9".
     */
    private val arrayMultiply =
        arrayOf("3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20")
    private var btnSignsArray: Array<ToggleButton> = arrayOf()
    private var spinnersArray: Array<Spinner> = arrayOf()
    /**
     * Index i is launched by btnGames[i], so the six classes pair with the six game buttons in
     * order; it is open so a subclass can swap targets.
     */
    open val gameClass: Array<Class<out AppCompatActivity>> = arrayOf(LongGameActivity::class.java, GameActivity::class.java, MultiplayerActivity::class.java, ConnectGameActivity::class.java, PuzzleActivity::class.java, SortActivity::class.java)
    private var btnGames: Array<ImageButton> = arrayOf()
    /**
     * Order must match SID: MUSIC=0 → main_theme, TAP=1 → tap_standart, and so on, because
     * playback is by ordinal.
     */
    var sIds: Array<Int> = arrayOf(
        R.raw.main_theme,
        R.raw.tap_standart,
        R.raw.slide_forward,
        R.raw.slide_back
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initBtns()
        initSpinners()
        sound = SoundHelper(this, sIds)
    }

    override fun onResume() {
        super.onResume()
        sound?.playMusic(SID.MUSIC.ordinal)
    }

    override fun onPause() {
        super.onPause()
        sound?.pauseMusic(SID.MUSIC.ordinal)
    }

    override fun onDestroy() {
        sound?.release()
        super.onDestroy()
    }

    private fun initBtns(){
        btnSignsArray = arrayOf(
            binding.configGameBtnPlus,
            binding.configGameBtnMinus,
            binding.configGameBtnMultiply,
            binding.configGameBtnDivide
        )
        spinnersArray = arrayOf(
            binding.configGameSpinnerPlus,
            binding.configGameSpinnerMul
        )
        btnGames = arrayOf(
            binding.configGameBtn1,
            binding.configGameBtn2,
            binding.configGameBtn3,
            binding.configGameBtn4,
            binding.configGameBtn5,
            binding.configGameBtn6
        )

        val sharedPreferences = getSharedPreferences(settingsName, MODE_PRIVATE)
        for (i in btnSignsArray.indices) {
            // Defaults when nothing is saved: plus (0) and minus (1) off, multiply (2) and divide
            // (3) on.
            val defaultState = i >= 2
            // State is restored before the listener is attached, so restoring plays no tap and
            // runs no all-unchecked check.
            btnSignsArray[i].isChecked = sharedPreferences.getBoolean("operationChecked$i", defaultState)
            btnSignsArray[i].setOnCheckedChangeListener(btnListener)
        }

        for (i in btnGames.indices){
            // Each lambda captures its own i, so button k starts gameClass[k].
            btnGames[i].setOnClickListener { start(i) }
        }
        binding.configGameBtnExit.setOnClickListener {
            sound?.play(SID.TAP.ordinal)
            sound?.play(SID.SLIDE_BACK.ordinal)
            this.finish()
        }
    }
    private fun initSpinners(){
        val sharedPreferences = getSharedPreferences(settingsName, MODE_PRIVATE)
        for (i in spinnersArray.indices) {
            // Spinner 0 is addition and uses arrayPlus; spinner 1 is multiplication and uses
            // arrayMultiply.
            val data = if (i < 1) arrayPlus else arrayMultiply
            val adapter = ArrayAdapter(this, R.layout.spinner_item, data)
            spinnersArray[i].adapter = adapter
            if(i < 1){
                spinnersArray[i].setSelection(sharedPreferences.getInt("spinnerPosition$i", 0))
            } else {
                spinnersArray[i].setSelection(sharedPreferences.getInt("spinnerPosition$i", 6))
            }
        }
    }

    open fun start(index: Int){
        // Position is turned back into a number through the same array, e.g. position 2 → "40" →
        // 40.
        val addendum = arrayPlus[spinnersArray[0].selectedItemPosition].toInt()
        val multiplier = arrayMultiply[spinnersArray[1].selectedItemPosition].toInt()
        val intent = Intent(this, gameClass[index])
        intent.putExtra("addLevel", addendum)
        intent.putExtra("mulLevel", multiplier)
        // Sends all four toggle states under the same key names used in preferences; this range
        // assumes btnSignsArray holds exactly four buttons.
        for (i in 0..3) {
            intent.putExtra("operationChecked$i", btnSignsArray[i].isChecked)
        }
        sound?.play(SID.TAP.ordinal)
        sound?.play(SID.SLIDE_FORWARD.ordinal)
        startGame(intent)
    }

    /**
     * Separate hook so a subclass can change how the prepared Intent is launched.
     */
    open fun startGame(intent: Intent){
        startActivity(intent)
    }

    // Keeps at least one operation selected: re-checks the button if all were unchecked
    private val btnListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        sound?.play(SID.TAP.ordinal)
        // Checking a button can never leave the set empty, so only unchecking needs the scan
        // below.
        if (isChecked)
            return@OnCheckedChangeListener
        var allUnchecked = true
        for (button in btnSignsArray) {
            if (button.isChecked)
                allUnchecked = false
        }
        if (allUnchecked){
            // Re-checking fires this listener again with isChecked true, which plays another tap
            // and returns early.
            buttonView.isChecked = true
        }
    }

    /**
     * Keys match those read in initBtns and initSpinners; apply() writes asynchronously.
     */
    private fun savePreferences() {
        val sharedPreferences = getSharedPreferences(settingsName, MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        for (i in btnSignsArray.indices) {
            editor.putBoolean("operationChecked$i", btnSignsArray[i].isChecked)
        }
        for (i in spinnersArray.indices) {
            val selectedPosition = spinnersArray[i].selectedItemPosition
            editor.putInt("spinnerPosition$i", selectedPosition)
        }
        editor.apply()
    }

    override fun onStop() {
        super.onStop()
        // Saving here keeps selections when leaving for a game or closing this screen.
        savePreferences()
    }
    /**
     * Ordinals index into sIds, so reordering entries changes which sound plays.
     */
    enum class SID{
        MUSIC, TAP, SLIDE_FORWARD, SLIDE_BACK
    }
}
