/*
 * Binds the share_image_activity layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, and exposes six required children. The layout's ids use underscores, such as
 * img_close, while the fields use camel case, such as imgClose. Each field pairs with the id
 * looked up just before it in bind. inflate creates the hierarchy and delegates to bind, which
 * either returns a complete binding or throws for the first missing id.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class ShareImageActivityBinding implements ViewBinding {
    /**
     * The root LinearLayout; getRoot hands it out and the six public fields are views inside it.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imgClose;

    @androidx.annotation.NonNull
    public final ImageView imgQrcode;

    @androidx.annotation.NonNull
    public final TextView tvDes;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    /**
     * Typed as LinearLayout, as is vgWx, so the views under vg_url and vg_wx must be LinearLayouts
     * or bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final LinearLayout vgUrl;

    @androidx.annotation.NonNull
    public final LinearLayout vgWx;

    /**
     * Arguments arrive in the same order as the lookups in bind; the two ImageViews, two TextViews
     * and two LinearLayouts could each be swapped without a compile error.
     */
    private ShareImageActivityBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView imgClose,
            @androidx.annotation.NonNull ImageView imgQrcode,
            @androidx.annotation.NonNull TextView tvDes,
            @androidx.annotation.NonNull TextView tvTitle,
            @androidx.annotation.NonNull LinearLayout vgUrl,
            @androidx.annotation.NonNull LinearLayout vgWx) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgQrcode = imgQrcode;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
        this.vgUrl = vgUrl;
        this.vgWx = vgWx;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns LinearLayout, narrower than the View that ViewBinding declares, so callers can
        // use LinearLayout methods on the root without casting.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ShareImageActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ShareImageActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; the inflater never attaches with false,
        // leaving that to the check below.
        View root = inflater.inflate(R.layout.share_image_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ShareImageActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id being resolved so the code after the labeled block can report which view
        // was absent.
        int id;
        missingId:
        {
            // Looks up img_close, which ends up in the imgClose field; the other lookups follow
            // the same underscore-to-camel-case pairing.
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_qrcode;
            ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
            if (imgQrcode == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vg_url;
            LinearLayout vgUrl = ViewBindings.findChildViewById(rootView, id);
            if (vgUrl == null) {
                break missingId;
            }

            id = R.id.vg_wx;
            LinearLayout vgWx = ViewBindings.findChildViewById(rootView, id);
            if (vgWx == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; the same hierarchy bound through a
            // ConstraintLayout-rooted class would fail, and the reverse holds as well.
            return new ShareImageActivityBinding((LinearLayout) rootView, imgClose, imgQrcode,
                    tvDes, tvTitle, vgUrl, vgWx);
        }
        // Example: if only vg_wx is absent, the five earlier lookups succeed, id holds the vg_wx
        // id, and the message ends with a name of the form package:id/vg_wx.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
