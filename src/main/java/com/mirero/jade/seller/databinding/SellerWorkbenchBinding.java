/*
 * Binds the seller_workbench layout, a ConstraintLayout root with twenty-seven required child
 * views, including a TitleBar from com.mirero.jade.ui and a RecyclerView. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves every child by ID in the order the
 * fields are declared and constructs the binding only when none is missing. The afterSale,
 * waitPay, waitReceive and waitSend groups share one shape: a TextView, a tips TextView and a
 * RelativeLayout container. A missing ID stops binding with a NullPointerException naming it, so
 * layout and binding must agree on every ID.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

public final class SellerWorkbenchBinding implements ViewBinding {
    /**
     * The inflated or passed-in root, cast to ConstraintLayout in bind and returned by getRoot.
     * All child fields come from lookups beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView afterSaleTv;

    @NonNull
    public final TextView afterSaleTvTips;

    @NonNull
    public final RelativeLayout afterSaleVg;

    @NonNull
    public final ImageView btnPublish;

    @NonNull
    public final ImageView imgShopLogo;

    @NonNull
    public final TextView mineOrderView;

    /**
     * Found by ID only. Nothing in this class sets an adapter or layout manager on it, so whoever
     * uses the binding has to configure it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View specView;

    /**
     * Custom view from com.mirero.jade.ui. The view carrying R.id.titleBar in the layout must be a
     * TitleBar or a subclass, or the assignment in bind fails.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvRights0;

    @NonNull
    public final TextView tvRights1;

    @NonNull
    public final TextView tvShopFans;

    @NonNull
    public final TextView tvShopName;

    /**
     * A ConstraintLayout nested inside the ConstraintLayout root. This one is resolved by lookup,
     * while the root is resolved by cast.
     */
    @NonNull
    public final ConstraintLayout vgOrderList;

    @NonNull
    public final RelativeLayout vgShopInfo;

    @NonNull
    public final LinearLayout vgTools;

    @NonNull
    public final TextView waitPayTv;

    @NonNull
    public final TextView waitPayTvTips;

    @NonNull
    public final RelativeLayout waitPayVg;

    @NonNull
    public final TextView waitReceiveTv;

    @NonNull
    public final TextView waitReceiveTvTips;

    @NonNull
    public final RelativeLayout waitReceiveVg;

    @NonNull
    public final TextView waitSendTv;

    @NonNull
    public final TextView waitSendTvTips;

    @NonNull
    public final RelativeLayout waitSendVg;

    @NonNull
    public final TextView watchAllOrderTv;

    @NonNull
    public final TextView workImTv;

    /**
     * Private, so instances come only from bind, which ensures every argument is non-null.
     * Argument order must match the call in bind, since many parameters share the TextView type
     * and a swap would still compile.
     */
    private SellerWorkbenchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView afterSaleTv,
            @NonNull TextView afterSaleTvTips, @NonNull RelativeLayout afterSaleVg, @NonNull ImageView btnPublish,
            @NonNull ImageView imgShopLogo, @NonNull TextView mineOrderView, @NonNull RecyclerView recyclerView,
            @NonNull View specView, @NonNull TitleBar titleBar, @NonNull TextView tvRights0,
            @NonNull TextView tvRights1, @NonNull TextView tvShopFans, @NonNull TextView tvShopName,
            @NonNull ConstraintLayout vgOrderList, @NonNull RelativeLayout vgShopInfo, @NonNull LinearLayout vgTools,
            @NonNull TextView waitPayTv, @NonNull TextView waitPayTvTips, @NonNull RelativeLayout waitPayVg,
            @NonNull TextView waitReceiveTv, @NonNull TextView waitReceiveTvTips,
            @NonNull RelativeLayout waitReceiveVg, @NonNull TextView waitSendTv, @NonNull TextView waitSendTvTips,
            @NonNull RelativeLayout waitSendVg, @NonNull TextView watchAllOrderTv, @NonNull TextView workImTv) {
        this.rootView = rootView;
        this.afterSaleTv = afterSaleTv;
        this.afterSaleTvTips = afterSaleTvTips;
        this.afterSaleVg = afterSaleVg;
        this.btnPublish = btnPublish;
        this.imgShopLogo = imgShopLogo;
        this.mineOrderView = mineOrderView;
        this.recyclerView = recyclerView;
        this.specView = specView;
        this.titleBar = titleBar;
        this.tvRights0 = tvRights0;
        this.tvRights1 = tvRights1;
        this.tvShopFans = tvShopFans;
        this.tvShopName = tvShopName;
        this.vgOrderList = vgOrderList;
        this.vgShopInfo = vgShopInfo;
        this.vgTools = vgTools;
        this.waitPayTv = waitPayTv;
        this.waitPayTvTips = waitPayTvTips;
        this.waitPayVg = waitPayVg;
        this.waitReceiveTv = waitReceiveTv;
        this.waitReceiveTvTips = waitReceiveTvTips;
        this.waitReceiveVg = waitReceiveVg;
        this.waitSendTv = waitSendTv;
        this.waitSendTvTips = waitSendTvTips;
        this.waitSendVg = waitSendVg;
        this.watchAllOrderTv = watchAllOrderTv;
        this.workImTv = workImTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout instance on every call; the binding never replaces it.
        return rootView;
    }

    @NonNull
    public static SellerWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellerWorkbenchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false is passed even when attaching, because inflate with attach true would
        // return parent instead of the inflated root that bind expects. parent still supplies
        // layout params, and attachToParent true needs it non-null.
        View root = inflater.inflate(R.layout.seller_workbench, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellerWorkbenchBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out and reports its ID.
        int id;
        missingId: {
            // Each step stores the ID before the lookup, so a break leaves id pointing at the
            // failing view. For example, if the first eight views are found but titleBar is not,
            // id equals R.id.titleBar and the remaining eighteen lookups are skipped.
            id = R.id.afterSaleTv;
            TextView afterSaleTv = ViewBindings.findChildViewById(rootView, id);
            if (afterSaleTv == null) {
                break missingId;
            }

            id = R.id.afterSaleTvTips;
            TextView afterSaleTvTips = ViewBindings.findChildViewById(rootView, id);
            if (afterSaleTvTips == null) {
                break missingId;
            }

            id = R.id.afterSaleVg;
            RelativeLayout afterSaleVg = ViewBindings.findChildViewById(rootView, id);
            if (afterSaleVg == null) {
                break missingId;
            }

            id = R.id.btnPublish;
            ImageView btnPublish = ViewBindings.findChildViewById(rootView, id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.imgShopLogo;
            ImageView imgShopLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgShopLogo == null) {
                break missingId;
            }

            id = R.id.mineOrderView;
            TextView mineOrderView = ViewBindings.findChildViewById(rootView, id);
            if (mineOrderView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The generic lookup is assigned to RecyclerView, so the view under this ID must be a
            // RecyclerView or subclass for bind to succeed.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.specView;
            // Declared as plain View, so whatever view type carries this ID binds without a cast
            // failure.
            View specView = ViewBindings.findChildViewById(rootView, id);
            if (specView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            // The generic lookup casts to TitleBar on assignment. A view of another type under
            // this ID throws ClassCastException instead of the missing-ID NullPointerException.
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvRights0;
            TextView tvRights0 = ViewBindings.findChildViewById(rootView, id);
            if (tvRights0 == null) {
                break missingId;
            }

            id = R.id.tvRights1;
            TextView tvRights1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRights1 == null) {
                break missingId;
            }

            id = R.id.tvShopFans;
            TextView tvShopFans = ViewBindings.findChildViewById(rootView, id);
            if (tvShopFans == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.vgOrderList;
            ConstraintLayout vgOrderList = ViewBindings.findChildViewById(rootView, id);
            if (vgOrderList == null) {
                break missingId;
            }

            id = R.id.vgShopInfo;
            RelativeLayout vgShopInfo = ViewBindings.findChildViewById(rootView, id);
            if (vgShopInfo == null) {
                break missingId;
            }

            id = R.id.vgTools;
            LinearLayout vgTools = ViewBindings.findChildViewById(rootView, id);
            if (vgTools == null) {
                break missingId;
            }

            id = R.id.waitPayTv;
            // Each group is checked as three separate IDs, so a layout that drops only the tips
            // TextView still fails binding.
            TextView waitPayTv = ViewBindings.findChildViewById(rootView, id);
            if (waitPayTv == null) {
                break missingId;
            }

            id = R.id.waitPayTvTips;
            TextView waitPayTvTips = ViewBindings.findChildViewById(rootView, id);
            if (waitPayTvTips == null) {
                break missingId;
            }

            id = R.id.waitPayVg;
            RelativeLayout waitPayVg = ViewBindings.findChildViewById(rootView, id);
            if (waitPayVg == null) {
                break missingId;
            }

            id = R.id.waitReceiveTv;
            TextView waitReceiveTv = ViewBindings.findChildViewById(rootView, id);
            if (waitReceiveTv == null) {
                break missingId;
            }

            id = R.id.waitReceiveTvTips;
            TextView waitReceiveTvTips = ViewBindings.findChildViewById(rootView, id);
            if (waitReceiveTvTips == null) {
                break missingId;
            }

            id = R.id.waitReceiveVg;
            RelativeLayout waitReceiveVg = ViewBindings.findChildViewById(rootView, id);
            if (waitReceiveVg == null) {
                break missingId;
            }

            id = R.id.waitSendTv;
            TextView waitSendTv = ViewBindings.findChildViewById(rootView, id);
            if (waitSendTv == null) {
                break missingId;
            }

            id = R.id.waitSendTvTips;
            TextView waitSendTvTips = ViewBindings.findChildViewById(rootView, id);
            if (waitSendTvTips == null) {
                break missingId;
            }

            id = R.id.waitSendVg;
            RelativeLayout waitSendVg = ViewBindings.findChildViewById(rootView, id);
            if (waitSendVg == null) {
                break missingId;
            }

            // To add a view, add a field, a constructor parameter, a lookup in this sequence and
            // an argument in the constructor call below, all in matching positions.
            id = R.id.watchAllOrderTv;
            TextView watchAllOrderTv = ViewBindings.findChildViewById(rootView, id);
            if (watchAllOrderTv == null) {
                break missingId;
            }

            id = R.id.workImTv;
            TextView workImTv = ViewBindings.findChildViewById(rootView, id);
            if (workImTv == null) {
                break missingId;
            }

            // Reached only when all 27 lookups returned views. The root is cast only now, so a
            // missing child is always reported before a wrong root type.
            return new SellerWorkbenchBinding((ConstraintLayout) rootView, afterSaleTv, afterSaleTvTips,
                    afterSaleVg, btnPublish, imgShopLogo, mineOrderView, recyclerView, specView, titleBar, tvRights0,
                    tvRights1, tvShopFans, tvShopName, vgOrderList, vgShopInfo, vgTools, waitPayTv, waitPayTvTips,
                    waitPayVg, waitReceiveTv, waitReceiveTvTips, waitReceiveVg, waitSendTv, waitSendTvTips, waitSendVg,
                    watchAllOrderTv, workImTv);
        }
        // Only reached through a break, with id still holding the ID whose lookup returned null.
        // getResourceName turns it into package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
