/*
 * Gives typed access to the activity_update_password_scr layout: a ScrollView root plus a button
 * and three TextInputEditText fields looked up by id. inflate builds the tree and passes it to
 * bind. bind constructs the binding only when all four children are found, so the public fields
 * are never null; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbefen.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityUpdatePasswordScrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton signupBtn;

  @NonNull
  public final TextInputEditText updatepassNewpass;

  @NonNull
  public final TextInputEditText updatepassNewpasscnfrm;

  @NonNull
  public final TextInputEditText updatepassOldpass;

  /**
   * Private; bind is the only caller, and it supplies views that were all found.
   */
  private ActivityUpdatePasswordScrBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton signupBtn, @NonNull TextInputEditText updatepassNewpass,
      @NonNull TextInputEditText updatepassNewpasscnfrm,
      @NonNull TextInputEditText updatepassOldpass) {
    this.rootView = rootView;
    this.signupBtn = signupBtn;
    this.updatepassNewpass = updatepassNewpass;
    this.updatepassNewpasscnfrm = updatepassNewpasscnfrm;
    this.updatepassOldpass = updatepassOldpass;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordScrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, then optionally adds
   * it to parent before binding. bind searches under root, so this order does not affect the
   * result.
   */
  @NonNull
  public static ActivityUpdatePasswordScrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_password_scr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordScrBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a break leaves the block, it still names the absent
    // view, for example updatepass_oldpass if only that one is missing.
    int id;
    missingId: {
      id = R.id.signup_btn;
      MaterialButton signupBtn = ViewBindings.findChildViewById(rootView, id);
      if (signupBtn == null) {
        break missingId;
      }

      id = R.id.updatepass_newpass;
      TextInputEditText updatepassNewpass = ViewBindings.findChildViewById(rootView, id);
      if (updatepassNewpass == null) {
        break missingId;
      }

      id = R.id.updatepass_newpasscnfrm;
      TextInputEditText updatepassNewpasscnfrm = ViewBindings.findChildViewById(rootView, id);
      if (updatepassNewpasscnfrm == null) {
        break missingId;
      }

      id = R.id.updatepass_oldpass;
      TextInputEditText updatepassOldpass = ViewBindings.findChildViewById(rootView, id);
      if (updatepassOldpass == null) {
        break missingId;
      }

      // Requires the layout's outer element to be a ScrollView; any other type fails this cast
      // with ClassCastException.
      return new ActivityUpdatePasswordScrBinding((ScrollView) rootView, signupBtn,
          updatepassNewpass, updatepassNewpasscnfrm, updatepassOldpass);
    }
    // getResourceName expands the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
