/*
 * Binds AddressRequest rows into address_item_address. Each row shows the receiver, the phone, and
 * the province, city, district and street joined with no separator. The receiver's first character
 * fills the round name badge. Only the first row shows the divider view, and the default tag
 * appears only when isDefault is 1. The edit icon opens the edit screen with the row serialized to
 * JSON. LoadMoreModule lets BaseQuickAdapter attach its paging footer.
 */
package com.mirero.jade.ecbase.address.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.address.bean.AddressRequest;
import com.mirero.jade.service.ecbase.EcBaseRouter;

public class AddressAdapter extends BaseQuickAdapter<AddressRequest, BaseViewHolder> implements LoadMoreModule {


    public AddressAdapter() {
        super(R.layout.address_item_address);
    }

    @Override
    protected void convert(BaseViewHolder holder, final AddressRequest item) {
        String address = item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress();
        String receiver = item.getReceiver();
        holder.setText(R.id.nameReceiverTv, receiver)
                .setText(R.id.phoneTv, item.getReceiverPhone())
                .setText(R.id.addressTv, address);
        // substring(0, 1) throws on an empty string, so the badge letter is set only when a
        // receiver name exists.
        if (!StringUtils.isEmpty(receiver))
            holder.setText(R.id.lastNameTv, receiver.substring(0, 1));
        View firstLineView = holder.findView(R.id.firstSpecView);
        // Both branches set visibility because holders are recycled, and a row reused at position
        // 0 must not keep GONE.
        if (holder.getAdapterPosition() == 0) {
            firstLineView.setVisibility(View.VISIBLE);
        } else {
            firstLineView.setVisibility(View.GONE);
        }
        TextView defaultTv = holder.findView(R.id.defaultTv);
        if (item.getIsDefault() == 1) {
            defaultTv.setVisibility(View.VISIBLE);
        }else{
            defaultTv.setVisibility(View.GONE);
        }
        ImageView editAddressTv = holder.findView(R.id.editAddressTv);
        editAddressTv.setOnClickListener((View v) -> {
            // The cast requires the adapter's context to be an Activity. The edit screen gets the
            // whole row as JSON, not an id.
            EcBaseRouter.launchAddressEditActivity((Activity) getContext(), GsonUtils.toJson(item));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


}
