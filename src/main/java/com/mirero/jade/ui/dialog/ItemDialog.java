/*
 * A bottom dialog that lists plain strings in a RecyclerView and has a cancel button. Callers
 * supply the strings with setData and react to taps with setItemClickListener. Each row shows its
 * text and a divider, and the divider is hidden on the last row.
 */
package com.mirero.jade.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.databinding.BaseDialogItemBinding;

import java.util.List;

public class ItemDialog extends BaseBottomDialog {

    private BaseDialogItemBinding mBinding;
    private ItemAdapter mAdapter;

    public ItemDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = BaseDialogItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The adapter is created here, so setItemClickListener works even before setData attaches
        // the adapter to the list.
        mAdapter = new ItemAdapter(R.layout.base_dialog_item_view);
        mBinding.cancel.setOnClickListener(view -> dismiss());
    }

    public void setData(List<String> data) {
        // Every call sets a new layout manager, attaches the adapter again and replaces its data.
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recycler.setAdapter(mAdapter);
        mAdapter.setNewData(data);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }


    static class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.itemText, item);
            // The position is looked up from the item string. For example, with three items, the
            // row at index 2 equals size minus one and gets no divider.
            boolean isLastItem = (getItemPosition(item) == getData().size() - 1);
            helper.setVisible(R.id.line, !isLastItem);
        }
    }

}
