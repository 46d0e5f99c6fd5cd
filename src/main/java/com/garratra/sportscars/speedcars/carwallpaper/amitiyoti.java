/*
 * Builds a screen whose texts, button labels and decision rules all come from the "nahusha" shared
 * preferences, including a JSON string under "watches" that Gson parses into sanitation. onCreate
 * copies the stored values into fields, wires three buttons and runs nested counter checks through
 * the static resets helpers, with thresholds parsed from comma lists by bypass. The "asian"
 * preference is shared state: it is set to baseToken on create, destroy and every later resume,
 * and to returnToken before an outside view starts. onResume compares "asian" with the stored
 * records to decide whether to stay open or finish.
 */
package com.garratra.sportscars.speedcars.carwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class amitiyoti extends Activity {
    /**
     * Written to "asian" in onCreate, onDestroy and each later onResume, so a resume that finds
     * this value still stored keeps running the check.
     */
    String   baseToken;
    String   regionKey;
    String  freeKey;
    String  loaderRecord;
    String  adShownRecord;
    /**
     * Stored in "asian" just before the media view is started; unless it equals one of the records
     * onResume compares against, the next resume finishes the activity.
     */
    String  returnToken;
    String  totalKey;
    String  allowedA;
    String  allowedB;
    String    appPackage;
    String   placeholder;
    String   discussesValue;
    String   jagadevValue;
    String   insestValue;
    String   ringsValue;
    String   slavesValue;
    String  suzanneValue;
    String  randhirValue;
    String   viewUrlPrefix;
    String    fallbackUrlPrefix;
    String    mediaUrlPrefix;
    String   metreValue;
    String  defaultFlag;
    String   expectedRecipe;
    long        amesValue;
    long        programValue;
    long        renderValue;
    long       sujashValue;
    long        hopesValue;
    /**
     * Parsed from "football", falling back to the "condosaver" string; Integer.parseInt throws
     * NumberFormatException when the value is not an integer.
     */
    int         intentFlags;
    /**
     * Mirrors the "forms" preference and is raised after ourselves returns, so it decides which
     * branch LaunchClickListener takes.
     */
    long        installCount;
    /**
     * Mirrors "lesbian", the number of times the second button was hidden; from 5 on, the
     * rating-bar branch is never taken.
     */
    long  lesbianCount;
    /**
     * Reset on every create, so the first onResume after onCreate sees 1 and leaves the activity
     * open.
     */
    long  resumeCount;
    sanitation                              helper;
    SharedPreferences       prefs;
    Button                  primaryButton;
    Button              secondButton;
    SharedPreferences.Editor     editor;

    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With readAgain false, defaults from R.xml.nahusha are written only when they have not
        // been applied before, so the reads below find values after the first launch.
        PreferenceManager.setDefaultValues(this, "nahusha", Context.MODE_PRIVATE, R.xml.nahusha, false);

        resumeCount = 0;
        helper = new sanitation();

        prefs = this.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
        baseToken = prefs.getString("shrikumar", "");
        regionKey = prefs.getString("timezone", "");
        freeKey = prefs.getString("freedom", "");

        loaderRecord = prefs.getString("nathan", "");
        adShownRecord = prefs.getString("memphis", "");
        returnToken = prefs.getString("knights", "");
        totalKey = prefs.getString("playhouse", "");
        allowedA = prefs.getString("oriented", "");
        allowedB = prefs.getString("cores", "");
        appPackage = prefs.getString("joel", "");
        placeholder = "";

        discussesValue = prefs.getString("discusses", "");
        jagadevValue = prefs.getString("jagadev", "");
        insestValue = prefs.getString("insest", "");
        ringsValue = prefs.getString("rings", "");
        slavesValue = prefs.getString("slaves", "");
        suzanneValue = prefs.getString("suzanne", "");
        randhirValue = prefs.getString("randhir", "");
        viewUrlPrefix = prefs.getString("xenical", "");
        fallbackUrlPrefix = prefs.getString("causing", "");
        mediaUrlPrefix = prefs.getString("vampires", "");
        metreValue = prefs.getString("metre", "");
        defaultFlag = prefs.getString("condosaver", "");
        expectedRecipe = prefs.getString("kush", "");
        intentFlags = Integer.parseInt(prefs.getString("football", defaultFlag));
        // Seeds the shared state so that the first later resume matches baseToken.
        prefs.edit().putString("asian",baseToken).apply();

        String rawSettings = prefs.getString("watches", "");
        sanitation settings = new Gson().fromJson(rawSettings, sanitation.class);
        amesValue = prefs.getLong("ames", 0);
        programValue = prefs.getLong("program", 0);
        renderValue = prefs.getLong("render", 0);
        sujashValue = prefs.getLong("sujash", 0);
        hopesValue = prefs.getLong("hopes", 0);
        installCount = prefs.getLong("forms", 0);
        lesbianCount = prefs.getLong("lesbian", 0);

        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.zurich);


        primaryButton = findViewById(R.id.samarendu);
        primaryButton.setText(prefs.getString("putnam", ""));


        secondButton = findViewById(R.id.giving);
        secondButton.setText(prefs.getString("paddy", ""));


        primaryButton.setOnClickListener(new LaunchClickListener(this));
        secondButton.setOnClickListener(new AdClickListener(this));


        Button closeButton = findViewById(R.id.apartments);
        RatingBar costTag = findViewById(R.id.wall);
        // The rating bar starts hidden and is shown only inside the branch below that also sets
        // the "grief" text.
        costTag.setVisibility(View.GONE);
        closeButton.setOnClickListener(new FinishClickListener(this));





        boolean show = false;
        resets.foundation(this);
        // bypass calls split on its argument, so a null string would throw; an empty one yields
        // all-zero thresholds.
        if (settings.airmail31 == null) { settings.airmail31 = ""; }
        bypass entry = new bypass(settings.airmail31);


        // show becomes true only when all of these hold: stresses below limitA, dwijain below
        // limitB, "forms" still 0, "paso" true and hotspot true; because && short-circuits,
        // hotspot is called only when "paso" is true.
        if (resets.stresses(this, regionKey) < entry.limitA) {
            if (resets.dwijain(this, regionKey) < entry.limitB) {
                if (prefs.getLong("forms",0)<1) {
                    if (prefs.getBoolean("paso", false) && resets.hotspot(this, regionKey, entry.idOne, entry.delayFactor, entry.flagValue)) {
                        show = true; }}}}


        // Taken only while stresses for totalKey is 0, no trigger was chosen above, installCount
        // is 0 and fewer than five hidings have happened; otherwise the "orbit" text is shown
        // instead.
        if (resets.stresses(this, totalKey) == 0 && show==false && installCount<1 && lesbianCount<5) {
            ((TextView)findViewById(R.id.sweatshirt)).setText(prefs.getString("grief", ""));
            costTag.setVisibility(View.VISIBLE);
            Gson localGson = new Gson();
            rawSettings = prefs.getString("watches", "");
            settings = localGson.fromJson(rawSettings, sanitation.class);
            if (settings.airmail32 == null) { settings.airmail32 = ""; }


            // Hide the second button and center the first one
            if ((!prefs.getBoolean("paso", false) || resets.stresses(this, totalKey) == 0)
                    && ( amesValue + programValue) > settings.hacker
                    && settings.recipes.equals(expectedRecipe)
                    || (renderValue + sujashValue) > 15 && (amesValue + programValue ) > 1) {
                // && binds tighter than ||, so the test above is (paso-or-zero check && sum above
                // hacker && recipe match) || (render+sujash > 15 && ames+program > 1); for
                // example, render+sujash = 16 and ames+program = 2 hide the button whatever "paso"
                // or the recipe holds.
                Button hiddenButton = findViewById(R.id.giving);
                hiddenButton.setVisibility(View.GONE);
                Button centeredButton = findViewById(R.id.samarendu);
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)centeredButton.getLayoutParams();
                // Clearing ALIGN_PARENT_RIGHT before adding CENTER_IN_PARENT keeps the two rules
                // from fighting over the button's position.
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                centeredButton.setLayoutParams(relativeParams);

                // The counter is raised both in preferences and in the field, so a later onCreate
                // and LaunchClickListener both see the new value.
                editor = prefs.edit();
                editor.putLong("lesbian", prefs.getLong("lesbian",0)+1);
                editor.apply();
                prefs = this.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
                lesbianCount = lesbianCount + 1;
            }
        }else{ ((TextView)findViewById(R.id.sweatshirt)).setText(prefs.getString("orbit", "")); }
        ((TextView)findViewById(R.id.overdrive)).setText(prefs.getString("melvin", ""));
        ((TextView)findViewById(R.id.bikini)).setText(prefs.getString("haha", ""));
        // Uses the entry parsed from airmail31 and regionKey; nothing is triggered when show
        // stayed false.
        if (show) {
            resets.overcast(entry.keyword);
            resets.adjustable(entry.url, this, entry.extraValue, regionKey);
        }


        // Repeats the null guard because the one inside the branch above runs only when that
        // branch is taken.
        if (settings.airmail32 == null) { settings.airmail32 = ""; }
        bypass triggerSettings = new bypass(settings.airmail32);
        // Same nested gating as above, but keyed on freeKey, without the hotspot call, and parsed
        // from airmail32; it calls overcast and then polymerase.
        if (resets.stresses(this, freeKey) < triggerSettings.limitA) {
            if (resets.dwijain(this, freeKey) < triggerSettings.limitB) {
                if (prefs.getLong("forms",0)<1) {
                    if (prefs.getBoolean("paso", false) ) {
                        resets.overcast(triggerSettings.keyword);
                        resets.polymerase(triggerSettings.url, this, freeKey); }}}}
    }


    @Override
    protected  void onDestroy()
    {
        // Resets "asian" so the stored state matches baseToken again when the activity goes away.
        this.getSharedPreferences("nahusha", Context.MODE_PRIVATE).edit().putString("asian",baseToken).apply();
        super.onDestroy();
    }

    /**
     * Closes the screen when the close button is tapped.
     */
    class FinishClickListener implements View.OnClickListener {

        final amitiyoti activity;

        FinishClickListener(amitiyoti activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Handles the second button by re-reading "watches" at tap time and repeating the freeKey
     * gating with hotspot; the activity stays open only when show is true and resets.speciality
     * also returns true, in which case accordance runs, and otherwise it finishes.
     */
    class AdClickListener implements View.OnClickListener {

        final amitiyoti activity;

        AdClickListener(amitiyoti activity) {
            this.activity = activity;
        }


        public void onClick(View v) {
            boolean show = false;
            Gson localGson = new Gson();
            String rawSettings = prefs.getString("watches", "");
            sanitation settings = localGson.fromJson(rawSettings, sanitation.class);
            if (settings.airmail32 == null) { settings.airmail32 = ""; }
            bypass tempTriggerSettings = new bypass(settings.airmail32);


            if (resets.stresses(this.activity, freeKey) < tempTriggerSettings.limitA) {
                if (resets.dwijain(this.activity, freeKey) < tempTriggerSettings.limitB ) {
                    if (prefs.getLong("forms",0)<1) {
                        if (prefs.getBoolean("paso", false) && resets.hotspot(this.activity, freeKey, tempTriggerSettings.idOne, tempTriggerSettings.delayFactor, tempTriggerSettings.flagValue) ) {
                            show = true;
                        }}}}


            if (show) {
                if (resets.speciality(this.activity)) {
                    resets.accordance(this.activity, tempTriggerSettings.extraValue, freeKey); }
                else{
                    this.activity.finish();} }
            else{
                this.activity.finish(); }
        }
    }

    /**
     * The first resume only counts; each later one re-evaluates whether to keep the screen by
     * looking at "asian".
     */
    @Override
    protected void onResume()
    {

        super.onResume();
        resumeCount = resumeCount + 1;
        boolean checkForAd;
        checkForAd = false;
        if (resumeCount > 1) {
            checkForAd = true;
        }
        if (checkForAd){
            if (resumeCount > 1) {
                // The order decides ties: loaderRecord is checked first, then adShownRecord, which
                // counts only when resets.shownAdKey equals regionKey, then baseToken; any other
                // value clears checkForAd.
                if (this.getSharedPreferences("nahusha", Context.MODE_PRIVATE).getString("asian", "").equals(loaderRecord)) {
                    checkForAd = true; }
                else if (this.getSharedPreferences("nahusha", Context.MODE_PRIVATE).getString("asian", "").equals(adShownRecord)) {
                    if (resets.shownAdKey.equals(regionKey)) {
                        checkForAd = true; }
                    else if (resets.shownAdKey.equals(freeKey)) {
                        checkForAd = false; }
                    else { checkForAd = false; } }
                else if (this.getSharedPreferences("nahusha", Context.MODE_PRIVATE).getString("asian", "").equals(baseToken)) {
                    checkForAd = true; }
                else { checkForAd = false; } } }
        if ((checkForAd) ) {
            boolean show = false;

            Gson localGson = new Gson();
            String rawSettings = prefs.getString("watches", "");
            sanitation settings = localGson.fromJson(rawSettings, sanitation.class);
            if (settings.airmail32 == null) { settings.airmail32 = ""; }
            bypass tempTriggerSettings = new bypass(settings.airmail32);


            // Same gating as in onCreate on freeKey, without hotspot.
            if (resets.stresses(this, freeKey) < tempTriggerSettings.limitA) {
                if (resets.dwijain(this, freeKey) < tempTriggerSettings.limitB) {
                    if (prefs.getLong("forms",0)<1) {
                        if (prefs.getBoolean("paso", false)) {
                            show = true; }}}}

            if (show) {
                // When speciality is true, nothing more happens if preloadAdKey already equals
                // freeKey; otherwise ritual runs before overcast and polymerase.
                if (resets.speciality(this)) {
                    if (resets.preloadAdKey.equals(freeKey)) { } else {
                        resets.ritual(this);
                        resets.overcast(tempTriggerSettings.keyword);
                        resets.polymerase(tempTriggerSettings.url, this, freeKey);
                    }}  else {
                    resets.overcast(tempTriggerSettings.keyword);
                    resets.polymerase(tempTriggerSettings.url, this, freeKey); } } }
        // The first resume (right after onCreate) leaves the activity open
        if (resumeCount > 1) {
            // Both paths put baseToken back into "asian", so the next resume takes the baseToken
            // branch unless something changes it in between.
            if (!checkForAd){
                this.getSharedPreferences("nahusha", Context.MODE_PRIVATE).edit().putString("asian",baseToken).apply();
                amitiyoti.this.finish(); }
            else{
                this.getSharedPreferences("nahusha", Context.MODE_PRIVATE).edit().putString("asian",baseToken).apply(); } }
    }


    /**
     * Its settings are parsed once, when onCreate builds this listener, so a "watches" value
     * changed afterwards is not seen until the activity is created again.
     */
    class LaunchClickListener implements View.OnClickListener {

        final amitiyoti activity;
        sanitation settings;

        LaunchClickListener(amitiyoti activity)
        {
            settings = new Gson().fromJson(amitiyoti.this.prefs.getString("watches", ""), sanitation.class);

            this.activity = activity;
        }

        public void onClick(View v)
        {

            // Negates the rating-bar condition from onCreate: the media or vatican path runs when
            // that prompt does not apply, and the store-style path runs while it does.
            if (!(resets.stresses(this.activity, totalKey) == 0 && this.activity.installCount<1 && this.activity.lesbianCount<5) ) {
                // Groups as (even sum && islam equals allowedA) || islam equals allowedB; for
                // example, ames 1 + program 2 = 3 is odd, so only an allowedB match opens the
                // media link.
                if ( (((this.activity.amesValue + this.activity.programValue) % 2) == 0) && settings.islam.toLowerCase().equals(allowedA) || settings.islam.toLowerCase().equals(allowedB) ) {
                    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            amitiyoti.this.mediaUrlPrefix +
                                    this.activity.prefs.getString("reich", "")));
                    view.addFlags(intentFlags);
                    try {
                        // "asian" is changed before startActivity so that the onResume after
                        // returning sees returnToken.
                        amitiyoti.this.getSharedPreferences("nahusha", Context.MODE_PRIVATE).edit().putString("asian",returnToken).apply();
                        this.activity.startActivity(view); } catch (ActivityNotFoundException e) {
                        this.activity.finish(); }} else{
                    this.activity.startActivity(new Intent(this.activity, vatican.class)); } }
            else {
                // "forms" and installCount are raised only when ourselves returns without
                // ActivityNotFoundException; after that installCount is 1, so the next tap takes
                // the first branch.
                try { ourselves(this.activity, this.activity.getPackageName());
                    this.activity.editor =this.activity.prefs.edit();
                    this.activity.editor.putLong("forms", 1 + this.activity.prefs.getLong("forms",0));
                    this.activity.editor.apply();
                    // Re-fetches the preferences into the outer field after the apply.
                    amitiyoti.this.prefs = amitiyoti.this.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
                    this.activity.installCount = this.activity.installCount + 1; } catch (ActivityNotFoundException e) {
                    this.activity.finish(); }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Hands every activity result to resets.mandatory without calling the superclass.
        resets.mandatory(requestCode, resultCode, data);
    }

    // Opens the link in the configured app package if it can handle it, otherwise via the fallback prefix
    public void ourselves(Context context, String packageName) {
        // Starts from viewUrlPrefix + packageName and, while scanning the handlers, keeps only the
        // first whose package equals appPackage.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(viewUrlPrefix + packageName));
        PackageManager pm = context.getPackageManager();
        boolean res = false;
        List<ResolveInfo> list = pm.queryIntentActivities(view, 0);
        for (ResolveInfo resInfo : list) {
            if (resInfo.activityInfo.applicationInfo.packageName.equals(appPackage)){
                ActivityInfo info = resInfo.activityInfo;
                ComponentName name = new ComponentName(
                        info.applicationInfo.packageName, info.name);
                // With an explicit component set, these flags start the target in a new task or
                // clear activities above an existing instance.
                view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                view.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                view.setComponent(name);
                context.startActivity(view);
                res = true;
                break;
            }
        }
        // Without a match the fallback intent has no component; an ActivityNotFoundException from
        // it reaches the caller, which then finishes.
        if (res == false) {
            view = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fallbackUrlPrefix + packageName));
            context.startActivity(view);
        }
    }

}
