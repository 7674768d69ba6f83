/*
 * Shared state and storage helpers for the FairBid classes. It reads placement rule lists and
 * FairBid keys from preferences, parses them with Gson, and exposes whether FairBid should show.
 * Keys load lazily through getKeys, and saveKeys stores new JSON and then reloads. When nothing
 * usable is stored and no keys exist yet, keysValid turns false and an empty FairbidKeys is used,
 * so callers get a non-null object while isShowFairbid returns false.
 */
package co.bravatra.commonlib.fairbid;

import textutil.StringHelper;

import android.content.Context;
import android.util.Log;

import co.bravatra.commonlib.AppFlags;
import co.bravatra.commonlib.admob.models.CountItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import adkeys.FairbidKeys;

import helpers.TextHelper;

import appconfig.AppConfig;

import prefs.Prefs;

public abstract class FairbidBase {
    public Context context;
    public FairbidKeys keys;
    public boolean showFairbid;
    public final String logTag = StringHelper.build(new StringBuilder(), AppConfig.appTag, "fbbc");
    /**
     * The amount checkServable adds to a stored counter when testing whether a placement is due.
     */
    public final int counterStep = 1;
    public boolean keysValid = true;
    /**
     * Refreshed from the admobRetryOnFail preference on each loadKeys, so it stays 0 until keys
     * have been loaded once.
     */
    public int retryOnFail = 0;

    /**
     * Returns a list on every path, never null: an empty or "null" string, or JSON that Gson
     * parses to null, yields an empty list. Malformed JSON is not caught here, so Gson's exception
     * reaches the caller.
     */
    public final ArrayList getItems(String name) {
        ArrayList<CountItem> result = new ArrayList<>();
        String items = Prefs.getString("admobTargets_" + name, "");
        Log.i(logTag, StringHelper.joinAll("getItems> ", name, ":", items));
        if (items.trim().length() > 0 && !items.equals("null")) {
            // The TypeToken keeps the element type, so Gson builds CountItem objects rather than
            // generic maps.
            Type type = new TypeToken<ArrayList<CountItem>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<CountItem> parsed = (ArrayList) gson.fromJson(items, type);
            if (parsed == null) {
                Log.e(logTag, "getItems: error in convert items :" + name);
                parsed = new ArrayList<>();
            }
            result = parsed;
        } else {
            Log.e(logTag, "getItems: is null :" + name);
        }
        return result;
    }

    /**
     * Loads keys only while none exist. After a failed load, the empty FairbidKeys stops further
     * reload attempts through this method.
     */
    public final FairbidKeys getKeys() {
        if (this.keys == null) {
            loadKeys("getKeys");
        }
        return this.keys;
    }

    /**
     * Requires keysValid and a non-null key object, then returns showFairbid, which only a
     * successful loadKeys sets from preferences with default true.
     */
    public final boolean isShowFairbid() {
        if (this.keysValid) {
            if (getKeys() == null) {
                Log.e(this.logTag, "FairbidBaseClass > getShowFairbid > keys is null");
                return false;
            }
            return this.showFairbid;
        }
        Log.i(this.logTag, "getShowFairbid > keys is empty!");
        return false;
    }

    public final void loadKeys(String from) {
        // keysValid starts true on each load. It turns false only when stored JSON is missing or
        // fails to parse and no earlier keys exist; otherwise the earlier key object is kept.
        this.keysValid = true;
        this.retryOnFail = Prefs.getInt("admobRetryOnFail", 0);
        try {
            boolean testMode = AppFlags.testMode;
            JSONObject json = null;
            // Test mode builds the key JSON in code and ignores stored keys.
            if (testMode) {
                json = new JSONObject().put("app", "YOUR_FAIRBID_APP_ID").put("interstitial", "YOUR_INTERSTITIAL_PLACEMENT_ID")
                        .put("interstitial_dc", "YOUR_INTERSTITIAL_DC_PLACEMENT_ID").put("reward", "YOUR_REWARDED_PLACEMENT_ID").put("medium_rectangle", "");
            } else {
                String storedJson = Prefs.getString("fairbidKeys", "");
                if (storedJson.isEmpty()) {
                    Log.e(logTag, "FairbidBaseClass > init > saved json is null or empty!");
                    if (this.keys == null) {
                        this.keysValid = false;
                        this.keys = new FairbidKeys();
                        return;
                    }
                    return;
                }
                json = new JSONObject(storedJson);
            }
            Gson gson = new Gson();
            // The JSONObject is turned back into a string for Gson to map onto FairbidKeys. In
            // non-test mode, building it first means stored text that is not a JSON object fails
            // with JSONException.
            this.keys = gson.fromJson(json.toString(), FairbidKeys.class);
            if (testMode) {
                Log.i(logTag, "FairbidController > init > keys > from:" + from + " > " + new Gson().toJson(this.keys));
            }
            Prefs.ensurePrefs();
            // showFairbid is set only after a successful parse; the failure paths keep its
            // previous value.
            this.showFairbid = Prefs.prefs.getBoolean("showFairbid", true);
            Log.i(logTag, "init: show_fairbid:" + this.showFairbid);
        } catch (JSONException e) {
            Log.e(logTag, "FairBidKeys error: ", e);
            if (this.keys == null) {
                this.keysValid = false;
                this.keys = new FairbidKeys();
            }
        }
    }

    /**
     * A null argument removes the stored keys without reloading, so the current in-memory keys
     * stay in use. Any other string is stored and loaded at once.
     */
    public final void saveKeys(String jsonString) {
        Log.i(this.logTag, TextHelper.join("saveKeys: ", jsonString));
        if (jsonString == null) {
            Prefs.remove("fairbidKeys");
        } else {
            Prefs.putString("fairbidKeys", jsonString);
        }
        if (jsonString != null) {
            loadKeys("saveKeys");
        }
    }
}
