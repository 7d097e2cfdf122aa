/*
 * Holds the single TextView of the fragment_home layout, whose root is a LinearLayout; inflate
 * loads the layout, and bind looks up that view by id and throws an exception naming the id if it
 * is absent.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the resource id text_home; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView textHome;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView textHome) {
    this.rootView = rootView;
    this.textHome = textHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is of another type.
      return new FragmentHomeBinding((LinearLayout) rootView, textHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
