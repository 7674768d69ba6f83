/*
 * Holds the fields of a push dialog message, which Gson reads from JSON keys such as btn_ok_text
 * and image_url, plus the type, url and packages it inherits. Every getter here replaces a null
 * field with an empty string and keeps it, so callers can test isEmpty without null checks.
 * Setters store values as given, including null, which the next get turns into an empty string.
 */
package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class Dialog extends General implements Serializable {

    public String getBtnCancelText() {
        if (btnCancelText == null) {
            btnCancelText = "";
        }
        return btnCancelText;
    }

    public String getBtnOkText() {
        if (btnOkText == null) {
            btnOkText = "";
        }
        return btnOkText;
    }

    @SerializedName("btn_cancel_text")
    private String btnCancelText;
    @SerializedName("btn_ok_text")
    private String btnOkText;
    @SerializedName("content")
    private String content;

    public String getContent() {
        if (content == null) {
            content = "";
        }
        return content;
    }

    /**
     * An empty image url keeps the dialog's image hidden, and any other value triggers a download.
     */
    public String getImageUrl() {
        if (imageUrl == null) {
            imageUrl = "";
        }
        return imageUrl;
    }

    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setBtnCancelText(String btnCancelText) {
        this.btnCancelText = btnCancelText;
    }

    public void setBtnOkText(String btnOkText) {
        this.btnOkText = btnOkText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("title")
    private String title;
}
