package com.drarelin.multiplication

import androidx.appcompat.app.AppCompatActivity

// Placeholder until its issue is done.
class ConnectGameActivity : AppCompatActivity()
