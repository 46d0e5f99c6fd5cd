/*
 * Empty activity with no layout, opened as amitiyoti's next screen.
 */
package com.garratra.sportscars.speedcars.carwallpaper;

import android.app.Activity;

public class vatican extends Activity {
}
