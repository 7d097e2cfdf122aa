/*
 * Wraps a layout whose RelativeLayout root holds one required TextView, tvOtherLogin, exposed as a
 * field. inflate creates the layout and passes it to bind. bind looks the text view up by ID and
 * throws a NullPointerException naming that ID if it is absent.
 */
package com.mirero.jade.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.login.R;

/**
 * A view Binding object generated from the login_auth_other_login.xml file.
 */
public final class LoginAuthOtherLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOtherLogin;

  private LoginAuthOtherLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAuthOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAuthOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView below attaches the root, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.login_auth_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAuthOtherLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvOtherLogin;
      // A null result breaks out to the throw below, where id still holds the ID of the missing
      // view.
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new LoginAuthOtherLoginBinding((RelativeLayout) rootView, tvOtherLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
