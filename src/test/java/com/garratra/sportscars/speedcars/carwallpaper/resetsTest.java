/*
 * Robolectric tests of resets driven through amitiyoti, where the SDK stubs turn every ad into a
 * dialog whose message is its id. launchWithAds turns ads on with paso and writes the JSON watches
 * record, whose airmail31 and airmail32 hold the opening and exit settings in bypass's eight-value
 * format. Stub load results arrive as posted main-loop callbacks, so tests idle the looper before
 * checking what shows. Counts come from stresses (shows) and dwijain (clicks or finished views),
 * kept per placement and under all.
 */
package com.garratra.sportscars.speedcars.carwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class resetsTest {

    static ActivityController<amitiyoti> launchWithAds(String opening, String exit) {
        // The islam, recipes and hacker keys stay fixed; the two settings are spliced in without
        // escaping, so they must not contain quotes.
        amitiyotiTest.prefs().edit().putBoolean("paso", true).putString("watches", "{\"islam\":\"gallery\",\"recipes\":\"\",\"hacker\":0,"
                + "\"airmail31\":\"" + opening + "\",\"airmail32\":\"" + exit + "\"}").commit();
        ActivityController<amitiyoti> controller = Robolectric.buildActivity(amitiyoti.class).setup();
        // Idling delivers the posted load callbacks, so by return a loaded opening ad may already
        // be on screen.
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shownAd() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog counts as nothing shown, so a test can dismiss one ad and then check
        // whether another appeared.
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void openingAdShowsAfterLoaderReturnsOk() {
        // For admob the second value, 1500, becomes the loader's toner delay; the opening goes
        // through tired instead of showing directly, yet stresses already counts one show.
        amitiyoti activity = launchWithAds("3,1500,3,0,1,1,admob,opening", "0,0,0,0,1,1,admob,exit").get();
        Intent loader = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(tired.class.getName(), loader.getComponent().getClassName());
        assertEquals(1500, loader.getLongExtra("toner", 0));
        assertEquals(1, resets.stresses(activity, "opening"));
        assertNull(shownAd());

        // Robolectric does not start the requested activity, so the loader is built from the
        // captured intent; its text is the morphology preference.
        tired screen = Robolectric.buildActivity(tired.class, loader).setup().get();
        TextView message = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(amitiyotiTest.prefs().getString("morphology", ""), message.getText().toString());
        // Advancing the clock by exactly the toner delay runs the posted runnable that sets
        // RESULT_OK and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Only this RESULT_OK delivery to amitiyoti shows the ad, and it stores memphis under
        // asian.
        shadowOf(activity).receiveResult(loader, Activity.RESULT_OK, null);
        assertEquals("opening", shownAd());
        assertEquals(amitiyotiTest.prefs().getString("memphis", ""), amitiyotiTest.prefs().getString("asian", ""));
    }

    @Test
    public void cancelledLoaderShowsNoAd() {
        amitiyoti activity = launchWithAds("3,1500,3,0,1,1,admob,opening", "0,0,0,0,1,1,admob,exit").get();
        Intent loader = shadowOf(activity).getNextStartedActivityForResult().intent;
        tired screen = Robolectric.buildActivity(tired.class, loader).setup().get();
        screen.onBackPressed();
        // idle runs only tasks already due, so the 1500 ms runnable never sets RESULT_OK and the
        // default RESULT_CANCELED remains.
        idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());

        shadowOf(activity).receiveResult(loader, Activity.RESULT_CANCELED, null);
        assertNull(shownAd());
    }

    @Test
    public void facebookOpeningAdShowsCountsAndCountsClicks() {
        // With facebook the opening shows directly with no loader, and stresses counts it both
        // under opening and under all.
        amitiyoti activity = launchWithAds("1,0,3,0,1,1,facebook,opening", "0,0,0,0,1,1,facebook,exit").get();
        assertEquals("opening", shownAd());
        assertEquals(1, resets.stresses(activity, "opening"));
        assertEquals(1, resets.stresses(activity, "all"));

        // The positive button is the stub's ad click, which dwijain counts under the placement and
        // under all.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, resets.dwijain(activity, "opening"));
        assertEquals(1, resets.dwijain(activity, "all"));

        // the daily cap of one show is reached: the next opening shows nothing
        ShadowAlertDialog.reset();
        // The second launch shares the same preferences, which is why reading through the first
        // activity still gives 1.
        launchWithAds("1,0,3,0,1,1,facebook,opening", "0,0,0,0,1,1,facebook,exit");
        assertNull(shownAd());
        assertEquals(1, resets.stresses(activity, "opening"));
    }

    @Test
    public void unityOpeningAdShowsAndCountsTheFinishedView() {
        // With unity only the part after '#' reaches show as the placement, since the dialog reads
        // video.
        amitiyoti activity = launchWithAds("3,0,3,0,1,1,unity,game#video", "0,0,0,0,1,1,unity,exit").get();
        assertEquals("video", shownAd());
        assertEquals(1, resets.stresses(activity, "opening"));

        // Dismissing is the stub's COMPLETED finish, which resets counts in dwijain.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();
        assertEquals(1, resets.dwijain(activity, "opening"));
        assertEquals(1, resets.dwijain(activity, "all"));

        // the placement is ready now: the next opening shows it at once
        ShadowAlertDialog.reset();
        launchWithAds("3,0,3,0,1,1,unity,game#video", "0,0,0,0,1,1,unity,exit");
        assertEquals("video", shownAd());
        // The second show brings the count to 2, still under the first value of 3.
        assertEquals(2, resets.stresses(activity, "opening"));
    }

    @Test
    public void exitShowsPreloadedAdAndReleaseDropsIt() {
        // A first value of 0 turns the opening off; the exit setting with 3 is preloaded at
        // launch, which speciality reports, and nothing shows until the exit button.
        amitiyoti activity = launchWithAds("0,0,0,0,1,1,admob,opening", "3,0,3,0,1,1,admob,exit").get();
        assertTrue(resets.speciality(activity));
        assertNull(shownAd());
        activity.findViewById(R.id.giving).performClick();
        assertEquals("exit", shownAd());
        assertEquals(1, resets.stresses(activity, "exit"));
        // Showing the exit ad keeps the screen open; the finish comes later, on return.
        assertFalse(activity.isFinishing());

        activity = launchWithAds("0,0,0,0,1,1,admob,opening", "3,0,3,0,1,1,admob,exit").get();
        // ritual drops the preloaded exit ad, so the exit button then finishes at once as if no ad
        // were set.
        resets.ritual(activity);
        assertFalse(resets.speciality(activity));
        activity.findViewById(R.id.giving).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningAfterOpeningAdPreloadsAgainAndAfterExitAdFinishes() {
        ActivityController<amitiyoti> controller = launchWithAds("3,0,3,0,1,1,admob,opening", "3,0,3,0,1,1,admob,exit");
        assertEquals("opening", shownAd());
        // Releasing after the opening ad and then returning must preload the exit ad again instead
        // of finishing.
        resets.ritual(controller.get());
        controller.pause().resume();
        idle();
        assertTrue(resets.speciality(controller.get()));
        assertFalse(controller.get().isFinishing());

        controller.get().findViewById(R.id.giving).performClick();
        assertEquals("exit", shownAd());
        // The same return after the exit ad finishes the screen.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void hotspotFiresEveryNthCallPastThresholdBelowMax() {
        amitiyoti activity = amitiyotiTest.launch();
        StringBuilder fired = new StringBuilder();
        // Nine calls with the same key and arguments fire on calls 3, 6 and 9; once ammoniak holds
        // 1, the next call returns false.
        for (int call = 1; call <= 9; call++) {
            if (resets.hotspot(activity, "k", 2L, 3L, 1L)) {
                fired.append(call).append(' ');
            }
        }
        assertEquals("3 6 9 ", fired.toString());
        amitiyotiTest.prefs().edit().putLong("ammoniak", 1).commit();
        assertFalse(resets.hotspot(activity, "k", 2L, 3L, 1L));
    }

    @Test
    public void testModeToastsErrorsAndUnknownProviders() {
        // belgian turns on test mode: an unknown provider keyword for exit shows the forum text as
        // a toast, and the exit button falls back to finishing.
        amitiyotiTest.prefs().edit().putBoolean("belgian", true).commit();
        amitiyoti activity = launchWithAds("0,0,0,0,1,1,admob,opening", "3,0,3,0,1,1,other,exit").get();
        assertEquals(amitiyotiTest.prefs().getString("forum", ""), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.giving).performClick();
        assertTrue(activity.isFinishing());

        // overcast selects admob, and adjustable with an empty ad unit id makes the stub's load
        // fail, so the error code appears as a toast.
        resets.overcast("admob");
        resets.adjustable("", activity, 0L, "opening");
        idle();
        assertEquals(String.valueOf(com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST), ShadowToast.getTextOfLatestToast());

        activity = launchWithAds("0,0,0,0,1,1,admob,opening", "3,0,3,0,1,1,admob,exit").get();
        // Passing a vatican host instead of amitiyoti yields the interfaces toast.
        resets.accordance(Robolectric.buildActivity(vatican.class).setup().get(), 0, "exit");
        assertEquals(amitiyotiTest.prefs().getString("interfaces", ""), ShadowToast.getTextOfLatestToast());
    }
}
