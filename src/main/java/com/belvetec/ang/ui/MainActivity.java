/*
 * Launcher screen. It finds its test-state text and progress circle, then starts an update check
 * that reports back through UpdateCheckListener. Its static helpers take the activity explicitly:
 * one shows the update dialog, one opens a sponsor url, and one copies text to the clipboard.
 */
package com.belvetec.ang.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import co.bravatra.commonlib.firebase.models.Update;
import co.bravatra.commonlib.firebase.update.UpdateChecker;
import co.dev.models.Sponsor;

import com.belvetec.ang.R;
import com.belvetec.ang.util.Utils;

/**
 * The launcher screen: the connection test state under a progress circle.
 */
public class MainActivity extends Activity {
    public TextView tvTestState;
    private View progressCircle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvTestState = findViewById(R.id.tv_test_state);
        // The views are looked up before the check starts, so hideCircle and tvTestState are
        // usable once it is under way.
        progressCircle = findViewById(R.id.progress_circle);
        UpdateChecker.checkUpdate(new UpdateCheckListener(this));
    }

    public void hideCircle() {
        // GONE rather than INVISIBLE, so the circle also gives up its layout space.
        progressCircle.setVisibility(View.GONE);
    }

    /**
     * A forced update can't be cancelled; OK opens the update's url.
     */
    public static void showUpdateDialog(MainActivity activity, Update update) {
        new AlertDialog.Builder(activity)
                .setMessage(update.getText())
                .setCancelable(!update.isForce())
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl()))))
                .show();
    }

    public static void onSponsorClick(MainActivity activity, Sponsor sponsor, View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.url)));
    }

    public static void onTextItemClick(MainActivity activity, String text, View view) {
        Utils.INSTANCE.copyToClipboard(activity, text);
    }
}
