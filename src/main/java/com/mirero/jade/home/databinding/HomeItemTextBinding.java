/*
 * Binds a layout whose root is itself a single TextView, so the inflate overloads and bind need no
 * child lookups and the one view serves as both root and text.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mirero.jade.home.R;

public final class HomeItemTextBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView text;

    private HomeItemTextBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static HomeItemTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeItemTextBinding bind(View rootView) {
        // With no children to search, a null root is the only failure checked; a root that is not
        // a TextView fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        // Both arguments are the same view, so text and getRoot() always refer to one object.
        return new HomeItemTextBinding(textView, textView);
    }
}
