/*
 * Bottom dialog offering WeChat sharing to two targets, saving to the gallery, and the system
 * share sheet, for either a bitmap or a URL. Callers configure it through chained setters before
 * showing it, and onCreateView applies the title and any custom content view. When an
 * OnShareActionListener is set, each of the three actions is delegated to it instead of the
 * built-in handling. Every action dismisses the dialog afterward.
 */
package com.mirero.jade.ui.widget.share;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.databinding.ShareBaseFragmentBinding;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import java.io.File;
import java.io.FileOutputStream;

import sdk.wxsdk.WxShareApi;

public class CustomShareDialog extends BaseBottomFragmentDialog {
    
    public static final int SHARE_TYPE_IMAGE = 1;
    public static final int SHARE_TYPE_LINK = 2;
    
    private ShareBaseFragmentBinding mBinding;
    
    private Bitmap mShareBitmap;
    private String mShareUrl;
    /**
     * Whichever of setShareBitmap or setShareUrl is called last decides the type; the other value
     * is kept and is still passed to the listener.
     */
    private int mShareType = SHARE_TYPE_IMAGE;
    private String mDialogTitle = "分享";
    private WxShareApi mWxShareApi;
    /**
     * Only read in onCreateView, so it must be set before the dialog is shown to take effect.
     */
    private View mCustomContentView;
    
    private OnShareActionListener mShareListener;

    public static CustomShareDialog newInstance() {
        return new CustomShareDialog();
    }

    public interface OnShareActionListener {
        void onShareToWeChat(boolean isFriend, Bitmap bitmap, String url);

        void onSaveToGallery(Bitmap bitmap);

        void onSystemShare(Bitmap bitmap, String url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = ShareBaseFragmentBinding.inflate(getLayoutInflater());
        
        mBinding.shareTitleTv.setText(mDialogTitle);

        // The WeChat API is fetched on the first view creation and reused when the view is
        // rebuilt.
        if(null == mWxShareApi){
            mWxShareApi = WxShareApi.getInstance(requireActivity());
        }
        
        // With custom content, the supplied view replaces whatever posterCenterView held and the
        // recycler list is hidden. Of the share buttons, only save is left untouched.
        if (mCustomContentView != null) {
            mBinding.posterCenterView.removeAllViews();
            mBinding.posterCenterView.addView(mCustomContentView);
            mBinding.shareWxTv.setVisibility(View.GONE);
            mBinding.shareWxFriendTv.setVisibility(View.GONE);
            mBinding.shareMoreTv.setVisibility(View.GONE);
            mBinding.centerView.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.shareItemView.setVisibility(View.VISIBLE);
        }
        
        setupClickListeners();
        
        return mBinding.getRoot();
    }
    
    private void setupClickListeners() {
        // 取消按钮
        mBinding.shareCancelTv.setOnClickListener(v -> dismiss());
        
        // 点击外部区域消失
        mBinding.rootView.setOnClickListener(v -> dismiss());
        mBinding.shareBottomView.setOnClickListener(v -> dismiss());
        mBinding.centerView.setOnClickListener(v -> dismiss());
        
        // The first WeChat button passes true for isFriend and the second passes false; both
        // values reach the listener or WxShareApi unchanged.
        mBinding.shareWxTv.setOnClickListener(v -> {
            shareToWeChat(true);
        });
        
        mBinding.shareWxFriendTv.setOnClickListener(v -> {
            shareToWeChat(false);
        });
        
        mBinding.shareSaveTv.setOnClickListener(v -> {
            saveToGallery();
        });
        
        mBinding.shareMoreTv.setOnClickListener(v -> {
            systemShare();
        });
    }

    /**
     * Before the view exists only the field is stored for onCreateView to apply; afterward the
     * text view is updated directly too.
     */
    public CustomShareDialog setTitle(String title) {
        this.mDialogTitle = title;
        if (mBinding != null) {
            mBinding.shareTitleTv.setText(title);
        }
        return this;
    }

    public CustomShareDialog setContentView(View view) {
        this.mCustomContentView = view;
        return this;
    }
    
    public CustomShareDialog setShareBitmap(Bitmap bitmap) {
        this.mShareBitmap = bitmap;
        this.mShareType = SHARE_TYPE_IMAGE;
        return this;
    }
    
    public CustomShareDialog setShareUrl(String url) {
        this.mShareUrl = url;
        this.mShareType = SHARE_TYPE_LINK;
        return this;
    }
    
    public CustomShareDialog setOnShareActionListener(OnShareActionListener listener) {
        this.mShareListener = listener;
        return this;
    }
    
    private void shareToWeChat(boolean isFriend) {
        if (mShareListener != null) {
            mShareListener.onShareToWeChat(isFriend, mShareBitmap, mShareUrl);
        } else {
            // Without a listener, only an image share reaches WeChat; a null bitmap leads straight
            // to the dismiss.
            if (mShareType == SHARE_TYPE_IMAGE && mShareBitmap != null) {
                mWxShareApi.shareWxImage(mShareBitmap, isFriend);
            } else if (mShareType == SHARE_TYPE_LINK && !TextUtils.isEmpty(mShareUrl)) {
                // 链接不做微信分享
            }
        }
        dismiss();
    }
    
    private void saveToGallery() {
        if (mShareListener != null) {
            mShareListener.onSaveToGallery(mShareBitmap);
        } else {
            if (mShareBitmap != null) {
                saveBitmapToGallery(mShareBitmap);
            }
        }
        dismiss();
    }
    
    private void systemShare() {
        if (mShareListener != null) {
            mShareListener.onSystemShare(mShareBitmap, mShareUrl);
        } else {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (mShareType == SHARE_TYPE_IMAGE && mShareBitmap != null) {
                // insertImage copies the bitmap into the media store and returns its content URI
                // as a string, or null when the insert fails, which ends the share with a failure
                // toast.
                String path = MediaStore.Images.Media.insertImage(
                    requireActivity().getContentResolver(), mShareBitmap, null, null);
                if (path == null) {
                    ToastUtils.showShort("分享失败");
                    dismiss();
                    return;
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                shareIntent.setType("image/*");
            } else if (mShareType == SHARE_TYPE_LINK && !TextUtils.isEmpty(mShareUrl)) {
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl);
            }
            // When neither branch applies, e.g. image type with no bitmap, the chooser opens with
            // an ACTION_SEND that carries no type or extras.
            startActivity(Intent.createChooser(shareIntent, "分享"));
        }
        dismiss();
    }
    
    private void saveBitmapToGallery(Bitmap bitmap) {
        try {
            // The millisecond timestamp keeps file names distinct between saves; the file goes
            // into the public Pictures directory.
            String fileName = "yzt_" + System.currentTimeMillis() + ".png";
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast makes the new file show up in gallery apps without
            // waiting for a rescan.
            requireActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            ToastUtils.showShort("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart because the dialog's window exists by then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 设置背景透明
                window.setBackgroundDrawableResource(android.R.color.transparent);
                
                // 设置窗口布局参数
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Full-screen size lets rootView cover the screen, so a tap outside the panel
                // lands on rootView and dismisses the dialog.
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                
                // 设置动画
                window.setWindowAnimations(R.style.BottomInAndOutStyle);
            }
        }
    }
}
