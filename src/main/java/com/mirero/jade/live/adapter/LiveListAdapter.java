/*
 * Lays out live-room cards for a two-column grid, each card a LiveItemView filled from a LiveBean.
 * The card size is computed once per adapter from the screen width. Each card gets margins from
 * getRect that depend on its column. Data changes go through setNewData, addData and clearData,
 * each with a matching notice, and taps pass the room and its current position to the listener.
 */
package com.mirero.jade.live.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mirero.jade.core.bean.LiveBean;
import com.mirero.jade.ui.widget.LiveItemView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.LiveViewHolder> {
    private List<LiveBean> mData = new ArrayList<>();
    private List<View> mHeaderViews = new ArrayList<>();
    /**
     * Half the screen width left after 30 dp of gaps; with a 1080 px screen at 3 px per dp this is
     * (1080 - 90) / 2 = 495 px.
     */
    private final int mWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / 2;
    private static final float ratio = 0.56f;
    /**
     * Height is the width divided by 0.56; for example, 495 / 0.56 = 883.9, truncated to 883 px.
     */
    private final int mHeight = (int) (mWidth / ratio);

    public void addHeaderView(View view) {
        if (view != null) {
            mHeaderViews.add(view);
            // Headers are kept in their own list but are not counted by getItemCount or bound, so
            // no row is inserted and only a general change is announced.
            notifyDataSetChanged();
        }
    }

    public void setNewData(List<LiveBean> data) {
        // Keeps the given list by reference, so later addData and clearData also change the
        // caller's list; null becomes a new empty list.
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addData(List<LiveBean> data) {
        if (data != null && !data.isEmpty()) {
            int previousSize = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(previousSize, data.size());
        }
    }

    public LiveBean getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void clearData() {
        int size = mData.size();
        mData.clear();
        if (size > 0) {
            notifyItemRangeRemoved(0, size);
        }
    }


    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(LiveBean liveBean, int position);
    }

    @Override
    public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is a LiveItemView (it inflates ui_live_item_view itself), which bind fills.
        return new LiveViewHolder(new LiveItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveViewHolder holder, int position) {
        LiveBean liveBean = mData.get(position);
        // A null entry is not bound and gets no click listener here.
        if (liveBean == null) return;

        holder.bind(liveBean, position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read when the tap happens, so it reflects moves after binding
                // and can be NO_POSITION for a removed card.
                mOnItemClickListener.onItemClick(liveBean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private Rect getRect(int position) {
        // Even positions are the left column and odd positions the right. Outer sides get 12 dp
        // and inner sides 3 dp, which leaves a 6 dp gap between columns. For example, position 3
        // gives left 3 dp, right 12 dp, top 0 and bottom 6 dp.
        int column = position % 2; // column is 0 or 1
        Timber.d("Position: " + position);
        Rect rect = new Rect();
        rect.bottom = SizeUtils.dp2px(6f);
        rect.top = 0;
        rect.right = column == 0 ? SizeUtils.dp2px(3f) : SizeUtils.dp2px(12f);
        rect.left = column == 0 ? SizeUtils.dp2px(12f) : SizeUtils.dp2px(3f);
        return rect;
    }

    public class LiveViewHolder extends RecyclerView.ViewHolder {
        public LiveViewHolder(LiveItemView view) {
            super(view);
        }

        public void bind(LiveBean liveBean, int position) {
            // The size and margins are set on the card's layout params first; then LiveItemView
            // gets the model plus the same size and a margin rect.
            setItemSizeAndMargin(position);
            LiveItemView.LiveListModel model = convertListModels(liveBean);
            if (itemView instanceof LiveItemView) {
                ((LiveItemView) itemView).setData(model);
                ((LiveItemView) itemView).setSize(mWidth, mHeight, getRect(getAdapterPosition()));
            }
        }

        /**
         * 设置Item的尺寸和间距
         */
        private void setItemSizeAndMargin(int position) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(mWidth, mHeight);
            } else {
                params.width = mWidth;
                params.height = mHeight;
            }
            itemView.setLayoutParams(params);

            Rect decoration = getRect(position);
            ViewGroup.MarginLayoutParams marginParams;
            // Reuses the existing margin params when the parent supplied them; otherwise it wraps
            // the size-only params so the margins can be set.
            if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                marginParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            } else {
                marginParams = new ViewGroup.MarginLayoutParams(params);
            }

            marginParams.leftMargin = decoration.left;
            marginParams.rightMargin = decoration.right;
            marginParams.topMargin = decoration.top;
            marginParams.bottomMargin = decoration.bottom;
            itemView.setLayoutParams(marginParams);
        }
    }

    private LiveItemView.LiveListModel convertListModels(LiveBean liveBean) {
        // The viewer count is shown as the number followed by a fixed suffix, and the fifth field
        // is always an empty string.
        return new LiveItemView.LiveListModel(liveBean.getOnlineMemberNum() + "人观看",
                liveBean.getCover(), liveBean.getShopAvatar(), liveBean.getShopName(), "",
                liveBean.getTitle(), liveBean.getCity()
        );
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
