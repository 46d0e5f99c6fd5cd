/*
 * Robolectric tests of the start screen amitiyoti. They read expected texts and link prefixes from
 * the "nahusha" preferences that a launch fills, and seed flags there with commit before launching
 * to reach each state: the rate prompt, counted in lesbian and ended by forms or five showings,
 * the store link, the go-on link, and the finish on return.
 */
package com.garratra.sportscars.speedcars.carwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class amitiyotiTest {

    /**
     * This is the same private file the activity uses; Robolectric gives each test a new
     * application, so it starts empty unless a test commits values before launching.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("nahusha", Context.MODE_PRIVATE);
    }

    /**
     * The cast is unchecked, so every id passed must be a TextView in amitiyoti's layout.
     */
    static String text(amitiyoti activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setup drives create, start, resume and visible, so when this returns the screen is laid out
     * and whatever the launch wrote to preferences can be read.
     */
    static amitiyoti launch() {
        return Robolectric.buildActivity(amitiyoti.class).setup().get();
    }

    @Test
    public void freshInstallOpensWithRatePrompt() {
        amitiyoti activity = launch();
        SharedPreferences prefs = prefs();
        // A non-empty grief on a fresh install shows that the launch itself wrote the default
        // texts, which the later assertions compare against.
        assertFalse(prefs.getString("grief", "").isEmpty());
        assertEquals(prefs.getString("grief", ""), text(activity, R.id.sweatshirt));
        assertEquals(prefs.getString("melvin", ""), text(activity, R.id.overdrive));
        assertEquals(prefs.getString("haha", ""), text(activity, R.id.bikini));
        assertEquals(prefs.getString("putnam", ""), text(activity, R.id.samarendu));
        assertEquals(prefs.getString("paddy", ""), text(activity, R.id.giving));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wall).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.giving).getVisibility());
        // The showing count stays 0 here because it only grows under the ames condition tested
        // next.
        assertEquals(0, prefs.getLong("lesbian", 0));
    }

    @Test
    public void ratePromptHidesExitAndCountsUnderItsCondition() {
        // ames = 1 is the condition under which the prompt hides the exit button, centres the rate
        // button and counts one showing.
        prefs().edit().putLong("ames", 1).commit();
        amitiyoti activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.giving).getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.findViewById(R.id.samarendu).getLayoutParams();
        // getRules holds 0 for a rule that is not set and RelativeLayout.TRUE (-1) for one that
        // is.
        assertEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("lesbian", 0));
    }

    @Test
    public void ratePromptEndsOnceRatedOrShownFiveTimes() {
        // forms = 1 marks the app as rated: the heading switches to the orbit text and the prompt
        // panel wall is gone.
        prefs().edit().putLong("forms", 1).commit();
        amitiyoti rated = launch();
        assertEquals(prefs().getString("orbit", ""), text(rated, R.id.sweatshirt));
        assertEquals(View.GONE, rated.findViewById(R.id.wall).getVisibility());

        // Clearing forms is not enough to bring the prompt back once lesbian has reached 5.
        prefs().edit().putLong("forms", 0).putLong("lesbian", 5).commit();
        assertEquals(View.GONE, launch().findViewById(R.id.wall).getVisibility());
    }

    @Test
    public void rateOpensStoreWebPageWithoutStoreApp() {
        amitiyoti activity = launch();
        // No app resolves the store link in a bare Robolectric package manager, so the click falls
        // back to the causing web prefix plus the package name, and stores forms = 1 so the prompt
        // will not return.
        activity.findViewById(R.id.samarendu).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse(prefs().getString("causing", "") + activity.getPackageName()), next.getData());
        assertEquals(1, prefs().getLong("forms", 0));
    }

    @Test
    public void rateOpensStoreAppThatHandlesTheLink() {
        amitiyoti activity = launch();
        // This must equal the intent amitiyoti builds (VIEW with xenical plus the package name)
        // for the shadow package manager to hand back the ResolveInfo below.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(prefs().getString("xenical", "") + activity.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = prefs().getString("joel", "");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, store);

        activity.findViewById(R.id.samarendu).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The launch must be explicit, aimed at exactly the joel package and the class name given
        // above.
        assertEquals(new ComponentName(prefs().getString("joel", ""), "StoreActivity"), next.getComponent());
        assertEquals(view.getData(), next.getData());
    }

    @Test
    public void goOnOpensNextScreenOrMediaLink() {
        prefs().edit().putLong("forms", 1).commit();
        amitiyoti activity = launch();
        // With forms = 1 the same button acts as go-on, and without an oriented setting it opens
        // vatican.
        activity.findViewById(R.id.samarendu).performClick();
        assertEquals(vatican.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        prefs().edit().putString("oriented", "gallery").putString("vampires", "https://media.example/")
                .putString("reich", "cars").putString("football", String.valueOf(Intent.FLAG_ACTIVITY_NEW_TASK)).commit();
        activity = launch();
        activity.findViewById(R.id.samarendu).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://media.example/cars"), next.getData());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Opening the media link stores knights under asian, the value that makes the next return
        // finish the screen.
        assertEquals(prefs().getString("knights", ""), prefs().getString("asian", ""));
    }

    @Test
    public void closeAndExitWithoutAdFinish() {
        // With no ad settings committed, close (apartments) and exit (giving) both finish at once.
        amitiyoti activity = launch();
        activity.findViewById(R.id.apartments).performClick();
        assertTrue(activity.isFinishing());

        activity = launch();
        activity.findViewById(R.id.giving).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningStaysOnlyForKnownRecords() {
        ActivityController<amitiyoti> controller = Robolectric.buildActivity(amitiyoti.class).setup();
        // pause then resume replays a return to the screen; while asian does not hold knights, the
        // screen stays.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());

        // Copying knights into asian puts it in the state the media-link click leaves behind, so
        // the next resume finishes.
        prefs().edit().putString("asian", prefs().getString("knights", "")).commit();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
