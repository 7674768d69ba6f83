/*
 * Notification message model with title, content and an auto_cancel flag alongside the inherited
 * fields. Unlike Dialog, its getters return null for absent strings, and autoCancel is false when
 * the key is missing.
 */
package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class Notification extends General implements Serializable {

    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;
    @SerializedName("auto_cancel")
    private boolean autoCancel;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }
}
