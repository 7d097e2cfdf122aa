/*
 * Ties the base_dialog_item layout to typed fields. inflate builds the view tree, and bind looks
 * up the cancel text and the recycler by id, returning a binding whose root is the LinearLayout.
 * bind throws a NullPointerException naming the first missing id, and the cast fails if the root
 * is not a LinearLayout.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

/**
 * Binds the base_dialog_item layout: a list of choices with a cancel text below it.
 */
public final class BaseDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView recycler;

  private BaseDialogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build layout params, and the view is added by hand when asked;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.base_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so when the labeled break leaves the block, id names
    // the view that was missing.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new BaseDialogItemBinding((LinearLayout) rootView, cancel, recycler);
    }
    // getResourceName gives the full package:type/name form, used only for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
