/*
 * Gives typed, ready-cast access to the views of the activity_scratchcardscr layout. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up fifteen required children by id
 * and only then calls the private constructor, so every public field is non-null once a binding
 * exists. If the layout lacks any of those ids, bind throws a NullPointerException naming the id
 * instead of returning a partly filled binding.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.valbefen.app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ActivityScratchcardscrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding stays tied to the
   * single view tree that was passed to bind.
   */
  @NonNull
  public final TextView amountPoints;

  @NonNull
  public final TextView appNameToDisplayOntop;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout maxNativeAdFrame;

  @NonNull
  public final MaterialCardView maxNativeContainer;

  @NonNull
  public final MaterialCardView noteaboutadcard;

  @NonNull
  public final TextView remainingTimeScratch;

  @NonNull
  public final LinearLayout scratch2ndlayer;

  @NonNull
  public final LinearLayout scratchMock;

  @NonNull
  public final LinearLayout scratchTimeLeftLayout;

  /**
   * The view under scratch_view must be a ScratchView from the com.anupkumarpanwar.scratchview
   * library, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final MaterialCardView topBarBalanceCard;

  @NonNull
  public final TextView txtBalanceTopbar;

  /**
   * Private, so instances come only from bind, which passes each argument after its lookup has
   * succeeded.
   */
  private ActivityScratchcardscrBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountPoints, @NonNull TextView appNameToDisplayOntop,
      @NonNull TextView errorText, @NonNull FrameLayout maxNativeAdFrame,
      @NonNull MaterialCardView maxNativeContainer, @NonNull MaterialCardView noteaboutadcard,
      @NonNull TextView remainingTimeScratch, @NonNull LinearLayout scratch2ndlayer,
      @NonNull LinearLayout scratchMock, @NonNull LinearLayout scratchTimeLeftLayout,
      @NonNull ScratchView scratchView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LinearLayout topBar, @NonNull MaterialCardView topBarBalanceCard,
      @NonNull TextView txtBalanceTopbar) {
    this.rootView = rootView;
    this.amountPoints = amountPoints;
    this.appNameToDisplayOntop = appNameToDisplayOntop;
    this.errorText = errorText;
    this.maxNativeAdFrame = maxNativeAdFrame;
    this.maxNativeContainer = maxNativeContainer;
    this.noteaboutadcard = noteaboutadcard;
    this.remainingTimeScratch = remainingTimeScratch;
    this.scratch2ndlayer = scratch2ndlayer;
    this.scratchMock = scratchMock;
    this.scratchTimeLeftLayout = scratchTimeLeftLayout;
    this.scratchView = scratchView;
    this.shimmerLayout = shimmerLayout;
    this.topBar = topBar;
    this.topBarBalanceCard = topBarBalanceCard;
    this.txtBalanceTopbar = txtBalanceTopbar;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityScratchcardscrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScratchcardscrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters and root is the
    // inflated layout itself. If LayoutInflater were asked to attach, it would return the parent
    // instead, which bind could not use.
    View root = inflater.inflate(R.layout.activity_scratchcardscr, parent, false);
    // Attaching happens before bind, but bind only searches under root, so the same views are
    // found either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchcardscrBinding bind(@NonNull View rootView) {
    // Each step assigns the id before its lookup, so after a break this still holds the id that
    // was not found.
    int id;
    // Any failed lookup breaks out to the throw after this block; only full success returns from
    // inside it.
    missingId: {
      id = R.id.amount_points;
      // findChildViewById returns null when no view under rootView has this id. A view of another
      // class under this id fails the assignment with ClassCastException.
      TextView amountPoints = ViewBindings.findChildViewById(rootView, id);
      if (amountPoints == null) {
        break missingId;
      }

      id = R.id.app_name_to_display_ontop;
      TextView appNameToDisplayOntop = ViewBindings.findChildViewById(rootView, id);
      if (appNameToDisplayOntop == null) {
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

      id = R.id.remaining_time_scratch;
      TextView remainingTimeScratch = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeScratch == null) {
        break missingId;
      }

      id = R.id.scratch_2ndlayer;
      LinearLayout scratch2ndlayer = ViewBindings.findChildViewById(rootView, id);
      if (scratch2ndlayer == null) {
        break missingId;
      }

      id = R.id.scratch_mock;
      LinearLayout scratchMock = ViewBindings.findChildViewById(rootView, id);
      if (scratchMock == null) {
        break missingId;
      }

      id = R.id.scratch_time_left_layout;
      LinearLayout scratchTimeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (scratchTimeLeftLayout == null) {
        break missingId;
      }

      id = R.id.scratch_view;
      ScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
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

      // The cast requires the layout's outermost element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityScratchcardscrBinding((LinearLayout) rootView, amountPoints,
          appNameToDisplayOntop, errorText, maxNativeAdFrame, maxNativeContainer, noteaboutadcard,
          remainingTimeScratch, scratch2ndlayer, scratchMock, scratchTimeLeftLayout, scratchView,
          shimmerLayout, topBar, topBarBalanceCard, txtBalanceTopbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name. Only the first
    // missing id in lookup order is reported: if both error_text and top_bar were absent, the
    // message would name error_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
