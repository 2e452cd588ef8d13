/*
 * Both learning entry points of the errors screen are overridden to open PremiumDialogActivity
 * with mode 1 and close this screen, rather than start a session.
 */
package com.drarelin.multiplication.free;

import android.content.Intent;
import android.view.View;

import com.drarelin.multiplication.ErrorsSetActivity;

public class ErrorsSetActivityFree extends ErrorsSetActivity {

    @Override
    public void startLearn(View view) {
        Intent in = new Intent(this, PremiumDialogActivity.class);
        in.putExtra("mode", 1);
        startActivity(in);
        // finish() takes this screen off the back stack, so leaving the dialog does not return
        // here.
        finish();
    }

    @Override
    public void startLearnHurd(View view) {
        Intent in = new Intent(this, PremiumDialogActivity.class);
        in.putExtra("mode", 1);
        startActivity(in);
        finish();
    }

}
