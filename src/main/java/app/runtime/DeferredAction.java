/*
 * Bundles several unrelated deferred tasks in one Runnable, picking one by action code and casting
 * the payload to the type that task needs. Code 0 persists a PrefsQueue to SharedPreferences. Code
 * 1 logs a slow intent and completes its task, and code 2 adds or removes a toggle-group entry
 * depending on width. Code 3 runs a V2RayVpnService's scheduled work and code 4 scrolls a log view
 * to the bottom. Any other code stops the service and shows a timeout. A payload of the wrong type
 * for its code throws ClassCastException.
 */
package app.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.maxkeppeler.sheets.core.views.SheetButtonToggleGroup;
import com.belvetec.ang.R;
import com.belvetec.ang.service.V2RayVpnService;
import com.belvetec.ang.ui.LogcatActivity;
import com.belvetec.ang.ui.MainActivity;
import com.belvetec.ang.util.Utils;

import app.checks.AppConfig;
import app.prefs.PrefsQueue;

public final class DeferredAction implements Runnable {
    // Selects which task run() performs on the payload
    public final int action;
    public final Object payload;

    public DeferredAction(Object payload, int action) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                PrefsQueue state = (PrefsQueue) payload;
                // Holding the items lock keeps the list from changing while it is serialized.
                synchronized (state.items) {
                    SharedPreferences.Editor editor = state.preferences.edit();
                    String key = state.queueKey;
                    // Every queued entry is written followed by the separator
                    StringBuilder builder = new StringBuilder();
                    // Items "a" and "b" with separator "," produce "a,b,", so the result always
                    // ends with a separator unless the list is empty, which stores "".
                    for (String item : state.items) {
                        builder.append(item);
                        builder.append(state.separator);
                    }
                    // commit() writes synchronously and blocks until the preferences are saved.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 1:
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + ((BindRequest) payload).intent.getAction() + " finishing.");
                ((BindRequest) payload).taskCompletionSource.trySetResult(null);
                return;
            case 2:
                int i = SheetButtonToggleGroup.m;
                AppConfig.checkParameterNotNull(payload, "this$0");
                var toggleGroup = ((SheetButtonToggleGroup) payload).d;
                // If the inner group is wider than this view, l is added to c; otherwise it is
                // removed, so repeated runs toggle it to match the current widths.
                if (toggleGroup.getWidth() > ((SheetButtonToggleGroup) payload).getWidth()) {
                    toggleGroup.c.add(((SheetButtonToggleGroup) payload).l);
                    return;
                } else {
                    toggleGroup.c.remove(((SheetButtonToggleGroup) payload).l);
                    return;
                }
            case 3:
                V2RayVpnService.runScheduled((V2RayVpnService) payload);
                return;
            case 4:
                var binding = ((LogcatActivity) payload).binding;
                if (binding == null) {
                    AppConfig.throwUninitialized("binding");
                    throw null;
                }
                else binding.svLogcat.fullScroll(View.FOCUS_DOWN);
                return;
            default:
                // Handles every action code other than 0 through 4.
                Context baseContext = ((MainActivity) payload).getBaseContext();
                AppConfig.checkExpressionNotNull(baseContext, "getBaseContext(...)");
                Utils.INSTANCE.stopVService(baseContext);
                ((MainActivity) payload).hideCircle();
                var result = ((MainActivity) payload).tvTestState;
                // A null tvTestState means the view was never bound, which is reported as an
                // uninitialized property.
                if (result != null) result.setText(((MainActivity) payload).getString(R.string.connection_timeout));
                else {
                    AppConfig.throwUninitialized("tvTestState");
                    throw null;
                }
        }
    }
}
