/*
 * Asset screen whose nested adapter copies a clicked asset's a field to the clipboard.
 */
package com.belvetec.ang.ui;

import android.app.Activity;
import android.view.View;

import com.belvetec.ang.util.Utils;

import ge.g_2;

/**
 * The user's asset files.
 */
public class UserAssetActivity extends Activity {

    public static class UserAssetAdapter {
        public static void onAssetClick(UserAssetActivity activity, g_2 asset, View view) {
            Utils.INSTANCE.copyToClipboard(activity, asset.a);
        }
    }
}
