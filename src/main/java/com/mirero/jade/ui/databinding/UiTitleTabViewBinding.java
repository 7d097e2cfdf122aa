/*
 * Gives typed access to the ui_title_tab_view layout: a RelativeLayout root with an indicator view
 * and a text view, looked up by the IDs tab_item_indicator and tab_item_text. inflate builds the
 * tree and bind finds both children before building the instance, throwing with the resource name
 * of the first one missing.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiTitleTabViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View tabItemIndicator;

    @NonNull
    public final TextView tabItemText;

    /**
     * Only bind calls this, once both children are found.
     */
    private UiTitleTabViewBinding(@NonNull RelativeLayout rootView,
            @NonNull View tabItemIndicator, @NonNull TextView tabItemText) {
        this.rootView = rootView;
        this.tabItemIndicator = tabItemIndicator;
        this.tabItemText = tabItemText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiTitleTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent keeps the root detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiTitleTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; addView below does it on request, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.ui_title_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiTitleTabViewBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so a break can report it.
        int id;
        missingId: {
            id = R.id.tab_item_indicator;
            View tabItemIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabItemIndicator == null) {
                break missingId;
            }

            id = R.id.tab_item_text;
            TextView tabItemText = ViewBindings.findChildViewById(rootView, id);
            if (tabItemText == null) {
                break missingId;
            }

            return new UiTitleTabViewBinding((RelativeLayout) rootView, tabItemIndicator,
                    tabItemText);
        }
        // Names the missing ID by its resource name, such as id/tab_item_text, in the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
