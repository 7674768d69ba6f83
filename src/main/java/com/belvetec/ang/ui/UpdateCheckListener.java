package com.belvetec.ang.ui;

/**
 * The screen an update check reports to.
 */
public final class UpdateCheckListener {
    public final MainActivity mainActivity;

    public UpdateCheckListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
