/*
 * Feeds a RecyclerView an endless strip of image tiles taken from a fixed list of LoginImgBean
 * entries. getItemCount reports Integer.MAX_VALUE, and onBindViewHolder folds each adapter
 * position back into the list with a modulo, so the list repeats end to end. Each tile is half the
 * app screen width wide, and its height comes from the entry's width-to-height ratio.
 */
package com.mirero.jade.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.login.R;
import com.mirero.jade.login.bean.LoginImgBean;

import java.util.List;

import timber.log.Timber;

public class LoginScrollAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<LoginImgBean> mDataList;
    private Context mContext;

    public LoginScrollAdapter(Context context, List<LoginImgBean> dataList) {
        mDataList = dataList;
        mContext = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.login_item_img, parent, false);
        return new BaseViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Timber.d("position---" + position);
        // Wraps the position so the list repeats: with 20 entries, position 45 binds entry 5.
        position = position % mDataList.size();
        try {
            ImageView imageView = holder.getView(R.id.loginItemIv);
            int screenWidth = ScreenUtils.getAppScreenWidth() / 2;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Height is the half width divided by the ratio. With a 1080 px screen the width is
            // 540, and a ratio of 750/1126 ≈ 0.666 gives a height of about 810 px.
            layoutParams.height = (int) (screenWidth / mDataList.get(position).getRatio());
            layoutParams.width = screenWidth;
            imageView.setLayoutParams(layoutParams);
            // The drawable is set as the background, so it is drawn to the view's computed bounds.
            imageView.setBackgroundResource(mDataList.get(position).getDrawableId());
        } catch (Exception e) {
            Timber.d(e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
