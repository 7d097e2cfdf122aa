/*
 * Manages one live room identified by the injected room id. It loads the room's title, cover,
 * current anchor and assistants into one list, whose header shows the room and anchor and whose
 * footer opens the add-assistant screen. Title, anchor and new-assistant edits open other screens
 * by request code and return through onActivityResult. Assistants are deleted with a long press
 * and a server call. A picked cover image is uploaded to object storage, and its URL is then saved
 * to the room.
 */
package com.mirero.jade.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.manager.OssUploadManager;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.imgpickerutil.ImagePickerCallback;
import com.mirero.jade.core.util.imgpickerutil.NativeImagePicker;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.adapter.AssistantInfoAdapter;
import com.mirero.jade.live.api.MyLiveRoomApi;
import com.mirero.jade.live.bean.LiveRoomInfoBean;
import com.mirero.jade.live.bean.StaffInfo;
import com.mirero.jade.live.databinding.LiveActivityManagerBinding;
import com.mirero.jade.live.databinding.LiveActivityManagerHeaderBinding;
import com.mirero.jade.live.databinding.LiveActivityManagetFooterBinding;
import com.mirero.jade.ui.dialog.ItemDialog;

import java.util.Collections;

import timber.log.Timber;

/**
 * 直播间管理
 */
public class LiveRoomManagerActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult matches to tell which editing screen returned.
     */
    private static final int REQUEST_MODIFY_TITLE = 1024;
    private static final int REQUEST_MODIFY_ANCHOR = 1025;
    private static final int REQUEST_ADD_ASSISTANT = 1026;

    private LiveActivityManagerBinding mBinding;
    private LiveActivityManagerHeaderBinding mHeaderBinding;
    private LiveActivityManagetFooterBinding mFooterBinding;

    /**
     * 直播间id
     */
    long mRoomId;

    private AssistantInfoAdapter mAdapter;

    @Override
    protected boolean isOpenImmerse() {
        return false;
    }

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        // Injection must precede getData and every click handler, since all of them send mRoomId.
        ARouter.getInstance().inject(this);
        mBinding = LiveActivityManagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // initView must run before initListener, which attaches listeners to the header, footer
        // and adapter that initView creates.
        initView();
        initListener();
        getData();
    }

    // 显示直播间基础信息和 正在直播 的主播信息
    private void initView() {
        mHeaderBinding = LiveActivityManagerHeaderBinding.inflate(getLayoutInflater());
        mFooterBinding = LiveActivityManagetFooterBinding.inflate(getLayoutInflater());
        mAdapter = new AssistantInfoAdapter();
        mBinding.infoRecycler.setAdapter(mAdapter);
        // Header and footer sit around the assistant rows in the same list, so the whole page
        // scrolls as one.
        mAdapter.addHeaderView(mHeaderBinding.getRoot());
        mAdapter.addFooterView(mFooterBinding.getRoot());
    }

    private void initListener() {
        // 跳转到修改标题界面
        mHeaderBinding.titleContainer.setOnClickListener(v -> {
            // Passes the shown title and the room id; the new title comes back under
            // REQUEST_MODIFY_TITLE.
            ARouter.getInstance().build("/live/modifyTitle")
                    .withString("title", mHeaderBinding.liveTitle.getText().toString())
                    .withLong("roomId", mRoomId)
                    .navigation(this, REQUEST_MODIFY_TITLE);
        });
        // 跳转到修改 正在直播 主播界面
        mHeaderBinding.pusherInfo.getRoot().setOnClickListener(v -> {
            // Opens the same screen as the footer, switched by level, and passes the current
            // anchor's phone number; the new anchor comes back as staff_info.
            ARouter.getInstance().build("/live/addAssistant")
                    .withInt("level", AddAssistantActivity.LEVEL_MODIFY_ANCHOR)
                    .withLong("roomId", mRoomId)
                    .withString("phone", mHeaderBinding.pusherInfo.phoneNum.getText().toString())
                    .navigation(this, REQUEST_MODIFY_ANCHOR);
        });
        // 跳转到添加助播界面
        mFooterBinding.getRoot().setOnClickListener(v -> {
            ARouter.getInstance().build("/live/addAssistant")
                    .withInt("level", AddAssistantActivity.LEVEL_ADD_ASSISTANT)
                    .withLong("roomId", mRoomId)
                    .navigation(this, REQUEST_ADD_ASSISTANT);
        });
        // 点击选择图片
        mHeaderBinding.liveCover.setOnClickListener(v -> selectPhoto());
        // A long press opens a one-item dialog, and choosing that item deletes the assistant on
        // the server and then from the list.
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is captured here because the dialog's own click position refers to the
                // dialog list, not to the assistant rows.
                StaffInfo item = mAdapter.getItem(position);
                ItemDialog itemDialog = new ItemDialog(LiveRoomManagerActivity.this);
                itemDialog.setData(Collections.singletonList("删除"));
                itemDialog.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        itemDialog.dismiss();
                        deleteAssistant(item);
                    }
                });
                itemDialog.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    private void selectPhoto() {
        NativeImagePicker.with(this)
                .setOnImageSelectedListener(new ImagePickerCallback() {
                    @Override
                    public void onImageSelected(String imagePath) {
                        if (imagePath != null) {
                            Timber.d("图片路径: %s", imagePath);
                            uploadImageAct(imagePath);
                        } else {
                            Timber.e("NativeImagePicker 图片路径为空");
                            toastShort("图片选择失败");
                        }
                    }

                    @Override
                    public void onCancel() {
                        Timber.d("NativeImagePicker 取消选择");
                        toastShort("取消选择");
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Timber.e("NativeImagePicker 选择出错: %s", errorMessage);
                        toastShort("选择失败: " + errorMessage);
                    }
                })
                .showImagePicker();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded so the picker can handle the permission requests it
        // makes.
        NativeImagePicker.with(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 删除助播
    private void deleteAssistant(StaffInfo item) {
        // Deletes by room id and the assistant's phone number. The row is removed only when the
        // server reports success; otherwise the server's error message is shown.
        HttpLauncher.execute(
                RetrofitManager.getInstance().create(MyLiveRoomApi.class).deleteLiveUserInfo(mRoomId, item.getPhoneNum()),
                new HttpObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isSuccess()) {
                            // Removes by item rather than by position, so the right row goes even
                            // if the list changed after the long press.
                            mAdapter.remove(item);
                            toastShort("删除成功");
                        } else {
                            toastShort(bean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Keeps the base observer's failure handling before showing the toast.
                        super.onFailure(error);
                        toastShort("删除失败");
                    }
                }
        );
    }

    /**
     * Loads the room once per create. With no onFailure override here, network failures get only
     * the base observer's handling.
     */
    private void getData() {
        HttpLauncher.execute(
                RetrofitManager.getInstance().create(MyLiveRoomApi.class).queryLiveInfo(mRoomId),
                new HttpObserver<BaseBean<LiveRoomInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LiveRoomInfoBean> bean) {
                        if (bean.isSuccess()) {
                            LiveRoomInfoBean data = bean.getData();
                            mHeaderBinding.liveTitle.setText(data.getTitle());
                            // The cover is loaded only when present; otherwise the layout's own
                            // image stays.
                            if (data.getCover() != null)
                                GlideUtil.loadImageRound(data.getCover(), mHeaderBinding.liveCover, 2, com.mirero.jade.ui.R.drawable.ui_placeholder_3x4);
                            initAnchor(data.getAnchor());
                            // addData appends, and this runs only once from onCreateInit, so the
                            // assistant rows are not doubled.
                            if (data.getAssistantInfoList() != null)
                                mAdapter.addData(data.getAssistantInfoList());
                        } else {
                            toastShort(bean.getErrorMsg());
                        }
                    }

                }
        );
    }

    private void initAnchor(StaffInfo item) {
        // A null anchor leaves the anchor views in the header as inflated.
        if (item != null) {
            GlideUtil.loadUserHead(item.getAvatar(), mHeaderBinding.pusherInfo.userhead);
            mHeaderBinding.pusherInfo.nickName.setText(item.getNickName());
            mHeaderBinding.pusherInfo.phoneNum.setText(item.getPhoneNum());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only on RESULT_OK with data. staff_info is read for every request
        // code but used only by the anchor and assistant branches.
        if (resultCode == RESULT_OK && data != null) {
            StaffInfo staffInfoBean = data.getParcelableExtra("staff_info");
            if (requestCode == REQUEST_MODIFY_TITLE) {
                // 接收并修改直播间标题
                String title = data.getStringExtra("title");
                // An empty returned title keeps the current one.
                if (!TextUtils.isEmpty(title))
                    mHeaderBinding.liveTitle.setText(title);
            } else if (requestCode == REQUEST_MODIFY_ANCHOR) {
                // 更新当前主播信息
                if (staffInfoBean != null) {
                    initAnchor(staffInfoBean);
                }
            } else if (requestCode == REQUEST_ADD_ASSISTANT) {
                // 助播列表新增一位
                if (staffInfoBean != null) {
                    // The new assistant is appended at the end without reloading the list from the
                    // server.
                    mAdapter.addData(staffInfoBean);
                }
            }
        }
        // Runs for every result, including cancelled ones and the three codes above, so the picker
        // receives its own activity results.
        NativeImagePicker.with(this).onActivityResult(requestCode, resultCode, data);
    }

    private void uploadImageAct(String photoPath) {
        // An empty path does nothing and never shows the progress bar.
        if (!TextUtils.isEmpty(photoPath)) {
            mHeaderBinding.progressBar.setVisibility(View.VISIBLE);
            // The progress bar stays visible until onOssSuccess or onOssFail hides it; progress
            // updates are ignored.
            OssUploadManager.getInstance().asyncPutImage("common", photoPath, new OssUploadManager.OssUpLoadCallback() {
                @Override
                public void onOssSuccess(PutObjectResult putObjectResult, String httpUrl, String fileName) {
                    // The OSS success callback is posted to the UI thread before the views are
                    // touched; onOssFail does the same.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mHeaderBinding.progressBar.setVisibility(View.GONE);
                            Timber.d("run: %s", photoPath);
                            // The local file is shown as the cover at once, while the returned
                            // httpUrl is what gets saved to the room.
                            GlideUtil.loadImageRound(photoPath, mHeaderBinding.liveCover, 2);
                            uploadCover(httpUrl);
                        }
                    });
                }

                @Override
                public void onOssFail(String ossError) {
                    runOnUiThread(() -> {
                        toastShort("上传封面失败");
                        mHeaderBinding.progressBar.setVisibility(View.GONE);
                        Timber.d("onOssFail: %s", ossError);
                    });

                }

                @Override
                public void onOssProgress(int progress) {

                }
            });
        }
    }

    private void uploadCover(String coverUrl) {
        // Sends the uploaded URL as the cover with an empty third argument. The cover is already
        // shown locally, so a failure here only shows a toast and does not revert the image.
        HttpLauncher.execute(RetrofitManager.getInstance().create(MyLiveRoomApi.class).editLiveInfo(mRoomId, coverUrl, ""), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.isSuccess()) {
                    toastShort("上传封面成功");
                } else {
                    toastShort(data.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                toastShort("上传封面失败");
            }
        });
    }
}
