package co.bravatra.commonlib.firebase.models;

import java.io.Serializable;

import ub.c_2;

/**
 * Title and content may be null when absent. autoCancel defaults to false and is not read by the
 * notification builder.
 */
@SuppressWarnings("WeakerAccess")
public class Notification extends General implements Serializable {

    @c_2("content")
    private String content;
    @c_2("title")
    private String title;
    @c_2("auto_cancel")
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
