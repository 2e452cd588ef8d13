package com.drarelin.multiplication

import android.content.Context
import android.util.AttributeSet
import android.view.View

// Placeholder until its issue is done.
class StarsWidget(context: Context, attrs: AttributeSet?) : View(context, attrs)
