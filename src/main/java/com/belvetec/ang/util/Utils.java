/*
 * One shared instance with two helpers: stop the VPN service, and copy text as a plain clip.
 */
package com.belvetec.ang.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.belvetec.ang.service.V2RayVpnService;

public final class Utils {
    public static final Utils INSTANCE = new Utils();

    public final void stopVService(Context context) {
        context.stopService(new Intent(context, V2RayVpnService.class));
    }

    public final void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
