/*
 * Binds the privacy-agreement fragment layout to typed fields. `inflate` turns the layout resource
 * into a view tree and hands it to `bind`, which looks up the three required text views by id and
 * wraps them together with the `LinearLayout` root. If any of those views is missing, `bind`
 * throws a `NullPointerException` naming the resource, so this class and the layout must stay in
 * step.
 */
package com.mirero.jade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.R;

public final class FragmentPrivacyAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView notAgreeTv;

  @NonNull
  public final TextView privacyTv;

  private FragmentPrivacyAgreeBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
      @NonNull TextView notAgreeTv, @NonNull TextView privacyTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.notAgreeTv = notAgreeTv;
    this.privacyTv = privacyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done separately by
    // `addView`, which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_privacy_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyAgreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in `id` before searching, so a break leaves `id` at the first view
    // not found, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.agreeTv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.notAgreeTv;
      TextView notAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (notAgreeTv == null) {
        break missingId;
      }

      id = R.id.privacyTv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a `LinearLayout`; any other root type throws
      // `ClassCastException` here.
      return new FragmentPrivacyAgreeBinding((LinearLayout) rootView, agreeTv, notAgreeTv,
          privacyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
