/*
 * Gives typed access to the ui_text_explain layout: a ConstraintLayout root holding two TextViews
 * and a LinearLayout. bind looks them up by the layout IDs explan_1, explan_2 and explan_3, stores
 * them under the field names explan1, explan2 and explan3, and throws at the first missing one.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiTextExplainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView explan1;

    @NonNull
    public final LinearLayout explan2;

    @NonNull
    public final TextView explan3;

    /**
     * Only bind calls this, after all three children are found.
     */
    private UiTextExplainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView explan1,
            @NonNull LinearLayout explan2, @NonNull TextView explan3) {
        this.rootView = rootView;
        this.explan1 = explan1;
        this.explan2 = explan2;
        this.explan3 = explan3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiTextExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiTextExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; parent shapes layout params and attachment happens below
        // on request.
        View root = inflater.inflate(R.layout.ui_text_explain, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiTextExplainBinding bind(@NonNull View rootView) {
        // Keeps the current ID so the error path names the view that was not found.
        int id;
        missingId: {
            id = R.id.explan_1;
            TextView explan1 = ViewBindings.findChildViewById(rootView, id);
            if (explan1 == null) {
                break missingId;
            }

            id = R.id.explan_2;
            LinearLayout explan2 = ViewBindings.findChildViewById(rootView, id);
            if (explan2 == null) {
                break missingId;
            }

            id = R.id.explan_3;
            TextView explan3 = ViewBindings.findChildViewById(rootView, id);
            if (explan3 == null) {
                break missingId;
            }

            return new UiTextExplainBinding((ConstraintLayout) rootView, explan1, explan2, explan3);
        }
        // Reports the resource name of the missing ID, such as id/explan_2, rather than the field
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
