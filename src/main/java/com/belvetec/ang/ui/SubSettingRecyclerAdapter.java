/*
 * Click handlers for subscription rows, each given the adapter explicitly: an id click copies the
 * id to the clipboard, and an item click opens the item's url.
 */
package com.belvetec.ang.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvetec.ang.dto.SubscriptionItem;
import com.belvetec.ang.util.Utils;

/**
 * The subscription list of the settings screen.
 */
public class SubSettingRecyclerAdapter {
    public final Activity activity;

    public SubSettingRecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    public static void onSubscriptionIdClick(SubSettingRecyclerAdapter adapter, String id, View view) {
        Utils.INSTANCE.copyToClipboard(adapter.activity, id);
    }

    public static void onSubscriptionItemClick(SubSettingRecyclerAdapter adapter, SubscriptionItem item, View view) {
        // Starting the viewer needs an activity, which is why the adapter holds one.
        adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
    }
}
