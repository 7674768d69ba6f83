/*
 * Tracks per-placement show counters for FairBid interstitial or rewarded ads and decides when a
 * rewarded ad may be requested. init loads the placement rules as a CountItem list from
 * preferences, choosing the key by ad type. showRewarded walks that list and needs a positive
 * total count, a positive count for the placement and no active time block. It then bumps a
 * persisted counter and, once that reaches the placement's count, requests the ad and installs a
 * FairbidRewardedListener that shows it and resets the counter. The listeners read the list and
 * activity from this slot, so init must run before showing.
 */
package co.bravatra.commonlib.fairbid;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import co.bravatra.commonlib.AppFlags;
import co.bravatra.commonlib.admob.ItemNamePredicate;
import co.bravatra.commonlib.admob.models.CountItem;

import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import adlisteners.RewardedCallback;

import prefs.Prefs;

public final class FairbidAdSlot extends FairbidBase {
    public Activity activity;
    /**
     * 0 selects the interstitial keys; any other value selects the rewarded keys, in both init and
     * saveItems.
     */
    public final int adType;
    public ArrayList items;
    public static FairbidAdSlot interstitialInstance;
    public static FairbidAdSlot rewardedInstance;
    public int retryCount = 0;

    public FairbidAdSlot(int adType) {
        super();
        this.adType = adType;
        // Both branches start with an empty list; init replaces it with the stored rules.
        if (adType == 1) {
            this.items = new ArrayList();
        } else {
            this.items = new ArrayList();
            this.retryCount = 0;
        }
    }

    /**
     * Returns a matching item or null. On API 24 and above it filters with ItemNamePredicate;
     * below that it loops. On the loop path name must not be null, because it calls name.equals.
     */
    public final CountItem findItem(final String name) {
        if (Build.VERSION.SDK_INT >= 24) {
            return (CountItem) this.items.stream().filter(new ItemNamePredicate(name, 1)).findAny().orElse(null);
        }
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            CountItem item = (CountItem) it.next();
            if (name.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same lookup as findItem, but passes mode 2 to ItemNamePredicate on API 24 and above. The
     * rewarded listener uses this one and the interstitial listener uses findItem.
     */
    public final CountItem findItemByName(final String name) {
        if (Build.VERSION.SDK_INT >= 24) {
            return (CountItem) this.items.stream().filter(new ItemNamePredicate(name, 2)).findAny().orElse(null);
        }
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            CountItem item = (CountItem) it.next();
            if (name.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the count of the first item named key, or 0 when none matches; an empty list also
     * gives 0.
     */
    public final int getItemCount(String key) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            CountItem item = (CountItem) it.next();
            if (key.equals(item.getName())) {
                return item.getCount();
            }
        }
        return 0;
    }

    /**
     * Replaces items with the list stored under admobTargets_ plus the type's prefix. getItems
     * never returns null, so an empty result only logs an error and leaves the slot with nothing
     * to show.
     */
    public final void init(Activity activity) {
        switch (this.adType) {
            case 0:
                Log.i(logTag, "FairBidInterstitial > init: ");
                this.activity = activity;
                this.items = getItems("target_fairbid_interstitial_");
                if (this.items.size() == 0) {
                    Log.e(logTag, "FairBidInterstitial:Can't show ad, interstitial items is 0.;");
                    return;
                }
                return;
            default:
                Log.i(logTag, "FairbidReward > init: ");
                this.activity = activity;
                this.items = getItems("target_fairbid_rewarded_");
                if (this.items.size() == 0) {
                    Log.e(logTag, "Can't show ad, rewarded items is 0.;");
                    return;
                }
                return;
        }
    }

    /**
     * Only logs: it counts items that could serve now and reports whether any can, with no return
     * value and no writes to stored counters.
     */
    public final void checkServable(String caller) {
        boolean servePotential;
        ArrayList targets = this.items;
        int servable = 0;
        for (CountItem target : (ArrayList<CountItem>) targets) {
            if (target != null && target.getCount() > 0 && target.isServeAble()) {
                // An item with count 1 always qualifies. Larger counts qualify only once the
                // stored counter plus counterStep reaches the count: a stored 2 plus 1 meets a
                // count of 3, while a stored 1 plus 1 does not.
                if (target.getCount() != 1) {
                    // The counter key uses the interstitial prefix whatever adType is.
                    String name = "fairbid_interstitial_" + target.getName();
                    int counter = Prefs.getInt("admobCounter_" + name.toLowerCase(), 1);
                    int counter2 = counter + this.counterStep;
                    if (counter2 < target.getCount()) {
                        continue;
                    }
                    Log.i(this.logTag, "servePotential > fairbid_interstitial_  > counter: " + counter2 + ", target:" + target.getCount() + " m name:" + target.getName());
                }
                servable++;
            }
        }
        if (servable > 0) {
            servePotential = true;
        } else {
            servePotential = false;
        }
        Log.i(this.logTag, "servePotential > fairbid_interstitial_ :" + servable + " size: " + targets.size());
        Log.i(this.logTag, caller + " servePotential is " + servePotential);
        if (servePotential) {
            Log.i(this.logTag, caller + " serving...");
        }
    }

    /**
     * Serializes the given list with Gson under the same admobTargets_ key that init reads, so a
     * later init restores it; this.items is not changed.
     */
    public final void saveItems(ArrayList items) {
        switch (this.adType) {
            case 0:
                String key = "target_fairbid_interstitial_";
                String json = new Gson().toJson(items);
                Prefs.putString("admobTargets_" + key, json);
                return;
            default:
                String key2 = "target_fairbid_rewarded_";
                String json2 = new Gson().toJson(items);
                Prefs.putString("admobTargets_" + key2, json2);
                return;
        }
    }

    public final void showRewarded(String placement, ShowOptions showOptions, RewardedCallback callback) {
        // Sums all counts first. A total of 0 makes the slot unavailable, as does isShowFairbid
        // returning false.
        int target = 0;
        Iterator targets = this.items.iterator();
        while (targets.hasNext()) {
            CountItem countItem = (CountItem) targets.next();
            target += countItem.getCount();
        }
        if (target > 0 && isShowFairbid()) {
            Log.i(logTag, "getTarget: " + this.items.size());
            int placementTarget = 0;
            Iterator targets2 = this.items.iterator();
            while (targets2.hasNext()) {
                CountItem countItem2 = (CountItem) targets2.next();
                if (placement.equals(countItem2.getName())) {
                    placementTarget = countItem2.getCount();
                    break;
                }
            }
            // A missing placement leaves placementTarget at 0 and ends here with onUnavailable.
            if (placementTarget <= 0) {
                Log.e(logTag, "FairbidRewarded > show > target is 0 for '" + placement + "' . return");
                callback.onUnavailable("target is 0");
                return;
            }
            // The time block is written by FairbidRewardedListener.onCompletion as now plus the
            // item's limit in minutes. While it lies in the future, this returns without calling
            // the callback.
            if (Prefs.getLong("target_fairbid_rewarded_" + placement) > Calendar.getInstance().getTimeInMillis()) {
                Log.e(logTag, "FairbidRewarded > show > " + placement + " was limited untile developer flurry time.");
                return;
            }
            Log.i(logTag, "rewarded > show > " + placement + ":" + placementTarget);
            String counterName = "fairbid_rewarded_" + placement;
            String key = "admobCounter_" + counterName.toLowerCase();
            // The counter starts at 1 when absent and is saved after the increment. With count 3,
            // the first call stores 2 and returns without a request, and the second stores 3 and
            // requests; onShow resets it to 0.
            int saved = Prefs.getInt(key, 1);
            int counter = saved + 1;
            Prefs.putInt(counter, key);
            Log.i(logTag, String.format("show FairbidReward :name:%s ,i:%s , target:%s", placement, Integer.valueOf(counter), Integer.valueOf(placementTarget)));
            if (counter >= placementTarget) {
                String unitId = getKeys().getRewarded();
                if (AppFlags.testMode) {
                    Log.i(logTag, "AdmobController > getRewardedUnitId > unit id :" + unitId);
                }
                // An empty unit id ends here with onUnavailable, before any request is made.
                if (unitId.isEmpty()) {
                    callback.onUnavailable("unit id is empty");
                    Log.e(logTag, "FairbidReward > unit id is empty! ");
                    return;
                }
                // Requests one ad, turns off automatic re-requests for this unit, and sets the
                // listener that shows the ad once it becomes available.
                Rewarded.request(unitId);
                Rewarded.disableAutoRequesting(unitId);
                Rewarded.setRewardedListener(new FairbidRewardedListener(this, placement, callback, showOptions));
            }
            return;
        }
        // Reached when the total count is 0 or isShowFairbid is false.
        callback.onUnavailable("fairbid inactivated!");
        Log.e(logTag, "serve FairbidReward: Can't serve the ads ,rewarded is disabled");
    }
}
