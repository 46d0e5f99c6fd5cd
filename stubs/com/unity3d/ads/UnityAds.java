// Stand-in for Unity Ads, which is not rebuilt here: no network. initialize with a game id keeps
// the listener and makes every placement ready, reporting those asked about before; without one it
// reports an error. show puts up a plain dialog and reports the start, and the finish on closing it.
// Reports reach the listener on the main thread after the call returns.
package com.unity3d.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static boolean initialized;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener adsListener, boolean testMode) {
        if (gameId == null || gameId.isEmpty()) {
            report(new Runnable() {
                public void run() {
                    adsListener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id to initialize");
                }
            });
            return;
        }
        listener = adsListener;
        initialized = true;
        for (final String placementId : asked) {
            report(new Runnable() {
                public void run() {
                    adsListener.onUnityAdsReady(placementId);
                }
            });
        }
        asked.clear();
    }

    /**
     * Any non-empty id counts as ready once initialized, unlike Unity Ads, which reports readiness
     * only as each placement loads; ids asked about earlier are queued for ready reports.
     */
    public static boolean isReady(String placementId) {
        if (!initialized) {
            asked.add(placementId);
        }
        return initialized && placementId != null && !placementId.isEmpty();
    }

    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            report(new Runnable() {
                public void run() {
                    if (listener != null) {
                        listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "Placement " + placementId + " is not ready");
                    }
                }
            });
            return;
        }
        final IUnityAdsListener shownTo = listener;
        // A dialog replaces the video; closing it always reports COMPLETED, never SKIPPED or
        // ERROR, and a placement that is not ready gets NOT_INITIALIZED.
        new AlertDialog.Builder(activity).setMessage(placementId)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        shownTo.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                    }
                }).show();
        report(new Runnable() {
            public void run() {
                shownTo.onUnityAdsStart(placementId);
            }
        });
    }

    private static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
