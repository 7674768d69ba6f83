/*
 * Binds the views of the item_config_new layout into typed fields so that callers can reach each
 * child without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which then pass the new root to bind, or they pass an already inflated root to bind
 * directly. bind looks up each required child by ID in a fixed order and throws on the first one
 * it cannot find. As a result, a returned binding always has all fourteen view fields filled.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ItemConfigNewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * is given to ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgPing;

  @NonNull
  public final ImageView imgShare;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself to this field
   * rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtFlag;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPingResult;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtUsage;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * here is null.
   */
  private ItemConfigNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull ImageView imgPing, @NonNull ImageView imgShare,
      @NonNull ConstraintLayout itemBg, @NonNull LinearLayout layoutIndicator,
      @NonNull TextView tvStatistics, @NonNull TextView tvSubscription, @NonNull TextView tvType,
      @NonNull TextView txtFlag, @NonNull TextView txtName, @NonNull TextView txtPingResult,
      @NonNull TextView txtPrice, @NonNull TextView txtUsage) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgPing = imgPing;
    this.imgShare = imgShare;
    this.itemBg = itemBg;
    this.layoutIndicator = layoutIndicator;
    this.tvStatistics = tvStatistics;
    this.tvSubscription = tvSubscription;
    this.tvType = tvType;
    this.txtFlag = txtFlag;
    this.txtName = txtName;
    this.txtPingResult = txtPingResult;
    this.txtPrice = txtPrice;
    this.txtUsage = txtUsage;
  }

  /**
   * Returns the view that bind was given, which is the whole item layout, not one of its children.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that depend on a container are not
   * turned into layout params.
   */
  @NonNull
  public static ItemConfigNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // stays false and is done by hand below. This way bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_config_new, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labeled block it
    // identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgPing;
      ImageView imgPing = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPing == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // The root itself serves as itemBg, so there is no lookup or null check for it. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemBg = (ConstraintLayout) rootView;

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      TextView tvStatistics = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtFlag;
      TextView txtFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFlag == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPingResult;
      TextView txtPingResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPingResult == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtUsage;
      TextView txtUsage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUsage == null) {
        break missingId;
      }

      return new ItemConfigNewBinding((ConstraintLayout) rootView, imgDelete, imgEdit, imgPing,
          imgShare, itemBg, layoutIndicator, tvStatistics, tvSubscription, tvType, txtFlag, txtName,
          txtPingResult, txtPrice, txtUsage);
    }
    // Reached only through a break. For example, if imgDelete is present but imgEdit is not, id
    // still holds R.id.imgEdit and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
