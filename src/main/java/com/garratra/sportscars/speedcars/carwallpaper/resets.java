/*
 * Loads and shows interstitial ads from Google Mobile Ads, Facebook Audience Network or Unity Ads,
 * all through static state. The provider is chosen by comparing adType, set by overcast, with
 * three type names that foundation reads from the "nahusha" preferences, so both must run first.
 * adjustable loads a first slot that videsh shows once it loads. polymerase preloads a second slot
 * that callers test with speciality and show with accordance. videsh and accordance count the
 * show, then call federally directly or launch tired and rely on mandatory to forward an OK result
 * to federally.
 */
package com.garratra.sportscars.speedcars.carwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class resets {

    private static Context currentContext;
    private static Activity hostActivity;
    private static Context appContext;
    private static SharedPreferences prefs;
    /**
     * Set to zero by foundation's first run and raised by each adjustable and polymerase call;
     * speciality answers false while it is still zero.
     */
    private static int loadCount;
    /**
     * Second-slot Facebook ad, created by polymerase and shown by federally when fromCallback is
     * false.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * First-slot Facebook ad, created by adjustable and shown by federally when fromCallback is
     * true.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitialAlt;
    private static AdRequest adRequest;
    /**
     * First-slot AdMob ad from adjustable; federally shows it when fromCallback is true.
     */
    private static InterstitialAd admobInterstitial;
    /**
     * Second-slot AdMob ad from polymerase; speciality polls its isLoaded and federally shows it
     * when fromCallback is false.
     */
    public static InterstitialAd preloadedAdmobInterstitial;
    /**
     * First-slot Unity ids split from adjustable's "game#placement" id; both are reset to "" on
     * every Unity adjustable call and by speciality.
     */
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    /**
     * Written by both loaders and never read in this class.
     */
    public static String lastAdKey;
    public static String preloadUnityGameId = "";
    public static String preloadUnityPlacementId = "";
    /**
     * First-slot key. The click and finish callbacks read it when they fire, so a later adjustable
     * call changes which key an earlier ad's clicks are counted under.
     */
    public static String openingAdKey;
    public static String preloadAdKey;
    /**
     * Key of the last show counted by videsh or accordance; this class only writes it.
     */
    public static String shownAdKey;
    /**
     * Provider type names from preferences; adType must equal one of these exactly for any ad work
     * to happen.
     */
    private static String unityAdType;
    private static String facebookAdType;
    private static String admobAdType;
    private static Activity currentActivity;
    /**
     * true after videsh (first slot), false after accordance (second slot); federally reads it to
     * pick which slot to show, so the last of those two calls wins.
     */
    private static boolean fromCallback;
    /**
     * Set only by foundation, so it is null until foundation runs.
     */
    private static String emptyString;
    /**
     * Stripped from the date string to build day-scoped counter keys; null until foundation runs.
     */
    private static String dashSeparator;
    /**
     * Appended to AdMob error codes and to logged messages.
     */
    private static String errorPrefix;
    /**
     * Fallback used when "pads" is absent while reading requestCode.
     */
    private static String padsDefault;
    /**
     * Request code for the tired launch; mandatory only forwards results carrying this same code.
     */
    private static int requestCode;
    private static String adType;

    /**
     * The type is lowercased but the stored names are compared as stored, so only a stored name in
     * lower case can match. A null type throws here; a later call with adType still null makes the
     * ad methods fail inside their try blocks.
     */
    public static void overcast(String type) {
        adType = type.toLowerCase();
    }

    /**
     * Runs its body once: afterwards facebookAdType holds a string (getString with a "" default),
     * so later calls do nothing. There is no try, so a non-numeric "pads" value makes parseInt
     * throw out of this method after facebookAdType is already set, and later calls then skip the
     * body with requestCode still 0.
     */
    public static void foundation(Activity activity) {
        if (facebookAdType == null) {
            prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
            loadCount = 0;
            emptyString = "";
            errorPrefix = prefs.getString("discusses", emptyString);
            padsDefault = prefs.getString("pulses", emptyString);
            facebookAdType = prefs.getString("guide", emptyString);
            admobAdType = prefs.getString("negro", emptyString);
            unityAdType = prefs.getString("quickcheck", emptyString);
            requestCode = Integer.parseInt(prefs.getString("pads", padsDefault));
            dashSeparator = "-";
        }
    }

    /**
     * Reads today's show count for key, written by videsh and accordance under "patches" plus the
     * date digits plus key; 0 when nothing was counted today.
     */
    public static long stresses(Activity activity, String key) {
        // java.sql.Date prints yyyy-mm-dd, so removing dashes leaves eight digits and every
        // counter starts over each day. foundation must have run, because String.replace throws on
        // the null dashSeparator and emptyString.
        String statName = "patches" + new Date(System.currentTimeMillis()).toString().replace(dashSeparator, emptyString) + key;
        prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
        return prefs.getLong(statName, 0);
    }

    /**
     * Reads today's click count for key from the "clones" counters that the ad callbacks bump; 0
     * when none.
     */
    public static long dwijain(Activity activity, String key) {
        String statName = "clones" + new Date(System.currentTimeMillis()).toString().replace(dashSeparator, emptyString) + key;
        prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
        return prefs.getLong(statName, 0);
    }

    /**
     * Counts one load for primaryKey and says whether this load should trigger an ad. Null Long
     * arguments throw when unboxed.
     */
    public static Boolean hotspot(Activity activity, String primaryKey, Long loadThreshold, Long startLoads, Long maxAllowed) {
        prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The call is counted before deciding, so the first call for a key sees 1.
        Long currentLoads = prefs.getLong("reese" + primaryKey, 0) + 1;
        editor.putLong("reese" + primaryKey, currentLoads);
        editor.apply();
        prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
        // This class only reads the "ammonia" counter; while it is at or above maxAllowed the
        // answer is always false.
        Long lastMax = prefs.getLong("ammonia" + primaryKey, 0);
        // Example: loadThreshold 2, startLoads 3 gives remainders 0, 1, 2, 0 for loads 3, 4, 5, 6,
        // so loads 3, 6, 9 return true. startLoads 0 throws ArithmeticException, but only once
        // currentLoads exceeds loadThreshold, since && stops earlier otherwise.
        Long remainder = currentLoads - loadThreshold - 1;
        if (currentLoads > loadThreshold && remainder % startLoads == 0 && lastMax < maxAllowed) {
            return true;
        }
        return false;
    }

    /**
     * Loads the first slot and shows it as soon as it loads; loadThreshold is passed on to videsh
     * as its startLoad, so a non-zero value routes the show through tired.
     */
    public static void adjustable(String adId, Activity activity, Long loadThreshold, String adKey) {
        prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            currentContext = activity;
            openingAdKey = adKey;
            lastAdKey = adKey;
            // Raised before the provider check, so even a call whose adType matches no provider
            // makes speciality's zero check pass.
            loadCount = loadCount + 1;
            // No branch handles an unknown adType here, so such a call only updates the fields
            // above.
            if (adType.equals(admobAdType)) {
                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adId);
                // adRequest is shared with polymerase, which replaces it on its own calls.
                adRequest = new AdRequest.Builder().build();

                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (admobInterstitial != null) {
                            // Each provider shows through videsh, which counts the show first.
                            videsh(currentActivity, loadThreshold, adKey);
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app from an ad bumps two "clones" counters: one for
                        // openingAdKey, read at callback time, and one for the key stored under
                        // "playhouse".
                        SharedPreferences.Editor patchEditor = prefs.edit();
                        String todayDate = new Date(System.currentTimeMillis()).toString();
                        String patchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + openingAdKey;
                        long todayPatches = prefs.getLong(patchKey, 0) + 1;
                        patchEditor.putLong(patchKey, todayPatches);
                        String typePatchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + prefs.getString("playhouse", emptyString);
                        patchEditor.putLong(typePatchKey, prefs.getLong(typePatchKey, 0) + 1);
                        patchEditor.apply();
                        prefs = currentActivity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorPrefix);
                        if (prefs.getBoolean("belgian", false)) {
                            Toast.makeText(currentContext, errorCode + errorPrefix, Toast.LENGTH_LONG).show();
                        }
                    }
                });

                // Loading is asynchronous; the show happens later in onAdLoaded.
                admobInterstitial.loadAd(adRequest);
            } else if (adType.equals(facebookAdType)) {
                // The previous first-slot Facebook ad is destroyed before the field is replaced.
                if (facebookInterstitialAlt != null) {
                    facebookInterstitialAlt.destroy();
                }
                facebookInterstitialAlt = new com.facebook.ads.InterstitialAd(activity, adId);
                facebookInterstitialAlt.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("belgian", false)) {
                            Toast.makeText(currentContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Reads the field when the callback fires, not the ad instance passed in.
                        if (facebookInterstitialAlt != null) {
                            videsh(currentActivity, loadThreshold, adKey);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor patchEditor = prefs.edit();
                        String todayDate = new Date(System.currentTimeMillis()).toString();
                        String patchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + openingAdKey;
                        long todayPatches = prefs.getLong(patchKey, 0) + 1;
                        patchEditor.putLong(patchKey, todayPatches);
                        String typePatchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + prefs.getString("playhouse", emptyString);
                        patchEditor.putLong(typePatchKey, prefs.getLong(typePatchKey, 0) + 1);
                        patchEditor.apply();
                        prefs = currentActivity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookInterstitialAlt.loadAd();
            } else if (adType.equals(unityAdType)) {
                // Example: "a#b" gives game id "a" and placement "b"; "a", "a#b#c" or "#b" do not
                // give two parts and only toast the "forum" message.
                String[] ids = adId.split("#");
                unityGameId = "";
                unityPlacementId = "";
                if (ids.length == 2) {
                    unityGameId = ids[0];
                    unityPlacementId = ids[1];
                    // When the placement is already ready, it is shown at once through videsh.
                    if (!UnityAds.isReady(unityPlacementId)) {

                        // The "belgian" flag is also passed as Unity's test-mode argument.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(final String placementId) {
                                // Compares against the current static unityPlacementId. A later adjustable
                                // call, or speciality clearing it, changes which placement this
                                // listener shows.
                                if (placementId.equals(unityPlacementId)) {
                                    videsh(currentActivity, loadThreshold, adKey);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(final String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both bump the click counters; SKIPPED bumps
                                // nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor patchEditor = prefs.edit();
                                    String todayDate = new Date(System.currentTimeMillis()).toString();
                                    String patchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + openingAdKey;
                                    long todayPatches = prefs.getLong(patchKey, 0) + 1;
                                    patchEditor.putLong(patchKey, todayPatches);
                                    String typePatchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + prefs.getString("playhouse", emptyString);
                                    patchEditor.putLong(typePatchKey, prefs.getLong(typePatchKey, 0) + 1);
                                    patchEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor patchEditor = prefs.edit();
                                    String todayDate = new Date(System.currentTimeMillis()).toString();
                                    String patchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + openingAdKey;
                                    long todayPatches = prefs.getLong(patchKey, 0) + 1;
                                    patchEditor.putLong(patchKey, todayPatches);
                                    String typePatchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + prefs.getString("playhouse", emptyString);
                                    patchEditor.putLong(typePatchKey, prefs.getLong(typePatchKey, 0) + 1);
                                    patchEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("belgian", false)) {
                                    Toast.makeText(currentContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("belgian", false));
                    } else {
                        videsh(currentActivity, loadThreshold, adKey);
                    }
                } else {
                    if (prefs.getBoolean("belgian", false)) {
                        Toast.makeText(currentContext, prefs.getString("forum", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("belgian", false)) {
                Toast.makeText(currentContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads the second slot without showing it. speciality reports whether it is ready and
     * accordance shows it. adKey, kept in preloadAdKey, names this slot's click and Unity finish
     * counters.
     */
    public static void polymerase(String adId, Activity activity, String adKey) {
        prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            currentContext = activity;
            preloadAdKey = adKey;
            lastAdKey = adKey;
            // Raised even when adType matches no provider, which then only toasts below.
            loadCount = loadCount + 1;
            if (adType.equals(admobAdType)) {
                preloadedAdmobInterstitial = new InterstitialAd(activity);
                preloadedAdmobInterstitial.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();

                preloadedAdmobInterstitial.setAdListener(new AdListener() {
                    // Nothing is shown here; speciality polls isLoaded instead.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor patchEditor = prefs.edit();
                        String todayDate = new Date(System.currentTimeMillis()).toString();
                        String patchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + preloadAdKey;
                        long todayPatches = prefs.getLong(patchKey, 0) + 1;
                        patchEditor.putLong(patchKey, todayPatches);
                        String typePatchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + prefs.getString("playhouse", emptyString);
                        patchEditor.putLong(typePatchKey, prefs.getLong(typePatchKey, 0) + 1);
                        patchEditor.apply();
                        prefs = currentActivity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("situation", errorCode + errorPrefix);
                        if (prefs.getBoolean("belgian", false)) {
                            Toast.makeText(currentContext, errorCode + errorPrefix, Toast.LENGTH_LONG).show();
                        }
                    }
                });

                preloadedAdmobInterstitial.loadAd(adRequest);
            } else if (adType.equals(facebookAdType)) {
                // The previous second-slot Facebook ad is destroyed before replacement.
                if (facebookInterstitial != null) {
                    facebookInterstitial.destroy();
                }
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adId);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("situation", adError.getErrorMessage() + errorPrefix);
                        if (prefs.getBoolean("belgian", false)) {
                            Toast.makeText(currentContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Nothing is shown on load; speciality polls isAdLoaded.
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor patchEditor = prefs.edit();
                        String todayDate = new Date(System.currentTimeMillis()).toString();
                        String patchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + preloadAdKey;
                        long todayPatches = prefs.getLong(patchKey, 0) + 1;
                        patchEditor.putLong(patchKey, todayPatches);
                        String typePatchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + prefs.getString("playhouse", emptyString);
                        patchEditor.putLong(typePatchKey, prefs.getLong(typePatchKey, 0) + 1);
                        patchEditor.apply();
                        prefs = currentActivity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookInterstitial.loadAd();
            } else if (adType.equals(unityAdType)) {
                // Unlike adjustable, an id without exactly two parts leaves both preload ids ""
                // with no toast, and speciality then asks Unity about "".
                String[] ids = adId.split("#");
                preloadUnityGameId = "";
                preloadUnityPlacementId = "";
                if (ids.length == 2) {
                    preloadUnityGameId = ids[0];
                    preloadUnityPlacementId = ids[1];
                    // Nothing is shown here. The placement in preloadUnityPlacementId is shown later by
                    // federally.
                    if (!UnityAds.isReady(preloadUnityPlacementId)) {
                        UnityAds.initialize(currentActivity, preloadUnityGameId, new IUnityAdsListener() {

                            // The second slot does not react to readiness; speciality asks
                            // UnityAds.isReady when polled.
                            @Override
                            public void onUnityAdsReady(final String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(final String placementId, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor patchEditor = prefs.edit();
                                    String todayDate = new Date(System.currentTimeMillis()).toString();
                                    String patchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + preloadAdKey;
                                    long todayPatches = prefs.getLong(patchKey, 0) + 1;
                                    patchEditor.putLong(patchKey, todayPatches);
                                    String typePatchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + prefs.getString("playhouse", emptyString);
                                    patchEditor.putLong(typePatchKey, prefs.getLong(typePatchKey, 0) + 1);
                                    patchEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor patchEditor = prefs.edit();
                                    String todayDate = new Date(System.currentTimeMillis()).toString();
                                    String patchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + preloadAdKey;
                                    long todayPatches = prefs.getLong(patchKey, 0) + 1;
                                    patchEditor.putLong(patchKey, todayPatches);
                                    String typePatchKey = "clones" + todayDate.replace(dashSeparator, emptyString) + prefs.getString("playhouse", emptyString);
                                    patchEditor.putLong(typePatchKey, prefs.getLong(typePatchKey, 0) + 1);
                                    patchEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("belgian", false)) {
                                    Toast.makeText(currentContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("belgian", false));
                    }
                }
            } else {
                if (prefs.getBoolean("belgian", false)) {
                    Toast.makeText(currentContext, currentContext.getSharedPreferences("nahusha", Context.MODE_PRIVATE).getString("forum", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("situation", e.getMessage() + errorPrefix);
            if (prefs.getBoolean("belgian", false)) {
                Toast.makeText(currentContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Answers true only when the second slot has loaded and the calling screen has the same local
     * class name as the screen that last called adjustable or polymerase. It returns false rather
     * than throwing for null arguments, a screen mismatch, no loads yet, an unknown type or any
     * exception.
     */
    public static boolean speciality(Activity activity) {
        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
        // The toasts below need it before accordance has ever set it
        appContext = activity.getApplicationContext();
        // Compares class names, so a different instance of the same activity class passes.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) return false;
        try {
            // loadCount counts first-slot loads too, so a non-zero value does not prove polymerase
            // ran.
            if (loadCount == 0) return false;
            if (adType.equals(admobAdType)) {
                if (preloadedAdmobInterstitial == null) return false;
                return preloadedAdmobInterstitial.isLoaded();
            } else if (adType.equals(facebookAdType)) {
                if (facebookInterstitial == null) return false;
                return facebookInterstitial.isAdLoaded();
            } else if (adType.equals(unityAdType)) {
                // With unityPlacementId cleared, a pending ready callback from adjustable no longer matches
                // and will not show its ad.
                unityGameId = "";
                unityPlacementId = "";
                if (UnityAds.isReady(preloadUnityPlacementId)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (prefs.getBoolean("belgian", false)) {
                    Toast.makeText(appContext, prefs.getString("forum", emptyString), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception e) {
            Log.e("situation", e.getMessage() + errorPrefix);
            if (prefs.getBoolean("belgian", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the preloaded second slot after counting the show under key for today. A non-zero
     * startLoad first runs tired and the show waits for mandatory.
     */
    public static void accordance(Activity activity, long startLoad, String key) {
        prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
        // false makes federally pick preloadedAdmobInterstitial, facebookInterstitial or preloadUnityPlacementId.
        fromCallback = false;
        try {
            hostActivity = activity;
            appContext = activity.getApplicationContext();
            // If no load call has set currentActivity, this throws and the catch logs it; nothing
            // is counted or shown.
            if (!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName())) {
                if (prefs.getBoolean("belgian", false)) {
                    Toast.makeText(appContext, prefs.getString("interfaces", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            // The show is counted before anything is shown, so it counts even if the ad is not
            // loaded or tired never returns OK.
            shownAdKey = key;
            SharedPreferences.Editor showEditor = prefs.edit();
            String todayDate = new Date(System.currentTimeMillis()).toString();
            String showKey = "patches" + todayDate.replace(dashSeparator, emptyString) + key;
            long todayShows = prefs.getLong(showKey, 0) + 1;
            showEditor.putLong(showKey, todayShows);
            // Also bumps a second counter keyed by the stored "playhouse" value.
            String typeShowKey = "patches" + todayDate.replace(dashSeparator, emptyString) + prefs.getString("playhouse", emptyString);
            long todayTypeShows = prefs.getLong(typeShowKey, 0) + 1;
            showEditor.putLong(typeShowKey, todayTypeShows);
            showEditor.apply();
            prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
            // startLoad goes to tired as "toner" with the stored "morphology" text; the host
            // screen's onActivityResult must pass results to mandatory for the ad to appear.
            if (startLoad != 0) {
                Intent loaderIntent = new Intent(appContext, tired.class);
                loaderIntent.putExtra("toner", startLoad);
                loaderIntent.putExtra("morphology", prefs.getString("morphology", emptyString));
                hostActivity.startActivityForResult(loaderIntent, requestCode);
            } else {
                federally();
            }
        } catch (Exception e) {
            Log.e("situation", e.getMessage() + errorPrefix);
            if (prefs.getBoolean("belgian", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Counterpart of accordance for the first slot, reached from every provider's load callback. It skips
     * the same-screen check. true makes federally show admobInterstitial, facebookInterstitialAlt
     * or unityPlacementId.
     */
    public static void videsh(Activity activity, long startLoad, String key) {
        prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
        fromCallback = true;
        try {
            // Counts the show before anything is shown, as accordance does.
            shownAdKey = key;
            SharedPreferences.Editor showEditor = prefs.edit();
            String todayDate = new Date(System.currentTimeMillis()).toString();
            String showKey = "patches" + todayDate.replace(dashSeparator, emptyString) + key;
            long todayShows = prefs.getLong(showKey, 0) + 1;
            showEditor.putLong(showKey, todayShows);
            String typeShowKey = "patches" + todayDate.replace(dashSeparator, emptyString) + prefs.getString("playhouse", emptyString);
            long todayTypeShows = prefs.getLong(typeShowKey, 0) + 1;
            showEditor.putLong(typeShowKey, todayTypeShows);
            showEditor.apply();
            prefs = activity.getSharedPreferences("nahusha", Context.MODE_PRIVATE);
            if (startLoad != 0) {
                // Copies "nathan" into "asian" before tired runs; federally later overwrites
                // "asian" with "memphis" when it shows.
                prefs.edit().putString("asian", prefs.getString("nathan", emptyString)).apply();
                // Launches from currentActivity, the screen of the last load call, not from the
                // activity argument.
                Intent loaderIntent = new Intent(currentContext, tired.class);
                loaderIntent.putExtra("toner", startLoad);
                loaderIntent.putExtra("morphology", prefs.getString("morphology", emptyString));
                currentActivity.startActivityForResult(loaderIntent, requestCode);
            } else {
                federally();
            }
        } catch (Exception e) {
            // Failures here are only toasted when "belgian" is set, with no log line.
            if (prefs.getBoolean("belgian", false)) {
                Toast.makeText(currentContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases ad objects for the current provider: AdMob fields are set to null, while Facebook
     * ads are destroyed but stay referenced. It does nothing when adType is null.
     */
    public static void ritual(Activity activity) {
        try {
            if (adType != null) {
                if (adType.equals(admobAdType)) {
                    if (preloadedAdmobInterstitial != null) {
                        preloadedAdmobInterstitial = null;
                    }
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                } else if (adType.equals(facebookAdType)) {
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                    if (facebookInterstitialAlt != null) {
                        facebookInterstitialAlt.destroy();
                    }

                } else if (adType.equals(unityAdType)) {
                    // nothing to release for Unity Ads
                } else {
                    if (prefs.getBoolean("belgian", false)) {
                        Toast.makeText(activity, prefs.getString("forum", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("situation", e.getMessage());
            if (prefs.getBoolean("belgian", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Hook for the host's onActivityResult. Anything other than requestCode with RESULT_OK drops
     * the pending show.
     */
    static void mandatory(int request, int result, Intent data) {
        // Any other code or a non-OK result drops the pending show, and fromCallback stays as it
        // was.
        if (request == requestCode && result == Activity.RESULT_OK) {
            federally();
        }
    }

    /**
     * Shows the slot that fromCallback selects using the current static state, so adType, prefs
     * and the ad fields must still hold what the last videsh or accordance call left.
     */
    static void federally() {
        try {
            // Written into "asian" just before each show; for AdMob and Facebook only when the
            // chosen ad object is non-null.
            String placementId = prefs.getString("memphis", emptyString);
            if (adType.equals(admobAdType)) {
                if (fromCallback) {
                    if (admobInterstitial != null) {
                        prefs.edit().putString("asian", placementId).apply();
                        admobInterstitial.show();
                    }
                } else {
                    if (preloadedAdmobInterstitial != null) {
                        prefs.edit().putString("asian", placementId).apply();
                        preloadedAdmobInterstitial.show();
                    }
                }

            } else if (adType.equals(facebookAdType)) {
                if (fromCallback) {
                    if (facebookInterstitialAlt != null) {
                        prefs.edit().putString("asian", placementId).apply();
                        facebookInterstitialAlt.show();
                    }
                } else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("asian", placementId).apply();
                        facebookInterstitial.show();
                    }
                }
            } else if (adType.equals(unityAdType)) {
                // Unity shows are requested without a readiness check; an empty placement id goes
                // to Unity as is.
                if (fromCallback) {
                    prefs.edit().putString("asian", placementId).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                } else {
                    prefs.edit().putString("asian", placementId).apply();
                    UnityAds.show(currentActivity, preloadUnityPlacementId);
                }
            } else {
                // Unknown adType: nothing is shown, and the "forum" message is toasted when
                // "belgian" is set.
                if (prefs.getBoolean("belgian", false)) {
                    Toast.makeText(appContext, prefs.getString("forum", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("situation", e.getMessage());
            if (prefs.getBoolean("belgian", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }
}
