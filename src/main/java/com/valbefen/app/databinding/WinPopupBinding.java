/*
 * Gives typed access to the win_popup layout: a ConstraintLayout root with two buttons, two
 * LottieAnimationView instances and a TextView. inflate builds the tree, and bind looks up the
 * five children by id. bind constructs the binding only when all are present, so none of the
 * public fields is null. A missing id ends bind with a NullPointerException carrying that id's
 * resource name.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valbefen.app.R;

public final class WinPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final LottieAnimationView winLottie;

  @NonNull
  public final TextView winText;

  /**
   * Private, so bind is the only source of instances.
   */
  private WinPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button buttonCancel, @NonNull LottieAnimationView loadingLottie,
      @NonNull LottieAnimationView winLottie, @NonNull TextView winText) {
    this.rootView = rootView;
    this.button = button;
    this.buttonCancel = buttonCancel;
    this.loadingLottie = loadingLottie;
    this.winLottie = winLottie;
    this.winText = winText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attachToRoot false so root is the layout itself. The optional addView
   * comes before bind, which searches only under root and so finds the same views.
   */
  @NonNull
  public static WinPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.win_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinPopupBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view not found, for example
    // loading_lottie if button and button_cancel exist but that one does not.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.win_lottie;
      LottieAnimationView winLottie = ViewBindings.findChildViewById(rootView, id);
      if (winLottie == null) {
        break missingId;
      }

      id = R.id.win_text;
      TextView winText = ViewBindings.findChildViewById(rootView, id);
      if (winText == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout at the layout's top; any other type throws
      // ClassCastException.
      return new WinPopupBinding((ConstraintLayout) rootView, button, buttonCancel, loadingLottie,
          winLottie, winText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
