/*
 * Row for view type 5 that holds a horizontal RecyclerView of live cards. On first bind it
 * attaches a LiveHorAdapter and a spacing decoration. After that it pushes the HomeBean's lives
 * into that adapter.
 */
package com.mirero.jade.home.adapter.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.HomeBean;

public class LiveHorProvider extends BaseItemProvider<HomeBean> {
    @Override
    public int getLayoutId() {
        return R.layout.home_item_live;
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeBean homeBean) {
        RecyclerView live = baseViewHolder.getView(R.id.recyclerView);
        // A new layout manager is set on every bind, including rebinds of a recycled row.
        live.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The inner adapter and decoration are made once per list view, so the decoration is not
        // stacked on rebinds.
        if (live.getAdapter() == null) {
            live.setAdapter(new LiveHorAdapter());
            live.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Spacing result: the first card gets a 12dp left margin, the last card gets
                    // 6dp left and 12dp right, and middle cards get 6dp left. With a single card
                    // only the first branch applies, so it has no right margin.
                    int itemPosition = parent.getChildAdapterPosition(view);
                    if (itemPosition == 0) {
                        outRect.left = SizeUtils.dp2px(12);
                    } else if (itemPosition == ((LiveHorAdapter) parent.getAdapter()).getData().size() - 1) {
                        outRect.left = SizeUtils.dp2px(6);
                        outRect.right = SizeUtils.dp2px(12);
                    } else {
                        outRect.left = SizeUtils.dp2px(6);
                    }
                }
            });
        }
        // When lives is null, the inner adapter keeps whatever data it already had.
        if (homeBean.getLives() != null)
            ((LiveHorAdapter) live.getAdapter()).setNewData(homeBean.getLives());
    }

    @Override
    public int getItemViewType() {
        return 5;
    }
}
