/*
 * A fixed menu of four sort rows. Each row's click maps to one SortTypeEnum, tells
 * OnSortClickListener, moves the highlight with updateViews and dismisses the window. Unlike the
 * category menu, the selection is kept only in the views, not in a field. The constructor starts
 * with DefaultSort highlighted, which matches the fragment's initial repository sort.
 */
package com.mirero.jade.ecbase.category.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mirero.jade.ecbase.category.model.SortTypeEnum;
import com.mirero.jade.ecbase.databinding.CategorySearchsortMenuBinding;

public class SearchSortMenuPopupWindow extends PopupWindow {
    CategorySearchsortMenuBinding mBinding;
    OnSortClickListener mOnSortClickListener;

    public SearchSortMenuPopupWindow(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mBinding = CategorySearchsortMenuBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // A transparent, non-null background together with outside-touchable and focusable makes
        // taps outside the window, and Back, close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);

        // The four handlers differ only in the enum they pass. The listener runs first, so the
        // fragment updates and reloads before the menu closes.
        mBinding.categorySortDefault.setOnClickListener(v -> {
            if (mOnSortClickListener != null) {
                mOnSortClickListener.onSortClick(SortTypeEnum.DefaultSort);
            }

            updateViews(SortTypeEnum.DefaultSort);

            dismiss();
        });

        mBinding.categorySortAsc.setOnClickListener(v -> {
            if (mOnSortClickListener != null) {
                mOnSortClickListener.onSortClick(SortTypeEnum.Asc);
            }

            updateViews(SortTypeEnum.Asc);

            dismiss();
        });

        mBinding.categorySortDesc.setOnClickListener(v -> {
            if (mOnSortClickListener != null) {
                mOnSortClickListener.onSortClick(SortTypeEnum.Desc);
            }

            updateViews(SortTypeEnum.Desc);

            dismiss();
        });

        mBinding.categorySortTime.setOnClickListener(v -> {
            if (mOnSortClickListener != null) {
                mOnSortClickListener.onSortClick(SortTypeEnum.TimeDesc);
            }

            updateViews(SortTypeEnum.TimeDesc);

            dismiss();
        });

        // Highlights DefaultSort at construction; without this call, no row would look selected
        // until the first pick.
        updateViews(SortTypeEnum.DefaultSort);
    }

    /**
     * Resets all four titles to black and hides all markers, then highlights only the row for
     * sortType. A null or any value other than these four leaves nothing highlighted.
     */
    private void updateViews(SortTypeEnum sortType) {
        // The colors are parsed on each call; select is the same highlight color the category menu
        // uses.
        int black = Color.parseColor("#000000");
        int select = Color.parseColor("#C82630");

        mBinding.categorySortDefaultTitle.setTextColor(black);
        mBinding.categorySortAscTitle.setTextColor(black);
        mBinding.categorySortDescTitle.setTextColor(black);
        mBinding.categorySortTimeTitle.setTextColor(black);

        mBinding.categorySortDefaultImage.setVisibility(View.INVISIBLE);
        mBinding.categorySortAscImage.setVisibility(View.INVISIBLE);
        mBinding.categorySortDescImage.setVisibility(View.INVISIBLE);
        mBinding.categorySortTimeImage.setVisibility(View.INVISIBLE);

        if (sortType == SortTypeEnum.DefaultSort) {
            mBinding.categorySortDefaultTitle.setTextColor(select);
            mBinding.categorySortDefaultImage.setVisibility(View.VISIBLE);
        } else if (sortType == SortTypeEnum.Asc) {
            mBinding.categorySortAscTitle.setTextColor(select);
            mBinding.categorySortAscImage.setVisibility(View.VISIBLE);
        } else if (sortType == SortTypeEnum.Desc) {
            mBinding.categorySortDescTitle.setTextColor(select);
            mBinding.categorySortDescImage.setVisibility(View.VISIBLE);
        } else if (sortType == SortTypeEnum.TimeDesc) {
            mBinding.categorySortTimeTitle.setTextColor(select);
            mBinding.categorySortTimeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it. With null, the rows still highlight
     * and dismiss but report nothing.
     */
    public void setOnSortClickListener(OnSortClickListener listener) {
        mOnSortClickListener = listener;
    }

    public interface OnSortClickListener {
        void onSortClick(SortTypeEnum sortType);
    }
}
