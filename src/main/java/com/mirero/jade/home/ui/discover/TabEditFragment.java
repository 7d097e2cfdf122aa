/*
 * Bottom-sheet dialog for arranging discover-page tabs, with the chosen tags in a top three-column
 * grid and the rest in a bottom grid. onCreate fetches all tags, puts two fixed tabs (tag id -1)
 * at the front of the chosen list and fills both adapters, and onCreateView wires the edit button
 * and the grids. In edit mode a tap moves a tag between the lists, and the top list can be
 * reordered by dragging. Pressing the button again copies the top list, drops the two fixed tabs,
 * renumbers sort and sends the list to the server. A successful save calls ChangeCallBack so the
 * host can reload its tabs.
 */
package com.mirero.jade.home.ui.discover;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirero.jade.home.HomeApi;
import com.mirero.jade.home.bean.DiscoverAllTagRequest;
import com.mirero.jade.home.bean.DiscoverTagBean;
import com.mirero.jade.home.databinding.HomeDiscoverTabEditBinding;
import com.mirero.jade.home.ui.discover.adapter.TagAdapter;
import com.mirero.jade.home.view.TagDragCallback;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import java.util.List;

import timber.log.Timber;

public class TabEditFragment extends BaseBottomFragmentDialog {
    /**
     * Set through setChangeCallBack; commitData resets the edit UI after a successful save only
     * when this is non-null.
     */
    private ChangeCallBack mCallBack;
    private HomeDiscoverTabEditBinding mBinding;
    /**
     * True while the grids are in edit mode; it flips on every tap of editTv, before any save
     * result comes back.
     */
    private boolean isEdit = false;
    private TagAdapter mTopAdapter;
    private TagAdapter mBottomAdapter;
    /**
     * Starts as an empty request so initAdapter has an object to bind before the tag query
     * returns; initData replaces it with the server's data.
     */
    private DiscoverAllTagRequest mAllTagBean = new DiscoverAllTagRequest();

    private HomeApi mApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog gets its content, which is why this
        // runs here rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = HomeDiscoverTabEditBinding.inflate(getLayoutInflater());
        // initView and initAdapter both use mBinding, so inflation has to come first.
        initView();
        initAdapter();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.cancelTv.setOnClickListener(v -> dismiss());
        // Toggles between edit and done. The edit branch re-enables the button at once. The done
        // branch leaves it disabled until commitData's early return, onSuccess or onFailure
        // re-enables it, so a second save cannot start while one is running.
        mBinding.editTv.setOnClickListener(v -> {
            //防止快速点击
            mBinding.editTv.setClickable(false);
            if (isEdit) {
                //执行完成操作
                mTopAdapter.editTag(false);
                mBottomAdapter.editTag(false);
                mBinding.cancelTv.setVisibility(View.VISIBLE);

                // editTag(false) only changes a flag here; the grids are redrawn in onSuccess
                // after the server answers.
                commitData();
            } else {
                //执行编辑操作
                mTopAdapter.editTag(true);
                mBottomAdapter.editTag(true);
                mBinding.cancelTv.setVisibility(View.GONE);

                // editTag only sets a flag in TagAdapter, so this full redraw is what shows the
                // icons and the greyed fixed tabs.
                mTopAdapter.notifyDataSetChanged();
                mBottomAdapter.notifyDataSetChanged();

                mBinding.editTv.setText("完成");
                mBinding.editTv.setClickable(true);
            }
            // Flips in both branches, so after a failed save the next tap enters edit mode again.
            isEdit = !isEdit;
        });


    }

    //提交发现页Tab数据
    private void commitData() {
        //通过JSON复制一份DiscoverTagBean列表
        Gson gson = GsonUtils.getGson();
        String json = gson.toJson(mTopAdapter.getData());
        Gson gson2 = new Gson();
        // Parsing the JSON back gives new bean objects, so removing the fixed tabs and rewriting
        // sort below leaves the adapter's own list untouched.
        List<DiscoverTagBean> tagBeans = gson2.fromJson(json, new TypeToken<List<DiscoverTagBean>>() {
        }.getType());
        //删除固定的视频和关注
        // Relies on the two fixed tabs inserted by initData being at positions 0 and 1. Fewer than
        // two items means the tags never loaded: there is nothing to save, and sending an empty
        // list would replace the user's saved tags on the server.
        if (tagBeans.size() < 2) {
            mBinding.editTv.setText("编辑");
            mBinding.editTv.setClickable(true);
            return;
        }
        // Both fixed tabs are removed at index 0 because the first removal shifts the second one
        // down.
        tagBeans.remove(0);
        tagBeans.remove(0);

        // Sort is 1-based in the saved order: a top list of [fixed, fixed, A, B] is sent as A with
        // sort 1 and B with sort 2.
        for (int i = 0; i < tagBeans.size(); i++) {
            DiscoverTagBean bean = tagBeans.get(i);
            bean.setSort(i + 1);
        }

        DiscoverAllTagRequest request = new DiscoverAllTagRequest();
        request.setAddList(tagBeans);
        // Only the chosen list is sent; the bottom list is not part of the request.
        HttpLauncher.execute(mApi.modifyUserAddTag(request), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                //更新Tab
                mBinding.editTv.setClickable(true);
                // The button is re-enabled on any response, but the UI leaves edit mode and the
                // host is told only when the server reports success and a callback is set.
                if (bean.isSuccess() && mCallBack != null) {
                    mCallBack.tagChangeAct();
                    mTopAdapter.editTag(false);
                    mBottomAdapter.editTag(false);
                    mBinding.cancelTv.setVisibility(View.VISIBLE);

                    mTopAdapter.notifyDataSetChanged();
                    mBottomAdapter.notifyDataSetChanged();
                    mBinding.editTv.setText("编辑");
                }
            }

            @Override
            public void onFailure(BaseError e) {
                // isEdit has already flipped to false at this point; the user sees the error
                // message from BaseError.
                super.onFailure(e);
                mBinding.editTv.setClickable(true);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    private void initAdapter() {
        // The adapters are kept in fields and are only created once; editTag(false) puts each back
        // into view mode for the newly inflated grids.
        if (mTopAdapter == null) {
            mTopAdapter = new TagAdapter(false);
        }
        mTopAdapter.editTag(false);

        if (mBottomAdapter == null) {
            mBottomAdapter = new TagAdapter(true);
        }
        mBottomAdapter.editTag(false);

        // One decoration serves both grids and adds 6dp on every side of each cell, so
        // neighbouring tags sit 12dp apart.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dimens = SizeUtils.dp2px(6);
                outRect.top = dimens;
                outRect.bottom = dimens;
                outRect.left = dimens;
                outRect.right = dimens;
            }
        };

        mBinding.topRecyclerView.addItemDecoration(itemDecoration);
        mBinding.bottomRecyclerView.addItemDecoration(itemDecoration);

        mBinding.topRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mBinding.bottomRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        mBinding.topRecyclerView.setAdapter(mTopAdapter);
        mBinding.bottomRecyclerView.setAdapter(mBottomAdapter);

        // Binds whatever mAllTagBean holds at this moment; initData rebinds both lists if the
        // query returns after the view exists.
        mTopAdapter.setNewData(mAllTagBean.getAddList());
        mBottomAdapter.setNewData(mAllTagBean.getOtherList());

        // Dragging is attached to the top grid only, so only chosen tags can be reordered.
        ItemTouchHelper.Callback callback = new TagDragCallback(mTopAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mBinding.topRecyclerView);

        mTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions 0 and 1 hold the fixed tabs and cannot be moved out. A tapped tag goes to
            // the end of the bottom list, and List.remove(Object) removes the first element equal
            // to it.
            if (mTopAdapter.getTag() && position != 0 && position != 1) {
                DiscoverTagBean item = mTopAdapter.getData().get(position);
                mTopAdapter.getData().remove(item);
                mBottomAdapter.addData(item);
                mTopAdapter.notifyDataSetChanged();
                mBottomAdapter.notifyDataSetChanged();
            }
        });

        mBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bottom list has no fixed entries, so in edit mode any tapped tag moves to the
            // end of the top list.
            if (mBottomAdapter.getTag()) {
                DiscoverTagBean item = mBottomAdapter.getData().get(position);
                mBottomAdapter.getData().remove(item);
                mTopAdapter.addData(item);
                mTopAdapter.notifyDataSetChanged();
                mBottomAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tag query starts here, before onCreateView, so it can run while the view is being
        // inflated.
        initData();
    }

    private void initData() {
        // mApi is created here and reused by commitData, so commitData relies on onCreate having
        // run first.
        mApi = RetrofitManager.getInstance().create(HomeApi.class);
        HttpLauncher.execute(mApi.queryAllContentTag(), new HttpObserver<BaseBean<DiscoverAllTagRequest>>() {
            @Override
            public void onSuccess(BaseBean<DiscoverAllTagRequest> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    mAllTagBean = bean.getData();
                    Timber.d("MMMMM网络请求");

                    // The fixed tabs are inserted and the lists rebound only when the adapters
                    // already exist, that is, when the view was created before the response
                    // arrived.
                    if (mTopAdapter != null) {

                        //在最前面添加固定的视频和关注
                        for (int i = 0; i < 2; i++) {
                            DiscoverTagBean tagBean = new DiscoverTagBean();
                            if (i == 0) {
                                tagBean.setTagName("视频");
                            } else {
                                tagBean.setTagName("关注");
                            }
                            tagBean.setTagId(-1);
                            mAllTagBean.getAddList().add(0, tagBean);
                            Timber.d("queryAllContentTag tagBean.getTagName：" + tagBean.getTagName());
                        }
                        mTopAdapter.setNewData(mAllTagBean.getAddList());
                        mBottomAdapter.setNewData(mAllTagBean.getOtherList());
                    }
                }
            }
        });
    }

    public void setChangeCallBack(ChangeCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Implemented by the host; tagChangeAct runs after the server accepts a new tab order.
     */
    interface ChangeCallBack {
        void tagChangeAct();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog's window exists by onStart.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Integer division: a 2340px screen gives 2340 / 10 * 9 = 2106px, which is nine
                // tenths rounded down to a multiple of 9.
                params.height = ScreenUtils.getScreenHeight() / 10 * 9;
                window.setAttributes(params);

                window.setWindowAnimations(R.style.BottomInAndOutStyle);
            }
        }
    }
}
