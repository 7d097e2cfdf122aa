/*
 * Shows a vertical list of live-stream goods, with each row a SeckillGoodsView bound by the nested
 * LiveGoodsAdapter. The view and its adapter share one list object, so setNewData and removeGoods
 * edit that list in place and then notify the adapter. setType chooses how rows bind: business
 * mode hands each row the remove callback, and any other mode binds the client view without it. A
 * row's removal report reaches the listener built in init, which passes the LiveGoodsBean and its
 * getType() to the OnGoodsRemovedListener; the list itself changes only when removeGoods is
 * called.
 */
package com.mirero.jade.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.mirero.jade.live.bean.LiveGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecyclerView extends RecyclerView {

    /**
     * Backing list handed by reference to the adapter; change its contents, never reassign the
     * field, or the adapter keeps reading the old list.
     */
    List<LiveGoodsBean> mLiveGoodList = new ArrayList<>();
    private LiveGoodsAdapter mAdapter;
    private OnGoodsRemovedListener onGoodsRemovedListener;

    public GoodsRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public GoodsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Rows report removals as Object, so only a LiveGoodsBean is forwarded, and only once a
        // listener has been set; otherwise the report is dropped.
        mAdapter = new LiveGoodsAdapter(getContext(), mLiveGoodList,
                new OnItemRemoveListener() {
                    @Override
                    public void onItemRemoved(Object data) {
                        if (data instanceof LiveGoodsBean && onGoodsRemovedListener != null) {
                            onGoodsRemovedListener.onGoodsRemoved(((LiveGoodsBean) data).getType(), (LiveGoodsBean) data);
                        }
                    }
                }
        );
        setLayoutManager(new LinearLayoutManager(context));

        setAdapter(mAdapter);
    }

    /**
     * The bean must already be in the list, matched by equals through indexOf; one index drives
     * both the removal and notifyItemRemoved so the adapter animates the matching row.
     */
    public void removeGoods(LiveGoodsBean removeGoods) {
        int removedIndex = mLiveGoodList.indexOf(removeGoods);
        mLiveGoodList.remove(removedIndex);
        mAdapter.notifyItemRemoved(removedIndex);
    }

    /**
     * Copies the given items into the shared list rather than keeping the caller's list, so later
     * edits by the caller don't reach the adapter until setNewData runs again.
     */
    public void setNewData(List<LiveGoodsBean> newGoodsList) {
        mLiveGoodList.clear();
        mLiveGoodList.addAll(newGoodsList);
        mAdapter.notifyDataSetChanged();
    }


    public static class LiveGoodsAdapter extends RecyclerSwipeAdapter<BaseViewHolder> {
        private final List<LiveGoodsBean> mListData;
        private final Context mContext;
        private final OnItemRemoveListener removeListener;
        private int mType;

        public LiveGoodsAdapter(Context context, List<LiveGoodsBean> listData, OnItemRemoveListener listener) {
            mListData = listData;
            mContext = context;
            removeListener = listener;
        }


        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Item types 1 and 2 both get a SeckillGoodsView; any other type gets a bare View that
            // onBindViewHolder leaves unbound.
            switch (viewType) {
                case 1:
                case 2:
                    return new BaseViewHolder(new SeckillGoodsView(mContext));
                default:
                    return new BaseViewHolder(new View(mContext));
            }
        }


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // mType is compared with LiveGoodsDialog.TYPE_BUSINESS_GOODS_LIST (2): that value
            // passes the remove listener into the row, and any other value, including the default
            // 0, binds client data.
            if (mListData.get(position).getItemType() == 1) {
                SeckillGoodsView seckillGoodsView = (SeckillGoodsView) holder.itemView;
                if (mType == LiveGoodsDialog.TYPE_BUSINESS_GOODS_LIST) {
                    seckillGoodsView.setBusinessData(mListData.get(position), removeListener);
                } else {
                    seckillGoodsView.setClientData(mListData.get(position));
                }
            } else if (mListData.get(position).getItemType() == 2) {
                SeckillGoodsView seckillGoodsView = (SeckillGoodsView) holder.itemView;
                if (mType == LiveGoodsDialog.TYPE_BUSINESS_GOODS_LIST) {
                    seckillGoodsView.setBusinessData(mListData.get(position), removeListener);
                } else {
                    seckillGoodsView.setClientData(mListData.get(position));
                }
            }
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return mListData.get(position).getItemType();
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }

        /**
         * Rebinds every row because each row's binding mode depends on mType.
         */
        public void setType(int showType) {
            mType = showType;
            notifyDataSetChanged();
        }
    }

    public void setType(int showType) {
        mAdapter.setType(showType);
    }

    public void setOnGoodsRemovedListener(OnGoodsRemovedListener onGoodsRemovedListener) {
        this.onGoodsRemovedListener = onGoodsRemovedListener;
    }

    public interface OnGoodsRemovedListener {
        void onGoodsRemoved(int type, LiveGoodsBean bean);
    }
}
