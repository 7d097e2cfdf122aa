/*
 * A fixed menu of four sort options laid out in XML, showing default, ascending, descending and
 * newest first. Each option's click reports its SortTypeEnum to the listener, moves the highlight
 * to that option, dismisses the popup and records the click for analytics. The current choice
 * lives only in the views' colors and visibility, not in a field, so it survives only as long as
 * this popup instance, which the fragment reuses. The default option is highlighted when the popup
 * is built.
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
import com.mirero.jade.category.databinding.CategorySearchsortMenuBinding;
import com.mirero.jade.category.entity.SortTypeEnum;

public class SearchSortMenuPopupWindow extends PopupWindow {

    CategorySearchsortMenuBinding mBinding;

    public SearchSortMenuPopupWindow(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Full width and content height; the transparent background with outside-touchable and
     * focusable lets a tap outside close the menu.
     */
    private void initView(Context context) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding = CategorySearchsortMenuBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);

        // All four handlers follow the same order: notify the listener, repaint, dismiss, then
        // track the click.
        mBinding.categorySortDefault.setOnClickListener(v -> {
            if (mOnSortClickListener != null) {
                mOnSortClickListener.onSortClick(SortTypeEnum.DefaultSort);
            }
            updateViews(SortTypeEnum.DefaultSort);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBinding.categorySortAsc.setOnClickListener(v -> {
            if (mOnSortClickListener != null) {
                mOnSortClickListener.onSortClick(SortTypeEnum.Asc);
            }
            updateViews(SortTypeEnum.Asc);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBinding.categorySortDesc.setOnClickListener(v -> {
            if (mOnSortClickListener != null) {
                mOnSortClickListener.onSortClick(SortTypeEnum.Desc);
            }
            updateViews(SortTypeEnum.Desc);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBinding.categorySortTime.setOnClickListener(v -> {
            if (mOnSortClickListener != null) {
                mOnSortClickListener.onSortClick(SortTypeEnum.TimeDesc);
            }
            updateViews(SortTypeEnum.TimeDesc);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Starts on DefaultSort, matching the sort the fragment sets in the repository in
        // onCreate.
        updateViews(SortTypeEnum.DefaultSort);
    }

    /**
     * Clears all four options, then highlights the one that matches. For example, Asc turns only
     * the ascending title red and shows only its image. A value outside these four leaves every
     * option cleared.
     */
    private void updateViews(SortTypeEnum sortTypeEnum) {
        int oldColor = Color.parseColor("#000000");
        int selectedColor = Color.parseColor("#C82630");
        mBinding.categorySortDefaultTitle.setTextColor(oldColor);
        mBinding.categorySortAscTitle.setTextColor(oldColor);
        mBinding.categorySortDescTitle.setTextColor(oldColor);
        mBinding.categorySortTimeTitle.setTextColor(oldColor);
        mBinding.categorySortDefaultImage.setVisibility(View.INVISIBLE);
        mBinding.categorySortAscImage.setVisibility(View.INVISIBLE);
        mBinding.categorySortDescImage.setVisibility(View.INVISIBLE);
        mBinding.categorySortTimeImage.setVisibility(View.INVISIBLE);
        if (sortTypeEnum == SortTypeEnum.DefaultSort) {
            mBinding.categorySortDefaultTitle.setTextColor(selectedColor);
            mBinding.categorySortDefaultImage.setVisibility(View.VISIBLE);
        } else if (sortTypeEnum == SortTypeEnum.Asc) {
            mBinding.categorySortAscTitle.setTextColor(selectedColor);
            mBinding.categorySortAscImage.setVisibility(View.VISIBLE);
        } else if (sortTypeEnum == SortTypeEnum.Desc) {
            mBinding.categorySortDescTitle.setTextColor(selectedColor);
            mBinding.categorySortDescImage.setVisibility(View.VISIBLE);
        } else if (sortTypeEnum == SortTypeEnum.TimeDesc) {
            mBinding.categorySortTimeTitle.setTextColor(selectedColor);
            mBinding.categorySortTimeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * At most one listener; without it a click still repaints and closes the menu.
     */
    OnSortClickListener mOnSortClickListener;

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        mOnSortClickListener = onSortClickListener;
    }

    public interface OnSortClickListener {
        public void onSortClick(SortTypeEnum sortType);
    }

}
