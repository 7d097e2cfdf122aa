/*
 * Keeps the filter as a set of catalog ids apart from the rows. getCatalogsData fetches the
 * catalog groups, flattens them into title rows and catalog rows, and marks a row checked if its
 * id is in mSelectIds. Confirm rebuilds mSelectIds from the rows and hands the listener a copy, so
 * ticks that were never confirmed are dropped at the next load. clearSelectData empties both the
 * set and the ticks, and the loading view covers each request.
 */
package com.mirero.jade.home.dialog;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mirero.jade.home.HomeApi;
import com.mirero.jade.home.adapter.CatalogAdapter;
import com.mirero.jade.home.bean.CatalogBean;
import com.mirero.jade.home.bean.StrollCatalogs;
import com.mirero.jade.home.bean.TabBean;
import com.mirero.jade.home.databinding.HomeDialogFiltrateBinding;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Bottom sheet of the stroll tab that filters the cards by catalog: each catalog group is a "#"
 * title row over its catalogs (3 a row, checkable); confirm hands the checked ids to the listener.
 * Checked ids survive a reload of the catalogs.
 */
public class FiltrateDialog extends BaseBottomDialog {
    private final HomeDialogFiltrateBinding mBinding;
    private final CatalogAdapter mAdapter = new CatalogAdapter();
    private final HomeApi mApi = RetrofitManager.getInstance().create(HomeApi.class);
    /**
     * Insertion-ordered, so the listener gets ids in list order; only confirm and clearSelectData
     * change it.
     */
    private final Set<String> mSelectIds = new LinkedHashSet<>();
    private FiltrateListener mFiltrateListener;

    public FiltrateDialog(Activity activity) {
        super(activity, SizeUtils.dp2px(500f));
        mBinding = HomeDialogFiltrateBinding.inflate(activity.getLayoutInflater());
        setContentView(mBinding.getRoot());
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows take all 3 spans so each group starts a new row; catalog rows take 1,
                // giving 3 per row.
                return mAdapter.getItemViewType(position) == CatalogAdapter.ITEM_TYPE_TAB ? 3 : 1;
            }
        });
        mBinding.recycler.setLayoutManager(layoutManager);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.close.setOnClickListener(v -> dismiss());
        mBinding.confirm.setOnClickListener(v -> {
            // Rebuilt from scratch, so an unchecked row's id leaves the set, and ids of catalogs
            // no longer in the list drop out too.
            mSelectIds.clear();
            for (MultiItemEntity item : mAdapter.getData()) {
                if (item instanceof StrollCatalogs && ((StrollCatalogs) item).getSelected()) {
                    mSelectIds.add(((StrollCatalogs) item).getCatalogId());
                }
            }
            if (mFiltrateListener != null) {
                // A copy, so the listener cannot change the dialog's set.
                mFiltrateListener.onFiltrateChanged(new LinkedHashSet<>(mSelectIds));
            }
            dismiss();
        });
    }

    public void setMFiltrateListener(FiltrateListener listener) {
        this.mFiltrateListener = listener;
    }

    public void getCatalogsData() {
        showLoading(true);
        HttpLauncher.execute(mApi.queryCatalogs(), new HttpObserver<BaseBean<List<CatalogBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<CatalogBean>> response) {
                showLoading(false);
                // When the response reports no success or no groups, the rows shown before stay as
                // they are.
                if (!response.isSuccess() || CollectionUtils.isEmpty(response.getData())) return;
                List<MultiItemEntity> rows = new ArrayList<>();
                for (CatalogBean group : response.getData()) {
                    rows.add(new TabBean(group.getCatalogName()));
                    for (StrollCatalogs catalog : group.getCatalogInfos()) {
                        // Restores the tick of each catalog confirmed earlier; e.g. with
                        // mSelectIds {"7"} only the row whose catalog id is "7" comes back
                        // checked.
                        catalog.setSelected(mSelectIds.contains(catalog.getCatalogId()));
                        rows.add(catalog);
                    }
                }
                mAdapter.setNewData(rows);
            }

            @Override
            public void onFailure(BaseError error) {
                super.onFailure(error);
                showLoading(false);
            }
        });
    }

    public void clearSelectData() {
        mSelectIds.clear();
        for (MultiItemEntity item : mAdapter.getData()) {
            if (item instanceof StrollCatalogs) ((StrollCatalogs) item).setSelected(false);
        }
        // Whole-list refresh, since any row may have changed.
        mAdapter.notifyDataSetChanged();
    }

    private void showLoading(boolean show) {
        mBinding.loading.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) mBinding.loading.playAnimation();
        else mBinding.loading.cancelAnimation();
    }
}
