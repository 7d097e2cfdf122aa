/*
 * Fragment that shows one MediaShowBean either as a video thumbnail or as an image, in a compact
 * mode or a full-screen bigSize mode. getInstance packs the bean and the flag into the arguments.
 * onCreateView reads them back, picks the background and hands off to initVideoView, which decides
 * which views are visible and what to load. In bigSize mode a tap on an image closes the host
 * activity, and a long press offers to save it. Saving downloads the file to the picture folder,
 * has the media scanner index it and then shows a toast.
 */
package com.mirero.jade.ui.widget.goodmedia;

import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.download.DownLoadManager;
import com.mirero.jade.core.download.IDownloadListener;
import com.mirero.jade.core.util.FolderUtil;
import com.mirero.jade.core.util.GlideApp;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.OssImageUtils;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.databinding.UiFragmentGoodMediaBinding;
import com.mirero.jade.ui.dialog.ItemDialog;

import java.io.File;
import java.util.Arrays;

public class GoodMediaFragment extends BaseFragment {
    private UiFragmentGoodMediaBinding mBinding;
    /**
     * Argument keys; GoodVideoFragment writes and reads the same literal strings, "message" and
     * "bigSize", without using these constants.
     */
    public static final String MESSAGE = "message";
    public static final String BIG_SIZE = "bigSize";
    /**
     * The only type value treated as video; every other type goes through the image branch.
     */
    public static final int VIDEO_MEDIA = 4;

    /**
     * The bean is stored with putSerializable, so it is serialized into the Bundle and read back
     * through the matching cast in onCreateView.
     */
    public static GoodMediaFragment getInstance(MediaShowBean message, boolean bigSize) {
        GoodMediaFragment fragment = new GoodMediaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MESSAGE, message);
        bundle.putBoolean(BIG_SIZE, bigSize);

        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = UiFragmentGoodMediaBinding.inflate( inflater );

        // Without arguments the bound layout is returned as inflated, with no background set and
        // nothing loaded.
        if (getArguments() != null) {
            MediaShowBean message = (MediaShowBean) getArguments().getSerializable(MESSAGE);
            boolean bigSize = getArguments().getBoolean(BIG_SIZE);
            // Black for the full-screen view, light grey for the compact one.
            if (bigSize) {
                mBinding.rootView.setBackgroundColor(Color.parseColor("#000000"));
            } else {
                mBinding.rootView.setBackgroundColor(Color.parseColor("#F5F5F7"));
            }
            initVideoView(message, bigSize);
        }
        return mBinding.getRoot();

    }

    private void initVideoView(MediaShowBean message, boolean bigSize) {
        // For video, a thumbnail is loaded only in compact mode; in bigSize mode videoImageView is
        // made visible but nothing is loaded into it here.
        if (message.getType() == VIDEO_MEDIA) {
            mBinding.imageView.setVisibility(View.GONE);
            mBinding.videoImageView.setVisibility(View.VISIBLE);
            if (!bigSize) {
                mBinding.playVideoIv.setVisibility(View.VISIBLE);
                mBinding.videoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImage(message.getPath(), mBinding.videoImageView,"videoImage",R.drawable.ui_placeholder);
            }
        } else {
            mBinding.imageView.setVisibility(View.VISIBLE);
            String url;
            if (bigSize) {
                // The full-size URL comes from jointWater, while compact mode uses jointImageUrl
                // with 1000.
                url = OssImageUtils.jointWater(message.getPath());
                mBinding.imageView.enable();
                mBinding.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // In full-screen mode, tapping the image closes the whole host activity, not just
                // this fragment.
                mBinding.imageView.setOnClickListener(view -> requireActivity().finish());
                String path = url;
                // The download below saves this same jointWater URL, not the raw bean path.
                mBinding.imageView.setOnLongClickListener(view -> {
                    ItemDialog itemDialog= new ItemDialog(requireContext());
                    // The dialog has a single entry, so onItemClick ignores position and always
                    // saves.
                    itemDialog.setData(Arrays.asList("保存图片"));
                    itemDialog.setItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            itemDialog.dismiss();
                            // The name is unique per millisecond, so two saves in the same
                            // millisecond would target the same file.
                            String fileName = "img_" + System.currentTimeMillis() + ".jpg";
                            File file = new File( FolderUtil.DIR_PICTURE_DOWNLOAD, fileName );
                            DownLoadManager.Companion.getInstance().download(path, file.getAbsolutePath(), new IDownloadListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess() {
                                    // Scanning adds the new file to the MediaStore; the
                                    // application context is used so the callback does not depend
                                    // on the view's context.
                                    MediaScannerConnection.scanFile( view.getContext().getApplicationContext(), new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"},
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                    // The success toast appears only after the scan
                                                    // finishes, not when the download alone completes.
                                                    ToastUtils.showShort("保存图片成功");
                                                }
                                            } );
                                }

                                @Override
                                public void onProgress(float progress, long total) {

                                }

                                @Override
                                public void onFail(Throwable e) {
                                    ToastUtils.showShort("下载图片失败");
                                }
                            });

                        }
                    });
                    itemDialog.show();
                    // Returning false reports the long press as not consumed.
                    return false;
                });
            } else {
                // The compact mode calls disenable on imageView and crops the image to fill it.
                url = OssImageUtils.jointImageUrl(message.getPath(), 1000);
                mBinding.imageView.disenable();
                mBinding.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Both branches load through the same Glide request with the shared placeholder.
            GlideApp.with(getActivity()).load(url).placeholder(R.drawable.ui_placeholder).into(mBinding.imageView);
            // Hides the video views so they cannot overlap the image.
            mBinding.playVideoIv.setVisibility(View.GONE);
            mBinding.videoImageView.setVisibility(View.GONE);
        }

    }

}
