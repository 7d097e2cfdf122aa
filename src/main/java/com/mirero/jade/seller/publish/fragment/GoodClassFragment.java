/*
 * Shows a bottom dialog for picking a product category three levels deep, given the top-level id.
 * onCreate fetches the whole category tree once and finds the top node whose value matches that
 * id. It fills two lists: the node's children as the second level and the first child's children
 * as the third, each with its first entry checked. Picking a second-level entry swaps in its
 * children, and each list keeps exactly one checked flag on its beans. Confirm collects the top id
 * plus the checked second and third values and passes them with their labels to the listener only
 * when all three levels are present.
 */
package com.mirero.jade.seller.publish.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerFragmentGoodClassBinding;
import com.mirero.jade.seller.productmanager.presenter.SellerApi;
import com.mirero.jade.seller.publish.adapter.GoodClassAdapter;
import com.mirero.jade.seller.publish.bean.ClassStairBean;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GoodClassFragment extends BaseBottomFragmentDialog implements View.OnClickListener {
    private SellerFragmentGoodClassBinding mBinding;
    /**
     * Argument key for the top-level category id; getInstance stores it and onCreate reads it back
     * into mCategoryId.
     */
    private static final String CATEGORY_DI = "categoryId";
    /**
     * Must parse as a long when confirm runs, because it becomes the first entry of the id path.
     */
    private String mCategoryId;// 类目id

    /**
     * mRightAdapter backs leftRecyclerView and holds the second level, while mLeftAdapter backs
     * rightRecyclerView and holds the third; selection lives in each bean's check flag, not in an
     * index.
     */
    private GoodClassAdapter mLeftAdapter;
    private GoodClassAdapter mRightAdapter;

    public static GoodClassFragment getInstance(String id) {
        GoodClassFragment fragment = new GoodClassFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_DI, id);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Requested before the content is set; a missing dialog throws here.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = SellerFragmentGoodClassBinding.inflate(getLayoutInflater());
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.cancelClassTv.setOnClickListener(this::onClick);
        mBinding.confirmClassTv.setOnClickListener(this::onClick);

        // Adapters are created only if absent, so a rebuilt view reattaches the same adapters and
        // keeps their data and check flags.
        if (mRightAdapter == null) {
            mRightAdapter = new GoodClassAdapter();
        }

        if (mLeftAdapter == null) {
            mLeftAdapter = new GoodClassAdapter();
        }

        mBinding.leftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.leftRecyclerView.setAdapter(mRightAdapter);

        mBinding.rightRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rightRecyclerView.setAdapter(mLeftAdapter);


        // Single choice: the clicked row is checked, every other row in the list is cleared, and
        // then all rows are redrawn.
        mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mRightAdapter.getData().size(); i++) {
                if (position == i) {
                    mRightAdapter.getData().get(i).setCheck(true);
                } else {
                    mRightAdapter.getData().get(i).setCheck(false);
                }
            }
            mRightAdapter.notifyDataSetChanged();

            // 二级
            mLeftAdapter.setNewData(null);
            // The third level is cleared first, so a node without children leaves it empty.
            // Otherwise its children are shown with the first one checked, so a third-level choice
            // exists whenever the node has any.
            if (mRightAdapter.getData().get(position).getChildren() != null) {
                List<ClassStairBean> children = mRightAdapter.getData().get(position).getChildren();
                for (int i = 0; i < children.size(); i++) {
                    if (i == 0) {
                        children.get(i).setCheck(true);
                    } else {
                        children.get(i).setCheck(false);
                    }
                }
                mLeftAdapter.setNewData(mRightAdapter.getData().get(position).getChildren());
            }
        });

        // Same single-choice pattern; changing the third level does not touch the second.
        mLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                if (i == position) {
                    mLeftAdapter.getData().get(i).setCheck(true);
                } else {
                    mLeftAdapter.getData().get(i).setCheck(false);
                }
            }
            mLeftAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetch runs only while no adapter exists, which holds on the first onCreate because
        // initView runs later; without arguments nothing is loaded.
        if (mRightAdapter == null) {
            if (getArguments() != null) {
                mCategoryId = getArguments().getString(CATEGORY_DI);
                initData(mCategoryId);
            }
        }
    }

    private void initData(String categoryId) {
        // getClassStair is called without arguments, and categoryId is used only on the client to
        // locate the top-level node in the response.
        HttpLauncher.execute(RetrofitManager.getInstance().create(SellerApi.class).getClassStair(),
                new HttpObserver<BaseBean<List<ClassStairBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ClassStairBean>> bean) {
                        // A null or empty response leaves both lists unchanged.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            List<ClassStairBean> sonBeanList = null;
                            for (int i = 0; i < bean.getData().size(); i++) {
                                ClassStairBean classStairBean = bean.getData().get(i);
                                // The node's Long value is compared as text with the id string,
                                // and only the first match is checked and used; with no match,
                                // sonBeanList stays null and nothing is shown.
                                if (classStairBean.getValue().toString().equals(categoryId)) {
                                    classStairBean.setCheck(true);
                                    sonBeanList = classStairBean.getChildren();
                                    break;
                                }
                            }
                            // The second level gets its first entry checked, and the third list is
                            // cleared before that entry's children, if any, are shown with their
                            // own first entry checked, just as a click on that entry would do.
                            if (sonBeanList != null && sonBeanList.size() > 0) {
                                sonBeanList.get(0).setCheck(true);
                                mRightAdapter.setNewData(sonBeanList);
                                mLeftAdapter.setNewData(null);

                                List<ClassStairBean> children = sonBeanList.get(0).getChildren();
                                if (children != null && children.size() > 0) {
                                    children.get(0).setCheck(true);
                                    mLeftAdapter.setNewData(children);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        // A failure only shows the error message, and the lists stay as they were.
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelClassTv) {
            dismiss();
        } else if (id == R.id.confirmClassTv) {
            confirmClassAct();
        }
    }

    private void confirmClassAct() {
        // Without a listener, confirm just closes the dialog.
        if (onSelectConfirmList == null) {
            dismiss();
        } else {
            List<Long> categoryList = new ArrayList<>();
            List<String> categoryName = new ArrayList<>();

            // The path always starts with the top-level id, so three entries means one checked
            // node was found at each lower level.
            categoryList.add(Long.parseLong(mCategoryId));
            // Only the first checked bean in each list counts; the single-choice handlers keep it
            // to one.
            if (mRightAdapter.getData() != null) {
                for (int i = 0; i < mRightAdapter.getData().size(); i++) {
                    ClassStairBean classStairBean = mRightAdapter.getData().get(i);
                    if (classStairBean.isCheck()) {
                        categoryList.add(classStairBean.getValue());
                        categoryName.add(classStairBean.getLabel());
                        break;
                    }
                }
            }

            if (mLeftAdapter.getData() != null) {
                for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                    ClassStairBean classStairBean = mLeftAdapter.getData().get(i);
                    if (classStairBean.isCheck()) {
                        categoryList.add(classStairBean.getValue());
                        categoryName.add(classStairBean.getLabel());
                        break;
                    }
                }
            }
            // Example: a second-level node with no children leaves the third list empty, so the
            // path holds two ids and a toast asks for a third-level choice instead. The names list
            // holds only the second and third labels, never the top level's.
            if (categoryList.size() == 3) {
                onSelectConfirmList.onConfirm(categoryList, categoryName);
            } else {
                ToastUtils.showLong("必须选择到三级目录");
            }
        }
    }


    /**
     * Public field; while it is null, confirm dismisses without reporting.
     */
    public OnSelectConfirmList onSelectConfirmList;

    public void setOnSelectConfirmList(OnSelectConfirmList listener) {
        this.onSelectConfirmList = listener;
    }

    public interface OnSelectConfirmList {
        /**
         * leftStr carries the three-entry id path from top to bottom; rightStr carries the two
         * lower labels in the same order.
         */
        void onConfirm(List<Long> leftStr, List<String> rightStr);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Same window setup as the deadline dialog: cancelable by an outside touch, bottom
        // gravity, full width and three quarters of the screen height, divided by four first.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                int screenHeight = ScreenUtils.getScreenHeight() / 4;
                wlp.height = screenHeight * 3;
                window.setAttributes(wlp);
                window.setWindowAnimations(com.mirero.jade.ui.R.style.BottomInAndOutStyle);
            }
        }
    }
}
