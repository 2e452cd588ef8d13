package com.drarelin.multiplication.free

import androidx.appcompat.app.AppCompatActivity

// Placeholder until its issue is done.
class PremiumDialogActivity : AppCompatActivity()
