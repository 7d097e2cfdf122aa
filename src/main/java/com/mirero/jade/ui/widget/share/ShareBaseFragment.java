/*
 * Provides a full-screen bottom dialog base that subclasses fill in by supplying a title, a short
 * URL, adapter setup and a poster view. onCreateView binds the layout, creates the share helpers
 * and wires click handling, and updatePosterAct then places the subclass's poster view and swaps
 * the share list for the fixed share row. Each share action renders the poster container through
 * createPosterBitmap when it is called. It then passes the image to mWxShareApi, the system
 * chooser or external storage, or copies the short URL, and most actions dismiss the dialog
 * afterwards.
 */
package com.mirero.jade.ui.widget.share;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.databinding.ShareBaseFragmentBinding;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;
import com.mirero.jade.ui.utils.SystemUtils;

import java.io.File;
import java.io.FileOutputStream;

import sdk.wxsdk.WxShareApi;

/**
 * 可分享卡片的页面需继承此
 */
public abstract class ShareBaseFragment extends BaseBottomFragmentDialog implements View.OnClickListener {
    /**
     * These fields are public so subclasses can reach the binding, the adapter and the share
     * helper directly.
     */
    public ShareBaseFragmentBinding mBinding;
    public WxShareApi mWxShareApi;
    public RecyclerView mRecyclerView;
    public LinearLayout mShareItemView;
    public ShareTypeAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = ShareBaseFragmentBinding.inflate(getLayoutInflater());
        mRecyclerView = mBinding.recyclerView;
        mShareItemView = mBinding.shareItemView;
        mBinding.shareTitleTv.setText(shareFragmentTitle());
        // Both objects are created only when still null, so a value a subclass assigned earlier is
        // kept.
        if (mWxShareApi == null) {
            mWxShareApi = WxShareApi.getInstance(getActivity());
        }
        if (mAdapter == null) {
            mAdapter = new ShareTypeAdapter();
        }
        mBinding.shareCancelTv.setOnClickListener(this);
        mBinding.rootView.setOnClickListener(this);
        mBinding.shareBottomView.setOnClickListener(this);
        mBinding.centerView.setOnClickListener(this);
        // initAdapter runs after mRecyclerView and mAdapter are set, so a subclass implementation
        // can use both.
        initAdapter();
        mBinding.shareWxTv.setOnClickListener(this);
        mBinding.shareWxFriendTv.setOnClickListener(this);
        mBinding.shareSaveTv.setOnClickListener(this);
        mBinding.shareMoreTv.setOnClickListener(this);
        return mBinding.getRoot();
    }

    /**
     * 由海报视图生成分享图片
     * 可以单独重写实现
     */
    public Bitmap createPosterBitmap() {
        // With an empty short URL no image is produced. Otherwise the poster container is rendered
        // as currently shown, so updatePosterAct must have filled it first.
        if (StringUtils.isEmpty(shareShortUrl())) {
            return null;
        }
        return ConvertUtils.view2Bitmap(mBinding.posterCenterView);
    }

    /**
     * 更新海报视图
     */
    public void updatePosterAct() {
        // centerView becomes visible even when getPosterView returns null. The list and share row
        // are swapped only when a poster view exists.
        mBinding.centerView.setVisibility(View.VISIBLE);//显示在分享引入层的中层显示界面
        mBinding.posterCenterView.removeAllViews();
        View posterView = getPosterView();
        if (posterView != null) {
            mBinding.posterCenterView.addView(posterView);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.shareItemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 微信的图片分享
     * @param isFriend 是否是朋友圈
     */
    public void shareWxAct(boolean isFriend){
        // The poster is rendered at the moment of sharing, and the dialog closes right after
        // handing it over.
        mWxShareApi.shareWxImage(createPosterBitmap(), isFriend);
        dismiss();
    }

    /**
     * 系统的分享
     */
    public void systemShareAct(boolean isImage) {
        Intent shareInt = new Intent();
        shareInt.setAction(Intent.ACTION_SEND);
        if (isImage){
            if (createPosterBitmap() != null){
                // Each call to createPosterBitmap renders the view again. insertImage returns a
                // content URI string, or null when the insert fails, which shows a toast and
                // closes the dialog.
                String path = MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(),
                        createPosterBitmap(), null, null);
                if (path == null) {
                    ToastUtils.showShort("\u5206\u4eab\u5931\u8d25");
                    dismiss();
                    return;
                }
                shareInt.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                shareInt.setType("image/*");
            }
        } else {
            shareInt.setType("text/plain");
            shareInt.putExtra(Intent.EXTRA_TEXT, shareShortUrl());
        }
        // Request code 10000 is the one onActivityResult checks to dismiss the dialog.
        startActivityForResult(Intent.createChooser(shareInt,
                        "\u5206\u4eab\u7ed9\u597d\u53cb\uff0c\u5956\u52b1\u597d\u8fd0\u8c46"),
                10000);
        dismiss();
    }

    /**
     * 保存的时候，白底展开图片存储
     */
    public void saveBitmapAct() {
        // A plain white background is swapped in before rendering and the rounded drawable is
        // restored afterwards. Because the catch does not rethrow, the restore happens even when
        // saving fails.
        mBinding.posterCenterView.setBackgroundResource(R.color.color_ffffff);
        try {
            File file = Environment.getExternalStorageDirectory();
            File mediaFile = new File(file, createSaveName());
            FileOutputStream outputStream = new FileOutputStream(mediaFile);
            if (createPosterBitmap() != null) {
                createPosterBitmap().compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            outputStream.flush();
            outputStream.close();
            Uri uri = Uri.fromFile(mediaFile);
            // The scan broadcast makes the media store index the new file so it shows up in
            // galleries.
            requireActivity().sendBroadcast(
                    new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
            ToastUtils.showShort("\u4fdd\u5b58\u6210\u529f");
        } catch (Exception ex) {
            // A failure is only printed, and no toast is shown.
            ex.printStackTrace();
        }
        mBinding.posterCenterView.setBackgroundResource(R.drawable.ui_bg_ffffff_corner_2);
    }

    public void copyShortUrl(){
        String shortUrl = shareShortUrl();
        // Only a non-empty URL is copied, but the dialog is dismissed either way.
        if (!StringUtils.isEmpty(shortUrl)) {
            SystemUtils.copyToClipboard(shortUrl, requireActivity());
        }
        dismiss();
    }

    public abstract String shareFragmentTitle();

    /**
     * 分享用的短链接，为空时不生成海报图片
     */
    public abstract String shareShortUrl();

    /**
     * 初始化适配器
     */
    public abstract void initAdapter();

    /**
     * 展示信息状态，有专有的Layout布局
     * @return View
     */
    public abstract View getPosterView();

    /**
     * 为分享列表的子项设置间距
     */
    public void updateAdapterSpec() {
        // Each call adds another decoration. For example, with four items the first gets 5dp on
        // the left, the second and third get 5dp on both sides, and the last gets no offset.
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.left = SizeUtils.dp2px(5);
                } else {
                    if (itemPosition != mAdapter.getItemCount() - 1) {
                        outRect.right = SizeUtils.dp2px(5);
                        outRect.left = SizeUtils.dp2px(5);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // shareBottomView and centerView also have this listener but match no branch. Taps on them
        // therefore do nothing, while taps on rootView outside them dismiss the dialog.
        if (viewId == R.id.shareCancelTv) {
            dismiss();
        } else if (viewId == R.id.rootView) {
            dismiss();
        } else if (viewId == R.id.shareWxTv) {
            shareWxAct(true);
        } else if (viewId == R.id.shareWxFriendTv) {
            shareWxAct(false);
        } else if (viewId == R.id.shareSaveTv) {
            saveBitmapAct();
        } else if (viewId == R.id.shareMoreTv) {
            systemShareAct(true);
        }
    }

    /**
     * 构建文件的保存名称
     * @return 构建保存
     */
    private String createSaveName() {
        // The current time in milliseconds makes each name unique for saves that happen in
        // different milliseconds.
        return "yzt" + TimeUtils.getNowMills() + ".png";
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度为屏宽、位置为靠近屏幕底部
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 消除背景图
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(wlp);
                window.setWindowAnimations(R.style.BottomInAndOutStyle);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches the request code used by systemShareAct, so returning from the chooser
        // closes the dialog.
        if (requestCode == 10000) {
            dismiss();
        }
    }

}
