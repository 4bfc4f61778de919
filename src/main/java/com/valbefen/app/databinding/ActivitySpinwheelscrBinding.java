/*
 * Gives typed access to the views of the activity_spinwheelscr layout, fourteen references in all
 * counting the root. Either inflate overload creates the tree and forwards it to bind. bind
 * resolves the thirteen child views in a fixed order and constructs the binding only when all are
 * present, so no public field is ever null. The first id that cannot be found stops the process
 * with a NullPointerException whose message carries that id's resource name.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbefen.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivitySpinwheelscrBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one; callers
   * reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are assigned exactly once by the constructor, tying the binding to one
   * inflated tree.
   */
  @NonNull
  public final TextView appNameToDisplayOntop;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout maxNativeAdFrame;

  @NonNull
  public final MaterialCardView maxNativeContainer;

  @NonNull
  public final MaterialCardView noteaboutadcard;

  @NonNull
  public final TextView remainingTimeSpin;

  @NonNull
  public final LinearLayout showClickonspinLayout;

  @NonNull
  public final LinearLayout spinTimeLeftLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final MaterialCardView topBarBalanceCard;

  @NonNull
  public final TextView txtBalanceTopbar;

  @NonNull
  public final ImageView wheel;

  /**
   * Only bind calls this private constructor, after every lookup has produced a non-null view.
   */
  private ActivitySpinwheelscrBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appNameToDisplayOntop, @NonNull ImageView arrow,
      @NonNull TextView errorText, @NonNull FrameLayout maxNativeAdFrame,
      @NonNull MaterialCardView maxNativeContainer, @NonNull MaterialCardView noteaboutadcard,
      @NonNull TextView remainingTimeSpin, @NonNull LinearLayout showClickonspinLayout,
      @NonNull LinearLayout spinTimeLeftLayout, @NonNull LinearLayout topBar,
      @NonNull MaterialCardView topBarBalanceCard, @NonNull TextView txtBalanceTopbar,
      @NonNull ImageView wheel) {
    this.rootView = rootView;
    this.appNameToDisplayOntop = appNameToDisplayOntop;
    this.arrow = arrow;
    this.errorText = errorText;
    this.maxNativeAdFrame = maxNativeAdFrame;
    this.maxNativeContainer = maxNativeContainer;
    this.noteaboutadcard = noteaboutadcard;
    this.remainingTimeSpin = remainingTimeSpin;
    this.showClickonspinLayout = showClickonspinLayout;
    this.spinTimeLeftLayout = spinTimeLeftLayout;
    this.topBar = topBar;
    this.topBarBalanceCard = topBarBalanceCard;
    this.txtBalanceTopbar = txtBalanceTopbar;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached with no parent; the root's XML layout parameters are not
   * applied to any container.
   */
  @NonNull
  public static ActivitySpinwheelscrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpinwheelscrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent, when given, only
    // shapes layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_spinwheelscr, parent, false);
    // Adds root as the last child of parent. bind then looks only beneath root, so attaching does
    // not change the lookup result.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpinwheelscrBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, once a break exits the labeled block, it identifies the
    // missing view for the error message.
    int id;
    missingId: {
      id = R.id.app_name_to_display_ontop;
      TextView appNameToDisplayOntop = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id; the break skips all remaining
      // lookups.
      if (appNameToDisplayOntop == null) {
        break missingId;
      }

      id = R.id.arrow;
      // The result is assigned as ImageView, so a different view class under arrow throws
      // ClassCastException here rather than returning null.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.max_native_ad_frame;
      FrameLayout maxNativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (maxNativeAdFrame == null) {
        break missingId;
      }

      id = R.id.maxNativeContainer;
      MaterialCardView maxNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxNativeContainer == null) {
        break missingId;
      }

      id = R.id.noteaboutadcard;
      MaterialCardView noteaboutadcard = ViewBindings.findChildViewById(rootView, id);
      if (noteaboutadcard == null) {
        break missingId;
      }

      id = R.id.remaining_time_spin;
      TextView remainingTimeSpin = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeSpin == null) {
        break missingId;
      }

      id = R.id.show_clickonspin_layout;
      LinearLayout showClickonspinLayout = ViewBindings.findChildViewById(rootView, id);
      if (showClickonspinLayout == null) {
        break missingId;
      }

      id = R.id.spin_time_left_layout;
      LinearLayout spinTimeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinTimeLeftLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_balance_card;
      MaterialCardView topBarBalanceCard = ViewBindings.findChildViewById(rootView, id);
      if (topBarBalanceCard == null) {
        break missingId;
      }

      id = R.id.txt_balance_topbar;
      TextView txtBalanceTopbar = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceTopbar == null) {
        break missingId;
      }

      id = R.id.wheel;
      ImageView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The LinearLayout cast throws
      // ClassCastException if the outer element is another type.
      return new ActivitySpinwheelscrBinding((LinearLayout) rootView, appNameToDisplayOntop, arrow,
          errorText, maxNativeAdFrame, maxNativeContainer, noteaboutadcard, remainingTimeSpin,
          showClickonspinLayout, spinTimeLeftLayout, topBar, topBarBalanceCard, txtBalanceTopbar,
          wheel);
    }
    // Converts the int id into its package:type/entry resource name. For example, if wheel were
    // the only absent view, the message would name id/wheel, because the earlier twelve lookups
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
