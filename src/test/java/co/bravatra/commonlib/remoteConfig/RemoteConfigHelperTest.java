/*
 * Checks that the remote config helpers copy ad settings both into Prefs and into the live
 * controller and slot objects. reader builds a RemoteConfigReader from alternating key and value
 * strings. reset nulls Prefs and each singleton so every test gets fresh instances. Each test also
 * checks that one malformed value leaves the other values applied, that bad keys keep the stored
 * ones, and that an empty reader clears the stored keys.
 */
package co.bravatra.commonlib.remoteConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import co.bravatra.commonlib.admob.AdmobManager;
import co.bravatra.commonlib.admob.models.CountItem;
import co.bravatra.commonlib.fairbid.FairbidAdSlot;
import co.bravatra.commonlib.fairbid.FairbidBase;
import co.bravatra.commonlib.fairbid.FairbidController;
import co.bravatra.commonlib.fairbid.FairbidSingleton;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.Prefs;
import remoteconfig.RemoteConfigReader;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {
    /**
     * The keys JSON. Its reward entry "R" is what getRewarded returns after the config is applied.
     */
    static final String KEYS = "{\"app\":\"A\",\"reward\":\"R\"}";

    @Before
    public void reset() {
        Prefs.prefs = null;
        FairbidController.instance = null;
        FairbidSingleton.instance = null;
        FairbidAdSlot.interstitialInstance = null;
        FairbidAdSlot.rewardedInstance = null;
    }

    /**
     * Pairs alternate key and value, so an odd count throws at pairs[i + 1]. Every value stays a
     * string, so the helper itself must parse "false", "2" and the JSON lists.
     */
    private static RemoteConfigReader reader(String... pairs) throws Exception {
        JSONObject values = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        return new RemoteConfigReader(values);
    }

    /**
     * init(null) reloads the slot before reading, so the count reflects the targets most recently
     * stored.
     */
    private static int count(FairbidAdSlot slot, String name) {
        slot.init(null);
        return slot.getItemCount(name);
    }

    @Test
    public void fairbidConfigReachesPrefsAndLiveObjects() throws Exception {
        // The helper is called with a null context here. A status of "false" must reach both the
        // stored flag and the live controller's showFairbid.
        RemoteConfigHelper.applyFairbidConfig(null, reader("mehmet_status", "false", "mehmet_keys", KEYS,
                "mehmet_interstitial_targets", "[{\"name\":\"i\",\"count\":2}]",
                "mehmet_reward_targets", "[{\"name\":\"r\",\"count\":3}]"));
        assertFalse(Prefs.prefs.getBoolean("showFairbid", true));
        assertFalse(FairbidController.getBase().showFairbid);
        assertEquals(KEYS, Prefs.getString("fairbidKeys", null));
        assertEquals("R", FairbidController.getInstance().getKeys().getRewarded());
        assertEquals(2, count(FairbidAdSlot.interstitialInstance, "i"));
        assertEquals(3, count(FairbidAdSlot.rewardedInstance, "r"));

        // Invalid keys keep the old ones; an empty value clears keys and targets.
        RemoteConfigHelper.applyFairbidConfig(null, reader("mehmet_keys", "{bad"));
        // The unparsable "{bad" keys leave the earlier KEYS in Prefs.
        assertEquals(KEYS, Prefs.getString("fairbidKeys", null));
        RemoteConfigHelper.applyFairbidConfig(null, reader());
        assertNull(Prefs.getString("fairbidKeys", null));
        // After the empty reader, the rewarded slot finds no "r" target, so its count is 0.
        assertEquals(0, count(FairbidAdSlot.rewardedInstance, "r"));

        // A malformed list stops none of the others.
        RemoteConfigHelper.applyFairbidConfig(null, reader("mehmet_interstitial_targets", "[{bad",
                "mehmet_reward_targets", "[{\"name\":\"r\",\"count\":4}]"));
        // The interstitial list fails to parse, yet the reward list in the same call still sets
        // "r" to 4.
        assertEquals(4, count(FairbidAdSlot.rewardedInstance, "r"));
    }

    @Test
    public void admobConfigSurvivesOneMalformedList() throws Exception {
        // Two lists are malformed: native is "[{bad" and rewarded interstitial is "nope". Neither
        // is stored, while the interstitial and reward lists still reach
        // FairbidController.getBase(). The reward entry has a name but no count.
        RemoteConfigHelper.applyAdmobConfig(null, reader("admob_status", "false", "admob_keys", KEYS,
                "admob_native_targets", "[{bad", "admob_interstitial_targets", "[{\"name\":\"i\",\"count\":2}]",
                "admob_rewarded_interstitial_targets", "nope", "admob_reward_targets", "[{\"name\":\"r\"}]",
                "admob_retry_on_fail", "2"));
        assertFalse(Prefs.prefs.getBoolean("showAdmob", true));
        assertFalse(AdmobManager.getController().getShowStatus());
        assertEquals(KEYS, Prefs.getString("admobKeys", null));
        assertNull(Prefs.getString("admobTargets_native", null));
        assertNull(Prefs.getString("admobTargets_rewarded_interstitial", null));
        FairbidBase base = FairbidController.getBase();
        // The interstitial target keeps its count of 2.
        assertEquals(2, ((CountItem) base.getItems("interstitial").get(0)).getCount());
        assertEquals("r", ((CountItem) base.getItems("reward").get(0)).getName());
        // The string "2" is stored as the integer 2.
        assertEquals(2, Prefs.getInt("admobRetryOnFail", 0));

        // As with the first config, bad keys keep the stored ones and an empty reader clears them.
        RemoteConfigHelper.applyAdmobConfig(null, reader("admob_keys", "{bad"));
        assertEquals(KEYS, Prefs.getString("admobKeys", null));
        RemoteConfigHelper.applyAdmobConfig(null, reader());
        assertNull(Prefs.getString("admobKeys", null));
    }
}
