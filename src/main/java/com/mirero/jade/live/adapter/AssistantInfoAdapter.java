/*
 * Binds StaffInfo entries into rows of the live_item_assistant_info layout through
 * BaseQuickAdapter, which calls convert for each row to set a white background, the avatar,
 * nickname, phone number and a visible divider.
 */
package com.mirero.jade.live.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.live.R;
import com.mirero.jade.live.bean.StaffInfo;

public class AssistantInfoAdapter extends BaseQuickAdapter<StaffInfo, BaseViewHolder> {

    public AssistantInfoAdapter() {
        super(R.layout.live_item_assistant_info);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, StaffInfo customerInfo) {
        baseViewHolder.itemView.setBackgroundColor(Color.WHITE);
        // When there is no avatar, the image view is not touched.
        if(customerInfo.getAvatar()!=null){
            GlideUtil.loadUserHead(customerInfo.getAvatar(),baseViewHolder.getView(R.id.userhead));
        }
        baseViewHolder.setText(R.id.nickName, customerInfo.getNickName());
        baseViewHolder.setText(R.id.phoneNum, customerInfo.getPhoneNum());
        baseViewHolder.setVisible(R.id.line,true);
    }
}
