/*
 * Hands out one lazily created AdmobController and saves four ad-target lists, each serialized
 * with Gson under its own preferences key.
 */
package co.bravatra.commonlib.admob;

import com.google.gson.Gson;

import java.util.ArrayList;

import prefs.Prefs;

/**
 * Holds the AdMob controller and stores the target lists as JSON under "admobTargets_" keys.
 */
public final class AdmobManager {
    private static AdmobController controller;

    public static AdmobController getController() {
        if (controller == null) {
            // The constructor reads the show flag from preferences, so the first call touches
            // storage.
            controller = new AdmobController();
        }
        return controller;
    }

    /**
     * Each save replaces the whole stored list. Gson serializes the raw ArrayList element by
     * element through reflection.
     */
    public static void saveNativeTargets(ArrayList targets) {
        Prefs.putString("admobTargets_native", new Gson().toJson(targets));
    }

    public static void saveInterstitialTargets(ArrayList targets) {
        Prefs.putString("admobTargets_interstitial", new Gson().toJson(targets));
    }

    public static void saveRewardedInterstitialTargets(ArrayList targets) {
        Prefs.putString("admobTargets_rewarded_interstitial", new Gson().toJson(targets));
    }

    public static void saveRewardTargets(ArrayList targets) {
        Prefs.putString("admobTargets_reward", new Gson().toJson(targets));
    }
}
