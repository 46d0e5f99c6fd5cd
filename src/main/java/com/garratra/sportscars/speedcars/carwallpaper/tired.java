/*
 * Puts the launching intent's text up as its only view and, after the delay the intent carries,
 * finishes with RESULT_OK.
 */
package com.garratra.sportscars.speedcars.carwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * Loader shown before an interstitial: shows the "morphology" text for "toner" milliseconds, then
 * returns RESULT_OK so that the host's onActivityResult lets resets.mandatory show the ad. Leaving
 * it early returns RESULT_CANCELED.
 */
public class tired extends Activity {
    Handler handler;
    Runnable done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("morphology"));
        setContentView(message);
        handler = new Handler();
        done = new Runnable() {
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        };
        // A missing toner extra reads as 0, so the result still comes on a later main-loop turn
        // and never inside onCreate; resetsTest passes 1500 and advances the clock by exactly
        // that.
        handler.postDelayed(done, getIntent().getLongExtra("toner", 0));
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable stops a screen that was left early from calling setResult and
        // finish after it is destroyed.
        handler.removeCallbacks(done);
        super.onDestroy();
    }
}
