/*
 * Holds typed references to the views of the order_confirm_activity layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind finds each required
 * child by id, wraps the included cell_order_confirm view in its own CellOrderConfirmBinding, and
 * hands everything to the private constructor. If any id is absent it throws with the resource
 * name of that view instead of returning a partial binding.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.widget.NetWorkErrView;

public final class OrderConfirmActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bargainPriceTv;

    @NonNull
    public final RelativeLayout bargainView;

    @NonNull
    public final ConstraintLayout bottomView;

    /**
     * This field holds a nested binding rather than a view, so the cell's own views are reached
     * through its fields, not through findViewById on this root.
     */
    @NonNull
    public final CellOrderConfirmBinding cellOrderConfirm;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView couponTv;

    @NonNull
    public final RelativeLayout couponVg;

    /**
     * Field names are camel-case forms of the layout ids, so empty_view becomes emptyView and
     * tv_address becomes tvAddress. Renaming an id in the XML therefore renames the field that
     * callers use.
     */
    @NonNull
    public final NetWorkErrView emptyView;

    @NonNull
    public final ImageView imgLocation;

    @NonNull
    public final LinearLayout noticeLl;

    @NonNull
    public final TextView noticeTv;

    @NonNull
    public final TextView payBtnTv;

    @NonNull
    public final FrameLayout payBtnView;

    @NonNull
    public final TextView payOtherTv;

    @NonNull
    public final RelativeLayout payOtherView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView totalPriceTv;

    @NonNull
    public final TextView totalTv;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final RelativeLayout vgCellAddress;

    @NonNull
    public final LinearLayout workView;

    private OrderConfirmActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bargainPriceTv,
            @NonNull RelativeLayout bargainView, @NonNull ConstraintLayout bottomView,
            @NonNull CellOrderConfirmBinding cellOrderConfirm, @NonNull AppCompatCheckBox checkBox,
            @NonNull TextView couponTv, @NonNull RelativeLayout couponVg, @NonNull NetWorkErrView emptyView,
            @NonNull ImageView imgLocation, @NonNull LinearLayout noticeLl, @NonNull TextView noticeTv,
            @NonNull TextView payBtnTv, @NonNull FrameLayout payBtnView, @NonNull TextView payOtherTv,
            @NonNull RelativeLayout payOtherView, @NonNull TitleBar titleBar, @NonNull TextView totalPriceTv,
            @NonNull TextView totalTv, @NonNull TextView tvAddress, @NonNull TextView tvName,
            @NonNull TextView tvPhone, @NonNull RelativeLayout vgCellAddress, @NonNull LinearLayout workView) {
        this.rootView = rootView;
        this.bargainPriceTv = bargainPriceTv;
        this.bargainView = bargainView;
        this.bottomView = bottomView;
        this.cellOrderConfirm = cellOrderConfirm;
        this.checkBox = checkBox;
        this.couponTv = couponTv;
        this.couponVg = couponVg;
        this.emptyView = emptyView;
        this.imgLocation = imgLocation;
        this.noticeLl = noticeLl;
        this.noticeTv = noticeTv;
        this.payBtnTv = payBtnTv;
        this.payBtnView = payBtnView;
        this.payOtherTv = payOtherTv;
        this.payOtherView = payOtherView;
        this.titleBar = titleBar;
        this.totalPriceTv = totalPriceTv;
        this.totalTv = totalTv;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.vgCellAddress = vgCellAddress;
        this.workView = workView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the view that bind received, cast to ConstraintLayout, so it can be passed
        // directly to setContentView or added to a container.
        return rootView;
    }

    @NonNull
    public static OrderConfirmActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root is detached. The caller must
        // still add getRoot to a window or container before anything is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderConfirmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, so inflate returns the layout's own root rather than the
        // parent. When attachToParent is true the parent must be non-null, because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.order_confirm_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths bind the root themselves, so a layout missing a required id fails
        // here with the same exception as a direct bind call.
        return bind(root);
    }

    @NonNull
    public static OrderConfirmActivityBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block can be left early only by break. The code after it therefore runs only
        // when a lookup failed, and id still holds the id that failed.
        missingId: {
            // Lookups run in field order and stop at the first null. If both bargainPriceTv and
            // tv_phone were missing, only bargainPriceTv would be reported.
            id = R.id.bargainPriceTv;
            TextView bargainPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (bargainPriceTv == null) {
                break missingId;
            }

            id = R.id.bargainView;
            RelativeLayout bargainView = ViewBindings.findChildViewById(rootView, id);
            if (bargainView == null) {
                break missingId;
            }

            id = R.id.bottomView;
            ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.cell_order_confirm;
            // The included cell is found as a plain View because only its root matters here. It is
            // wrapped in CellOrderConfirmBinding before the search goes on, so the nested binding
            // exists before the outer one is built.
            View cellOrderConfirm = ViewBindings.findChildViewById(rootView, id);
            if (cellOrderConfirm == null) {
                break missingId;
            }
            CellOrderConfirmBinding binding_cellOrderConfirm = CellOrderConfirmBinding.bind(cellOrderConfirm);

            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.couponTv;
            TextView couponTv = ViewBindings.findChildViewById(rootView, id);
            if (couponTv == null) {
                break missingId;
            }

            id = R.id.couponVg;
            RelativeLayout couponVg = ViewBindings.findChildViewById(rootView, id);
            if (couponVg == null) {
                break missingId;
            }

            id = R.id.empty_view;
            NetWorkErrView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.img_location;
            ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
            if (imgLocation == null) {
                break missingId;
            }

            id = R.id.noticeLl;
            LinearLayout noticeLl = ViewBindings.findChildViewById(rootView, id);
            if (noticeLl == null) {
                break missingId;
            }

            id = R.id.noticeTv;
            TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
            if (noticeTv == null) {
                break missingId;
            }

            id = R.id.payBtnTv;
            TextView payBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (payBtnTv == null) {
                break missingId;
            }

            id = R.id.payBtnView;
            FrameLayout payBtnView = ViewBindings.findChildViewById(rootView, id);
            if (payBtnView == null) {
                break missingId;
            }

            id = R.id.payOtherTv;
            TextView payOtherTv = ViewBindings.findChildViewById(rootView, id);
            if (payOtherTv == null) {
                break missingId;
            }

            id = R.id.payOtherView;
            RelativeLayout payOtherView = ViewBindings.findChildViewById(rootView, id);
            if (payOtherView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.totalPriceTv;
            TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceTv == null) {
                break missingId;
            }

            id = R.id.totalTv;
            TextView totalTv = ViewBindings.findChildViewById(rootView, id);
            if (totalTv == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.vgCellAddress;
            RelativeLayout vgCellAddress = ViewBindings.findChildViewById(rootView, id);
            if (vgCellAddress == null) {
                break missingId;
            }

            id = R.id.work_view;
            LinearLayout workView = ViewBindings.findChildViewById(rootView, id);
            if (workView == null) {
                break missingId;
            }

            // The cast requires the passed root to be a ConstraintLayout. If bind is handed some
            // other view type that still contains all these ids, it fails with a
            // ClassCastException instead of the missing-view exception.
            return new OrderConfirmActivityBinding((ConstraintLayout) rootView, bargainPriceTv, bargainView,
                    bottomView, binding_cellOrderConfirm, checkBox, couponTv, couponVg, emptyView, imgLocation,
                    noticeLl, noticeTv, payBtnTv, payBtnView, payOtherTv, payOtherView, titleBar, totalPriceTv, totalTv,
                    tvAddress, tvName, tvPhone, vgCellAddress, workView);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name. For
        // example, a missing tv_phone is reported as the package name followed by :id/tv_phone,
        // not as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is used because the failure means a required non-null view was
        // absent. The message carries the resource name so the broken layout can be found without
        // a debugger.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
