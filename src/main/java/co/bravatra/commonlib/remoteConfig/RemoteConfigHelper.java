/*
 * Copies remote config values into preferences and into live ad-controller state for two ad
 * networks. applyFairbidConfig sets the show flag, validates and saves the keys, and stores the
 * interstitial and rewarded target lists in FairbidAdSlot singletons, creating them on first use.
 * Banner targets are written to preferences as JSON. applyAdmobConfig does the same for AdMob
 * through AdmobController and AdmobManager, then stores retry, native-loading, review, GDPR and
 * reward-off settings. Each failed parse is logged and skipped, so the keys after it are still
 * applied.
 */
package co.bravatra.commonlib.remoteConfig;

import android.util.Log;

import appconfig.AppConfig;

import co.bravatra.commonlib.admob.AdmobController;
import co.bravatra.commonlib.admob.AdmobManager;
import co.bravatra.commonlib.admob.models.CountItem;
import co.bravatra.commonlib.fairbid.FairbidAdSlot;
import co.bravatra.commonlib.fairbid.FairbidBanner;
import co.bravatra.commonlib.fairbid.FairbidBase;
import co.bravatra.commonlib.fairbid.FairbidController;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.Prefs;

import remoteconfig.RemoteConfigReader;

public final class RemoteConfigHelper {

  public static final String logTag = AppConfig.tagPrefix + "rch";

  /**
   * Each apply call overwrites the stored keys and targets with the values just read; invalid
   * keys or a malformed target list keep what an earlier call stored.
   */
  public static void applyFairbidConfig(RemoteConfigHelper remoteConfigHelper, RemoteConfigReader remoteConfigValues) {
    // A missing key defaults to true, so Fairbid stays enabled unless the config turns it off.
    boolean isFairbidShow = remoteConfigValues.getBoolean("mehmet_status", true);
    FairbidBase fairbidBase = FairbidController.getBase();
    // The flag is both persisted and set on the live FairbidBase, so stored and in-memory state
    // match after this call.
    Prefs.putBoolean("showFairbid", isFairbidShow);
    fairbidBase.showFairbid = isFairbidShow;
    // The TypeToken keeps the ArrayList<CountItem> element type at runtime, so Gson builds
    // CountItem objects. The same token is reused for all three target lists.
    Type type = new TypeToken<ArrayList<CountItem>>() {}.getType();
    String mehmetKeys = remoteConfigValues.getString("mehmet_keys", "");
    if (!mehmetKeys.isEmpty()) {
      try {
        // Constructing the JSONObject only checks the text; the result is discarded and the raw
        // string is what gets saved.
        new JSONObject(mehmetKeys);
        FairbidController.getInstance().saveKeys(mehmetKeys);
      } catch (JSONException e) {
        Log.e(logTag, "onActivateComplete: ", e);
      }
    } else {
      // An absent or empty key passes null to saveKeys.
      FairbidController.getInstance().saveKeys(null);
    }

    String fairbidInterstitialTargets = remoteConfigValues.getString("mehmet_interstitial_targets", "");
    FairbidController.getInstance();
    try {
      // An empty string makes Gson return null, so saveItems can receive null when the key is
      // missing.
      ArrayList interstitialTargets = new Gson().fromJson(fairbidInterstitialTargets, type);
      // The slot is created only if missing, so saveItems always has an instance to write into.
      if (FairbidAdSlot.interstitialInstance == null) {
        FairbidAdSlot.interstitialInstance = new FairbidAdSlot(0);
      }
      FairbidAdSlot.interstitialInstance.saveItems(interstitialTargets);
    } catch (JsonSyntaxException e) {
      Log.e(logTag, "initFairbid > mehmet_interstitial_targets > error: ", e);
    }

    String fairbidRewardTargets = remoteConfigValues.getString("mehmet_reward_targets", "");
    FairbidController.getInstance();
    try {
      ArrayList rewardTargets = new Gson().fromJson(fairbidRewardTargets, type);
      if (FairbidAdSlot.rewardedInstance == null) {
        FairbidAdSlot.rewardedInstance = new FairbidAdSlot(1);
      }
      FairbidAdSlot.rewardedInstance.saveItems(rewardTargets);
    } catch (JsonSyntaxException e) {
      Log.e(logTag, "initFairbid > mehmet_reward_targets > error: ", e);
    }

    String fairbidBannerTargets = remoteConfigValues.getString("mehmet_banner_targets", "");
    FairbidController.getInstance();
    try {
      ArrayList bannerTargets = new Gson().fromJson(fairbidBannerTargets, type);
      // The banner singleton is created if missing, but the targets themselves go to preferences,
      // not into it.
      if (FairbidBanner.instance == null) {
        FairbidBanner banner = new FairbidBanner();
        new ArrayList<>();
        FairbidBanner.instance = banner;
      }
      // banner targets are kept as JSON in preferences
      Prefs.putString("target_fairbid_banner_", new Gson().toJson(bannerTargets));
    } catch (JsonSyntaxException e) {
      Log.e(logTag, "initFairbid > mehmet_banner_targets > error: ", e);
    }
  }

  public static void applyAdmobConfig(RemoteConfigHelper remoteConfigHelper, RemoteConfigReader remoteConfigValues) {

    AdmobController admobHelper = AdmobManager.getController();
    try {
      // The current show status is the default, so a missing key leaves AdMob as it is. Any
      // exception is logged and the remaining settings are still applied.
      boolean admobShow = remoteConfigValues.getBoolean("admob_status", admobHelper.getShowStatus());
      Prefs.putBoolean("showAdmob", admobShow);
      admobHelper.showAdmob = admobShow;
    } catch (Exception e) {
      Log.e(logTag, "initAdmob > admob_status error: ", e);
    }

    String admobKeys = remoteConfigValues.getString("admob_keys", "");
    // The JSONObject is built only as a syntax check; an empty value clears the keys by passing
    // null.
    if (!admobKeys.isEmpty()) {
      try {
        new JSONObject(admobKeys);
        admobHelper.saveKeys(admobKeys);
      } catch (JSONException e) {
        Log.e(logTag, "onActivateComplete: ", e);
      }
    } else {
      admobHelper.saveKeys(null);
    }

    Type type = new TypeToken<ArrayList<CountItem>>() {}.getType();
    try {
      String admobNativeTargets = remoteConfigValues.getString("admob_native_targets", "");
      // An empty string parses to null, which is passed to saveNativeTargets as is. The other
      // target lists below follow the same rule.
      AdmobManager.saveNativeTargets(new Gson().fromJson(admobNativeTargets, type));
    } catch (JsonSyntaxException e) {
      Log.e(logTag, "initAdmob > admob_native_targets > error: ", e);
    }

    try {
      String admobInterstitialTargets =
          remoteConfigValues.getString("admob_interstitial_targets", "");
      AdmobManager.saveInterstitialTargets(new Gson().fromJson(admobInterstitialTargets, type));
    } catch (JsonSyntaxException e) {
      Log.e(logTag, "initAdmob > admob_interstitial_targets > error: ", e);
    }

    try {
      String admobRewardedInterstitialTargets =
          remoteConfigValues.getString("admob_rewarded_interstitial_targets", "");
      AdmobManager.saveRewardedInterstitialTargets(new Gson().fromJson(admobRewardedInterstitialTargets, type));
    } catch (JsonSyntaxException e) {
      Log.e(logTag, "initAdmob > admob_rewarded_interstitial_targets > error: ", e);
    }

    try {
      String admobRewardTargets =
          remoteConfigValues.getString("admob_reward_targets", "");
      AdmobManager.saveRewardTargets(new Gson().fromJson(admobRewardTargets, type));
    } catch (JsonSyntaxException e) {
      Log.e(logTag, "initAdmob > admob_interstitial_targets > error: ", e);
    }

    int max_on_fail = remoteConfigValues.getInt("admob_retry_on_fail", AppConfig.Ads.retryOnFail);
    // Prefs.putInt takes the value first and the key second, the reverse of putBoolean and
    // putString here.
    Prefs.putInt(max_on_fail, "admobRetryOnFail");

    boolean loadSingleAd = remoteConfigValues.getBoolean("load_single_native", AppConfig.Ads.loadSingleNative);
    Prefs.putBoolean("loadSingleNativeAd", loadSingleAd);


    // The review target defaults to 5 when the key is missing.
    int googleReviewTarget = remoteConfigValues.getInt("google_review_target", 5);
    Prefs.putInt(googleReviewTarget, "googleReviewTarget");

    // GDPR handling is stored as active unless the config sets active_gdpr to false.
    Prefs.putBoolean("activeGDPR", remoteConfigValues.getBoolean("active_gdpr", true));

    // The reward-off period defaults to 1 when the key is missing.
    int rewardOffAd = remoteConfigValues.getInt("reward_off_ad_in_hour", 1);
    Prefs.putInt(rewardOffAd, "rewardOffAd");
  }
}
