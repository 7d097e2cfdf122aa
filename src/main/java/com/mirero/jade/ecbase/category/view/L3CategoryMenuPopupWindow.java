/*
 * A drop-down list of third-level categories. setData rebuilds one row per entry, with an extra
 * value-0 entry first, and keeps the row bindings so updateViews can recolor them. A row click
 * records its index, reports the entity through OnL3CategoryClickListener, highlights that row and
 * dismisses the window. mCurrentIndex is the only selection state, and each setData resets it to
 * the first row.
 */
package com.mirero.jade.ecbase.category.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.category.model.CategoryEntity;
import com.mirero.jade.ecbase.databinding.CategoryL3categoryItemBinding;
import com.mirero.jade.ecbase.databinding.CategoryL3categoryMenuBinding;

import java.util.ArrayList;
import java.util.List;

public class L3CategoryMenuPopupWindow extends PopupWindow {
    Context mContext;
    CategoryL3categoryMenuBinding mBinding;
    /**
     * Index into categoryL3categoryItemBindings of the highlighted row; 0 is the entry placed in
     * front of the list.
     */
    int mCurrentIndex;
    List<CategoryL3categoryItemBinding> categoryL3categoryItemBindings;
    OnL3CategoryClickListener mOnL3CategoryClickListener;

    public L3CategoryMenuPopupWindow(Context context) {
        super(context);
        this.mContext = context;

        initView(context);
    }

    private void initView(Context context) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mBinding = CategoryL3categoryMenuBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // the window, or Back, dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Rebuilding throws away the previous rows and selection. The extra entry is inserted into the
     * caller's own list, so that list must be mutable and keeps the extra element afterwards.
     */
    public void setData(List<CategoryEntity> list) {
        mCurrentIndex = 0;
        categoryL3categoryItemBindings = new ArrayList<>();
        mBinding.categoryL3CategoryViewGroup.removeAllViews();
        CategoryEntity all = new CategoryEntity();
        all.setValue(0);
        all.setLabel("全部分类");

        // With a null list, no rows are built and updateViews runs over an empty list.
        if (list != null) {
            list.add(0, all);
        }

        for (int i = 0; list != null && i < list.size(); i++) {
            CategoryEntity entity = list.get(i);
            CategoryL3categoryItemBinding itemBinding = CategoryL3categoryItemBinding.inflate(LayoutInflater.from(mContext));
            itemBinding.categoryL3CategoryItemTitle.setText(entity.getLabel());
            itemBinding.categoryL3CategoryItemTitle.setTextColor(Color.parseColor("#000000"));
            itemBinding.categoryL3CategoryItemSelected.setVisibility(View.INVISIBLE);
            itemBinding.categoryL3CategoryItemViewGroup.setTag(entity);
            // The entity is stored in the plain tag and the position in a keyed tag, so the shared
            // click lambda can get both back. With two server entries, the rows carry indices 0, 1
            // and 2.
            itemBinding.categoryL3CategoryItemViewGroup.setTag(R.id.categoryL3CategoryItemViewGroup, i);
            itemBinding.categoryL3CategoryItemViewGroup.setOnClickListener(v -> {
                Integer index = (Integer)v.getTag(R.id.categoryL3CategoryItemViewGroup);
                mCurrentIndex = index;
                CategoryEntity tag = (CategoryEntity)v.getTag();
                if (mOnL3CategoryClickListener != null) {
                    mOnL3CategoryClickListener.onL3CategoryClick(tag);
                }

                updateViews();
                dismiss();
            });

            mBinding.categoryL3CategoryViewGroup.addView(itemBinding.getRoot());

            categoryL3categoryItemBindings.add(itemBinding);
        }

        updateViews();
    }

    /**
     * Colors every row, so only the row at mCurrentIndex shows the highlight color and marker.
     */
    private void updateViews() {
        for (int i = 0; i < categoryL3categoryItemBindings.size(); i++) {
            CategoryL3categoryItemBinding itemBinding = categoryL3categoryItemBindings.get(i);
            if (mCurrentIndex == i) {
                itemBinding.categoryL3CategoryItemTitle.setTextColor(Color.parseColor("#C82630"));
                itemBinding.categoryL3CategoryItemSelected.setVisibility(View.VISIBLE);
            } else {
                itemBinding.categoryL3CategoryItemTitle.setTextColor(Color.parseColor("#000000"));
                itemBinding.categoryL3CategoryItemSelected.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setOnL3CategoryClickListener(OnL3CategoryClickListener listener) {
        this.mOnL3CategoryClickListener = listener;
    }

    public interface OnL3CategoryClickListener {
        void onL3CategoryClick(CategoryEntity l3Category);
    }
}
