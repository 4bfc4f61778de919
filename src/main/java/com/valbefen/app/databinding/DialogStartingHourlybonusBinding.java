/*
 * Binds the dialog_starting_hourlybonus layout: a RelativeLayout root and one TextView found by
 * the id lowertext. inflate creates the tree, and bind builds the binding only when that TextView
 * exists. Otherwise bind throws a NullPointerException carrying the id's resource name.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbefen.app.R;

public final class DialogStartingHourlybonusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lowertext;

  private DialogStartingHourlybonusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lowertext) {
    this.rootView = rootView;
    this.lowertext = lowertext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartingHourlybonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout parameters during inflation; attaching, if requested, happens
   * by hand before bind runs.
   */
  @NonNull
  public static DialogStartingHourlybonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_starting_hourlybonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartingHourlybonusBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing lowertext breaks out to the throw, while success returns inside the
    // block, casting the root to RelativeLayout.
    missingId: {
      id = R.id.lowertext;
      TextView lowertext = ViewBindings.findChildViewById(rootView, id);
      if (lowertext == null) {
        break missingId;
      }

      return new DialogStartingHourlybonusBinding((RelativeLayout) rootView, lowertext);
    }
    // getResourceName turns the int id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
