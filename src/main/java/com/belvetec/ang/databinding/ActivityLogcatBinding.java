/*
 * View binding for the logcat screen. Both inflate overloads end in bind, which looks up the
 * required scroll view and throws if the layout lacks it, so every instance holds a non-null root
 * and scroll view.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

/**
 * Binds the activity_logcat layout, whose root must be a LinearLayout holding a ScrollView with
 * id sv_logcat.
 */
public final class ActivityLogcatBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView svLogcat;

  private ActivityLogcatBinding(@NonNull LinearLayout rootView, @NonNull ScrollView svLogcat) {
    this.rootView = rootView;
    this.svLogcat = svLogcat;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the returned view the
    // layout root rather than the parent. With attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.activity_logcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogcatBinding bind(@NonNull View rootView) {
    int id = R.id.sv_logcat;
    ScrollView svLogcat = (ScrollView) ViewBindings.findChildViewById(rootView, id);
    if (svLogcat == null) {
      // The message uses the resource name rather than the raw id number, so it shows which view
      // is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityLogcatBinding((LinearLayout) rootView, svLogcat);
  }
}
