/*
 * Binds the views of the more_plans layout into typed fields: three buttons, one text-entry field,
 * two image buttons, six image views and seven text views under a ConstraintLayout root. The
 * inflate methods create the layout and pass its root to bind, which can also be called on a root
 * that was inflated elsewhere. bind resolves each child by ID in a fixed order and stops at the
 * first absent one with an exception naming it. Callers therefore never receive a binding with a
 * null field.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class MorePlansBinding {
  /**
   * Kept private, so the layout root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are public and final and are set once in the constructor. Each one is resolved
   * in bind through the R.id constant of the same name.
   */
  @NonNull
  public final Button button4;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final EditText editTextTime;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView49;

  private MorePlansBinding(@NonNull ConstraintLayout rootView, @NonNull Button button4,
      @NonNull Button button6, @NonNull Button button7, @NonNull EditText editTextTime,
      @NonNull ImageButton imageButton10, @NonNull ImageButton imageButton11,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView textView49) {
    this.rootView = rootView;
    this.button4 = button4;
    this.button6 = button6;
    this.button7 = button7;
    this.editTextTime = editTextTime;
    this.imageButton10 = imageButton10;
    this.imageButton11 = imageButton11;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView49 = textView49;
  }

  /**
   * Returns the view that bind was given, cast to ConstraintLayout, so the whole layout can be
   * added or shown through it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so root layout attributes that need a parent are
   * not applied.
   */
  @NonNull
  public static MorePlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build fitting layout params
    // while still returning the layout root, which bind needs. The optional attach follows as a
    // separate step.
    View root = inflater.inflate(R.layout.more_plans, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorePlansBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it carries the ID that was not found.
    int id;
    // Each lookup breaks out of this block on null. The return inside the block is reached only
    // when all nineteen children are present.
    missingId: {
      id = R.id.button4;
      // findChildViewById searches the views beneath rootView, not the root itself. The cast
      // throws ClassCastException if the view with this ID has another type.
      Button button4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.editTextTime;
      EditText editTextTime = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextTime == null) {
        break missingId;
      }

      id = R.id.imageButton10;
      ImageButton imageButton10 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton10 == null) {
        break missingId;
      }

      id = R.id.imageButton11;
      ImageButton imageButton11 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton11 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      // The root is cast here, so a view that is not a ConstraintLayout fails at this point, after
      // all lookups have passed.
      return new MorePlansBinding((ConstraintLayout) rootView, button4, button6, button7,
          editTextTime, imageButton10, imageButton11, imageView10, imageView11, imageView12,
          imageView13, imageView14, imageView15, textView14, textView15, textView17, textView18,
          textView19, textView20, textView49);
    }
    // Turns the numeric ID into its resource name for the message. For example, if every view up
    // to imageView12 is found but imageView13 is not, the exception names the imageView13
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return of bind true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
