/*
 * Shows the anchor's chosen goods as a four-column grid whose first cell is an add tile and whose
 * other cells are goods. mDataList is the list behind the adapter: index 0 holds the placeholder
 * built by createAddData, and the entries after it are the selection. Tapping the add tile opens
 * ChooseGoodsDialog with a copy of the current selection, the dialog's callbacks rebuild the list
 * and the header count, and delete icons remove single entries. setRoomId must be called before
 * the add tile is tapped, because the dialog is created there, and getSelectData returns the
 * selection without the placeholder.
 */
package com.mirero.jade.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.live.R;
import com.mirero.jade.live.bean.LiveGoodsBean;
import com.mirero.jade.live.databinding.LiveChooseSortGoodsViewBinding;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ChooseGoodsView extends FrameLayout {

    private ChooseAdapter mAdapter;
    private LiveChooseSortGoodsViewBinding mBinding;
    /**
     * Created only by setRoomId and null until then.
     */
    private ChooseGoodsDialog mChooseDialog;
    /**
     * Each rebuild in this class puts the add placeholder at index 0, so selected goods start at
     * index 1 and the selected count is size minus one.
     */
    private List<LiveGoodsBean> mDataList = new ArrayList<>();
    private String mRoomId;

    public ChooseGoodsView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ChooseGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseGoodsView(@NonNull Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor: inflates the binding, attaches its root to this frame and sets
     * up the grid. It then seeds the list with only the placeholder, so the grid starts with one
     * cell.
     */
    private void initView(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = LiveChooseSortGoodsViewBinding.inflate(inflater);
        addView(mBinding.getRoot());
        initRv();
        mDataList.add(createAddData());
        mAdapter.setNewData(mDataList);
    }

    private void initRv() {
        // Four columns, vertical scrolling, not reversed.
        mBinding.chooseRv.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        mAdapter = new ChooseAdapter();
        mBinding.chooseRv.setAdapter(mAdapter);
        // Drag handling lives in ChooseGoodsDragCallback, which is given the adapter, and the
        // ItemTouchHelper connects it to touch events on this grid.
        ChooseGoodsDragCallback chooseGoodsDragCallback = new ChooseGoodsDragCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(chooseGoodsDragCallback);
        itemTouchHelper.attachToRecyclerView(mBinding.chooseRv);

        // Registers the delete icon so that taps on it reach the child click listener instead of
        // the item click listener.
        mAdapter.addChildClickViewIds(R.id.deleteChooseGoods);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile at position 0 reacts, and taps on goods cells do nothing.
                if (position == 0) {
                    // Copies everything after the placeholder so the dialog gets the current
                    // selection. With only the placeholder present, subList(1, 1) gives an empty
                    // list.
                    List<LiveGoodsBean> chooseData =
                            new ArrayList<>(mDataList.subList(1, mDataList.size()));
                    mChooseDialog.show(chooseData);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.deleteChooseGoods) {
                    // Removes the tapped entry and notifies only that row. For example, a
                    // placeholder plus three goods gives size 4, and after one removal the size is
                    // 3, so the header count becomes 2.
                    mDataList.remove(position);
                    adapter.notifyItemRemoved(position);
                    refreshTitle(mDataList.size() - 1);
                }
            }
        });
    }

    /**
     * Builds the dialog for the current room id and hooks up both callbacks. Calling setRoomId
     * again replaces the previous dialog.
     */
    private void initChooseDialog() {
        mChooseDialog = ChooseGoodsDialog.getLivePreviewDialog(getContext(), mRoomId);
        mChooseDialog.setListener(new ChooseGoodsDialog.OnChooseGoodsListener() {
            @Override
            public void onChooseGoods(List<LiveGoodsBean> chooseData) {
                // A confirmed choice replaces the whole selection, and the count is then taken
                // from the rebuilt list.
                addSelectGoods(chooseData);
                refreshTitle(mDataList.size() - 1);
            }

            @Override
            public void onClearGoods() {
                // Clearing rebuilds the list with only the placeholder, so the header goes back to
                // its default text.
                addSelectGoods(new ArrayList<>());
                refreshTitle(0);
            }
        });
    }

    /**
     * A count of zero shows the live_choose_shop string resource. Any other count is joined
     * between the fixed escaped prefix and suffix.
     */
    private void refreshTitle(int count) {
        mBinding.chooseShopDesc.setText(count == 0 ? getContext().getString(R.string.live_choose_shop) : "\u5546\u54c1\uff08" + count + "\uff09");
    }

    /**
     * Rebuilds the list in place, placeholder first and then the chosen goods in the given order,
     * and redraws the whole grid. Any exception is caught and its message logged at debug level,
     * which leaves the list as far as the rebuild got.
     */
    private void addSelectGoods(List<LiveGoodsBean> chooseData) {
        try {
            mDataList.clear();
            mDataList.add(createAddData());
            mDataList.addAll(chooseData);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Timber.d(e.getMessage());
        }
    }

    private LiveGoodsBean createAddData() {
        LiveGoodsBean liveGoodsBean = new LiveGoodsBean();
        liveGoodsBean.setType(ChooseAdapter.TYPE_ADD);
        return liveGoodsBean;
    }

    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
        initChooseDialog();
    }

    /**
     * Returns a new list of the entries after the placeholder, in their current grid order.
     */
    public List<LiveGoodsBean> getSelectData() {
        return new ArrayList<>(mDataList.subList(1, mDataList.size()));
    }

    /**
     * Two view types over LiveGoodsBean: the add tile and a goods cell.
     */
    public class ChooseAdapter extends BaseMultiItemQuickAdapter<LiveGoodsBean
            , BaseViewHolder> {
        private static final int TYPE_GOODS = 1;

        public ChooseAdapter() {
            addItemType(TYPE_ADD, R.layout.live_item_choose_goods_add);
            addItemType(TYPE_GOODS, R.layout.live_item_choose_goods);
        }

        @Override
        protected int getDefItemViewType(int position) {
            // Any item whose type is not TYPE_ADD (0) maps to TYPE_GOODS (1), so beans with other
            // type values still use the goods layout.
            return getData().get(position).getItemType() == TYPE_ADD ? TYPE_ADD : TYPE_GOODS;
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveGoodsBean item) {
            // The add tile's layout takes no data, so only goods cells are bound: the image with
            // rounded top corners and a placeholder drawable, then the title and the price.
            if (item.getItemType() != TYPE_ADD) {
                ImageView chooseGoodsIv =
                        helper.getView(R.id.chooseGoodsIv);
                TextView chooseGoodsName =
                        helper.getView(R.id.chooseGoodsName);
                TextView chooseGoodsPrice =
                        helper.getView(R.id.chooseGoodsPrice);
                GlideUtil.loadImageTopRound(item.getImage(), chooseGoodsIv, 2,
                        com.mirero.jade.ui.R.drawable.ui_placeholder_3x4);
                chooseGoodsName.setText(item.getTitle());
                chooseGoodsPrice.setText(item.getPrice());
            }
        }

        public static final int TYPE_ADD = 0;
    }
}
