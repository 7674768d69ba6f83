package adkeys;

import com.google.gson.annotations.SerializedName;

/**
 * Fairbid ids read from the stored keys JSON; absent ids read as "".
 */
public class FairbidKeys {
    @SerializedName("app")
    private String appId;
    @SerializedName("reward")
    private String rewarded;

    public String getApp_id() {
        return appId != null ? appId : "";
    }

    public String getRewarded() {
        return rewarded != null ? rewarded : "";
    }
}
