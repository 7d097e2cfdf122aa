/*
 * View binding for the privacy step-two layout. inflate builds the view tree, and bind looks up
 * its three text views by ID and wraps them with the LinearLayout root, failing fast if any view
 * is absent.
 */
package com.mirero.jade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ui.R;

public final class FragmentPrivacyAgreeStep2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView agreeTv;

  public final TextView notAgreeTv;

  public final TextView privacyTv;

  private FragmentPrivacyAgreeStep2Binding(LinearLayout rootView, TextView agreeTv,
      TextView notAgreeTv, TextView privacyTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.notAgreeTv = notAgreeTv;
    this.privacyTv = privacyTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPrivacyAgreeStep2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPrivacyAgreeStep2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root; when attaching is
    // asked for, addView does it afterwards.
    View root = inflater.inflate(R.layout.fragment_privacy_agree_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPrivacyAgreeStep2Binding bind(View rootView) {
    String missingId;
    // Each failed lookup records its ID name and breaks out to the throw, while reaching the end
    // returns the binding; for example, a layout lacking notAgreeTv gives "Missing required view
    // with ID: notAgreeTv".
    missingId: {
      TextView agreeTv = rootView.findViewById(R.id.agreeTv);
      if (agreeTv == null) {
        missingId = "agreeTv";
        break missingId;
      }

      TextView notAgreeTv = rootView.findViewById(R.id.notAgreeTv);
      if (notAgreeTv == null) {
        missingId = "notAgreeTv";
        break missingId;
      }

      TextView privacyTv = rootView.findViewById(R.id.privacyTv);
      if (privacyTv == null) {
        missingId = "privacyTv";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentPrivacyAgreeStep2Binding((LinearLayout) rootView, agreeTv, notAgreeTv,
          privacyTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
