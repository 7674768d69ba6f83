/*
 * Update message model holding a version number, text and a force flag, read from the JSON keys
 * version, text and force. Absent keys leave version at 0 and force at false, and getText then
 * returns null; setters store values unchanged.
 */
package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class Update extends General implements Serializable {

    @SerializedName("version")
    private int version;
    @SerializedName("text")
    private String text;
    @SerializedName("force")
    private boolean force;

    public String getText() {
        return text;
    }

    public int getVersion() {
        return version;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
