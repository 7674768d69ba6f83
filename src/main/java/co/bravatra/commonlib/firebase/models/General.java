/*
 * Base for the push message models, carrying the type, url, operator and packages fields Gson
 * fills from the message. getUrl and getPackages turn a missing value into an empty string and
 * store it, while getType and getOperator return null when the field is absent.
 */
package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class General implements Serializable {
     @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;
    @SerializedName("operator")
    private String operator;
    /**
     * Comma-separated package names, tried in order by openLink; protected so subclasses can read
     * it directly.
     */
    @SerializedName("packages")
    protected String packages;

    public String getOperator() {
        return operator;
    }

    public String getPackages() {
        if(packages==null){
            packages="";
        }
        return packages;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        if(url==null){
            url="";
        }
        return url;
    }

}
