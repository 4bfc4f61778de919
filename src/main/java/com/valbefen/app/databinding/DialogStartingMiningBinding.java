/*
 * Binds the dialog_starting_mining layout, which exposes no child views, only its RelativeLayout
 * root through getRoot. inflate builds the tree, and bind wraps it without any id lookups.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valbefen.app.R;

public final class DialogStartingMiningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogStartingMiningBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartingMiningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartingMiningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than the parent; attaching, if asked for, is
    // done by the next step.
    View root = inflater.inflate(R.layout.dialog_starting_mining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartingMiningBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this explicit null test and the RelativeLayout
    // cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogStartingMiningBinding((RelativeLayout) rootView);
  }
}
