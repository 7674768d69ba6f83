/*
 * Shows a push dialog built from the JSON string in the intent's json extra. The layout is built
 * in code as a vertical column: a header row with title and close button, an image, the content
 * text, and a row of OK and cancel buttons. onCreate creates these views hidden, parses the JSON
 * into a Dialog with Gson, then shows only the parts whose fields are non-empty and starts
 * ImageLoadTask for the image. Every button closes the activity, and tapping the image goes
 * through ClickRouter kind 0 to open the dialog url.
 */
package co.bravatra.commonlib.firebase.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.bravatra.commonlib.firebase.models.Dialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ui.LayoutHelper;

import java.util.Objects;

import config.AppConfig;

@SuppressWarnings( "unused")
public class PushDialogActivity extends Activity {
    public static final String logTag= AppConfig.logTagPrefix+"pda";
    public TextView contentView;
    public TextView cancelButton;
    public ImageView closeButton;
    public ImageView imageView;
    public TextView okButton;
    public TextView titleView;
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which is why it comes
        // before any layout work.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.i(logTag, "onCreate: ");
        LinearLayout layout=new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout head=new LinearLayout(this);
        head.setOrientation(LinearLayout.HORIZONTAL);
        titleView=new TextView(this);
        // The title takes what the close button leaves of the row.
        LinearLayout.LayoutParams titleParams = LayoutHelper.createLinear(0,ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL,0,0
        ,22,0
                );
        titleParams.weight = 1;
        head.addView(titleView,titleParams);
        titleView.setVisibility(View.GONE);

        closeButton=new ImageView(this);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        head.addView(closeButton,LayoutHelper.createLinear(20,20,Gravity.END,0,0,0,0));
        layout.addView(head);

        imageView=new ImageView(this);
        layout.addView(imageView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER,0,0,0,0));
        imageView.setVisibility(View.GONE);

        contentView=new TextView(this);
        layout.addView(contentView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER,3,3,3,3));
        contentView.setVisibility(View.GONE);



        LinearLayout buttons=new LinearLayout(this);
        head.setOrientation(LinearLayout.HORIZONTAL);
        okButton=new TextView(this);
        buttons.addView(okButton,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER,3,3,3,3));
        cancelButton=new TextView(this);
        buttons.addView(cancelButton,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER,3,3,3,3));

        cancelButton.setVisibility(View.GONE);
        layout.addView(buttons);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Intent intent=getIntent();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // The window takes 85 percent of the screen width, so 1080 px gives 918 px, with a height
        // that fits the content.
        getWindow().setLayout((int) (width *.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the window do not close it, so the close, OK and cancel buttons are the
        // only way out.
        setFinishOnTouchOutside(false);

        String json = intent.getStringExtra("json");

        // Gson returns null for a null string, so a missing json extra fails the check below with
        // NullPointerException before any view is filled.
        Dialog dialog= new Gson().fromJson(json,
                new TypeToken<Dialog>() {
                }.getType());
        Objects.requireNonNull(dialog);

        if(!dialog.getImageUrl().isEmpty()){
            imageView.setVisibility(View.VISIBLE);
            ImageLoadTask imageLoadTask = new ImageLoadTask();
            imageLoadTask.imageView = imageView;
            // The image view becomes visible at once and stays empty until the download finishes.
            imageLoadTask.execute(new String[]{dialog.getImageUrl()});
        }
        if(!dialog.getTitle().isEmpty()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(dialog.getTitle());
        }
        closeButton.setOnClickListener(v ->finish());
        // Tapping the image, shown when image_url is given, opens the dialog url.
        imageView.setOnClickListener(new ClickRouter(0,this,dialog));
        if(!dialog.getContent().isEmpty()) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(dialog.getContent());
        }
        // The OK button is always shown, even with an empty label, while cancel appears only when
        // its text is given.
        okButton.setText(dialog.getBtnOkText());
        okButton.setOnClickListener(v -> finish());
        if(!dialog.getBtnCancelText().isEmpty()) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(dialog.getBtnCancelText());
            cancelButton.setOnClickListener(v -> finish());
        }
        setContentView(layout);
    }
}
