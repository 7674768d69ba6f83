/*
 * Binds the my_toolbar layout, a ConstraintLayout holding two image views and a title text view,
 * into typed fields. inflate builds the layout and passes its root to bind. bind finds the three
 * children by ID in order and throws, naming the first one missing, so the result never holds a
 * null view.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class MyToolbarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolbarDrawer;

  @NonNull
  public final ImageView toolbarShare;

  @NonNull
  public final TextView toolbarTitle;

  private MyToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolbarDrawer,
      @NonNull ImageView toolbarShare, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarDrawer = toolbarDrawer;
    this.toolbarShare = toolbarShare;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to build layout params; attaching happens below so that bind gets
    // the toolbar root.
    View root = inflater.inflate(R.layout.my_toolbar, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyToolbarBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which ID was absent, for example
    // R.id.toolbarShare if only the drawer view exists.
    int id;
    missingId: {
      id = R.id.toolbarDrawer;
      ImageView toolbarDrawer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarDrawer == null) {
        break missingId;
      }

      id = R.id.toolbarShare;
      ImageView toolbarShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarShare == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up only after all three children have
      // been found.
      return new MyToolbarBinding((ConstraintLayout) rootView, toolbarDrawer, toolbarShare,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
