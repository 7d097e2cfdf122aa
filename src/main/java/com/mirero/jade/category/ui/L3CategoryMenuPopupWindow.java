/*
 * A drop-down list of third-level categories, built at runtime from the data it is given, with a
 * first entry of value 0 labelled as all categories. setData rebuilds the rows and stores each
 * row's entity and index in view tags. A tap reads those tags back, records the index in
 * mCurrentIndex, notifies the listener, repaints the highlight and dismisses the popup.
 * mCurrentIndex and the list of row bindings are shared by setData, the row clicks and
 * updateViews, so updateViews relies on setData having built that list.
 */
package com.mirero.jade.category.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.category.R;
import com.mirero.jade.category.databinding.CategoryL3categoryItemBinding;
import com.mirero.jade.category.databinding.CategoryL3categoryMenuBinding;
import com.mirero.jade.category.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class L3CategoryMenuPopupWindow extends PopupWindow {

    CategoryL3categoryMenuBinding mBinding;
    List<CategoryL3categoryItemBinding> categoryL3categoryItemBindings;
    Context mContext;
    int mCurrentIndex;

    public L3CategoryMenuPopupWindow(@NonNull Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    /**
     * Full width and content height; the transparent background together with outside-touchable
     * and focusable lets a tap outside the popup close it.
     */
    private void initView(Context context) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding = CategoryL3categoryMenuBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Resets the selection to index 0 and removes old rows, so repeat calls rebuild from scratch.
     * The "all" entry is inserted into the caller's own list at position 0. With null data no rows
     * are added and the list stays empty.
     */
    public void setData(List<CategoryEntity> data) {
        mCurrentIndex = 0;
        categoryL3categoryItemBindings = new ArrayList<>();
        mBinding.categoryL3CategoryViewGroup.removeAllViews();
        CategoryEntity categoryEntity = new CategoryEntity();
        categoryEntity.setValue(0);
        categoryEntity.setLabel("全部分类");
        if (data != null) {
            data.add(0, categoryEntity);
        }
        for (int i = 0; data != null && i < data.size(); i++) {
            final CategoryEntity item = data.get(i);
            CategoryL3categoryItemBinding itemBinding = CategoryL3categoryItemBinding.inflate(LayoutInflater.from(mContext));
            itemBinding.categoryL3CategoryItemTitle.setText(item.getLabel());
            itemBinding.categoryL3CategoryItemTitle.setTextColor(Color.parseColor("#000000"));
            itemBinding.categoryL3CategoryItemSelected.setVisibility(View.INVISIBLE);
            itemBinding.categoryL3CategoryItemViewGroup.setTag(item);
            // The index goes under a keyed tag and the entity under the default tag, so the click
            // handler can read both back from the view.
            itemBinding.categoryL3CategoryItemViewGroup.setTag(R.id.categoryL3CategoryItemViewGroup, i);
            itemBinding.categoryL3CategoryItemViewGroup.setOnClickListener(v -> {
                mCurrentIndex = (int) v.getTag(R.id.categoryL3CategoryItemViewGroup);
                CategoryEntity clickedEntity = (CategoryEntity) v.getTag();
                // The listener fires before the repaint and dismissal, with the entity of the
                // tapped row.
                if (mOnL3CategoryClickListener != null) {
                    mOnL3CategoryClickListener.onL3CategoryClick(clickedEntity);
                }
                updateViews();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mBinding.categoryL3CategoryViewGroup.addView(itemBinding.getRoot());
            categoryL3categoryItemBindings.add(itemBinding);
        }
        updateViews();
    }

    /**
     * Highlights the row at mCurrentIndex in red with its marker shown and resets all others. For
     * example, with four rows and index 2, only the third row is highlighted.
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

    /**
     * At most one listener; a row tap with none set still updates the highlight and closes the
     * popup.
     */
    OnL3CategoryClickListener mOnL3CategoryClickListener;

    public void setOnL3CategoryClickListener(OnL3CategoryClickListener onL3CategoryClickListener) {
        mOnL3CategoryClickListener = onL3CategoryClickListener;
    }

    public interface OnL3CategoryClickListener {
        public void onL3CategoryClick(CategoryEntity entity);
    }
}
