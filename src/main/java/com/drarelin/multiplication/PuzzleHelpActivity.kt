/*
 * Shows puzzle help with a hint passed in the "hint" extra. The hint text is set at creation but
 * hidden until the hint button is pressed. The exit button closes the screen.
 */
package com.drarelin.multiplication

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drarelin.multiplication.databinding.ActivityPuzzleHelpBinding

class PuzzleHelpActivity: AppCompatActivity() {
    private lateinit var binding: ActivityPuzzleHelpBinding
    private var hint: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPuzzleHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.puzzleHelpExit.setOnClickListener {
            finish()
        }

        // The hint starts hidden, so the text is only shown after the deliberate tap on the hint
        // button.
        binding.puzzleHelpHint.visibility = View.GONE
        // getStringExtra yields null when the extra is absent, hence the nullable field.
        hint = intent.getStringExtra("hint")
        binding.puzzleHelpHint.text = hint
        binding.puzzleHelpHintBtn.setOnClickListener {
            showHint()
        }
    }
    private fun showHint() {
        binding.puzzleHelpHint.visibility = View.VISIBLE
        // INVISIBLE keeps the button's layout space, so revealing the hint does not shift other
        // views; there is no way to hide the hint again.
        binding.puzzleHelpHintBtn.visibility = View.INVISIBLE
    }
}
