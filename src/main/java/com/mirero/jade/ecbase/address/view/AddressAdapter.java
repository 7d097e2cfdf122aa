/*
 * Renders each `AddressRequest` as a row of `address_item_address`. A row shows the receiver, the
 * phone, the province, city, district and street joined without separators, and the receiver's
 * first character. It also shows a spacer on the first row, a default badge, and an edit button
 * that opens the edit screen with the address serialized to JSON. The adapter mixes in
 * `LoadMoreModule` for paging.
 */
package com.mirero.jade.ecbase.address.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.address.model.AddressRequest;
import com.mirero.jade.service.ecbase.EcBaseRouter;

/**
 * 地址列表
 */
public class AddressAdapter extends BaseQuickAdapter<AddressRequest, BaseViewHolder> implements LoadMoreModule {

    public AddressAdapter() {
        super(R.layout.address_item_address);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressRequest model) {
        String allAddressStr = model.getProvince() + model.getCity() + model.getDistrict() + model.getAddress();
        String receiver = model.getReceiver();
        holder
                .setText(R.id.nameReceiverTv, receiver)
                .setText(R.id.phoneTv, model.getReceiverPhone())
                .setText(R.id.addressTv,allAddressStr);

        // For an empty receiver this text view is not set, so a recycled row keeps the initial it
        // showed before.
        if (!StringUtils.isEmpty(receiver)){
            holder.setText(R.id.lastNameTv,receiver.substring(0, 1));
        }
        View firstSpecView = holder.findView(R.id.firstSpecView);
        // Only the row at adapter position 0 shows the spacer; every other row hides it, which
        // also resets recycled holders.
        if (holder.getAdapterPosition() == 0) {
            firstSpecView.setVisibility(View.VISIBLE);
        } else {
            firstSpecView.setVisibility(View.GONE);
        }

        TextView defaultTv = holder.findView(R.id.defaultTv);
        // Only the value 1 marks the default address; any other value hides the badge.
        if (model.getIsDefault() == 1) {
            defaultTv.setVisibility(View.VISIBLE);
        }else {
            defaultTv.setVisibility(View.GONE);
        }

        ImageView editAddressTv = holder.findView(R.id.editAddressTv);
        editAddressTv.setOnClickListener(v -> {
            // The adapter's context is cast to `Activity`, so the list must be hosted in an
            // activity context.
            EcBaseRouter.launchAddressEditActivity((Activity) getContext(), GsonUtils.toJson(model));
        });
    }

}
