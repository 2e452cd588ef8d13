package com.drarelin.multiplication

import androidx.appcompat.app.AppCompatActivity

// Placeholder until its issue is done.
open class MultiplayerActivity : AppCompatActivity() {
    open fun restart() {}
}
