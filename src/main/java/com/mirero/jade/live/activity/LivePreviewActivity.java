/*
 * Shows a camera preview before a live broadcast starts and collects the broadcast's title,
 * notice, cover image and chosen goods. onCreateInit wires the view model, builds the pusher and
 * starts the preview, then fetches existing room info to prefill title and cover. Beauty levels
 * and style are read from key-value storage into fields, changed by buttons, applied to the pusher
 * through updateBeautyFilter, and written back when Start is tapped. A cover picked from the
 * gallery is uploaded and its remote URL kept in mParam, which startLive validates and hands to
 * the view model; the view model's result either opens the push screen and finishes or re-enables
 * the Start button. The preview is stopped on pause and restarted on resume, guarded by
 * mStartPreview.
 */
package com.mirero.jade.live.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import permissions.dispatcher.PermissionRequest;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.manager.OssUploadManager;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.LimitInputFilter;
import com.mirero.jade.core.util.imgpickerutil.ImagePickerCallback;
import com.mirero.jade.core.util.imgpickerutil.NativeImagePicker;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.bean.AnchorInfoBean;
import com.mirero.jade.live.bean.LivePushConfig;
import com.mirero.jade.live.bean.ParamStartLive;
import com.mirero.jade.live.databinding.LiveActivityPreviewBinding;
import com.mirero.jade.live.databinding.LiveIncludeTopFunctionBinding;
import com.mirero.jade.live.logic.ConfigHelper;
import com.mirero.jade.live.viewmodel.LiveInfoVIewModel;
import com.mirero.jade.service.mmkvutils.MVUtils;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.ui.dialog.ChoosePhotoDialog;
import com.mirero.jade.ui.dialog.TipDialog;

import timber.log.Timber;

public class LivePreviewActivity extends BaseActivity {
    /**
     * Maximum title length, passed to the LimitInputFilter in initView together with a pattern of
     * allowed characters.
     */
    private static final int MAX_TITLE_LEN = 24;
    private LiveActivityPreviewBinding mBinding;
    private LiveIncludeTopFunctionBinding mFunctionBinding;
    /**
     * Created in initView; every preview, beauty, mirror and mute call goes through it, so it must
     * exist before any of the listeners fire.
     */
    private TXLivePusher mLivePusher;  // 腾讯连麦推拉
    /**
     * Package-private so the generated ARouter injector can write it from the "roomId" Intent
     * extra; it stays 0 when the extra is absent and is sent as a string to the goods view and to
     * the room-info request.
     */
    long mRoomId;

    /**
     * Camera, mirror and mute state loaded by LivePushConfig.get(), toggled in place by the
     * listeners and saved on each onPause.
     */
    private LivePushConfig mConfig;
    private ChoosePhotoDialog mChoosePhotoDialog;
    /**
     * Created empty in initView; the cover URL comes from room info or an upload, and title,
     * notice and goods are filled just before startLive hands it to the view model.
     */
    private ParamStartLive mParam;      // 开播参数

    public String aboutImgUrl = "https://cdn.example/admin-data/about-com.jpeg";

    // 美颜参数
    private int beautyLevel = MVUtils.getInt("beautyLevel", 9);      // 磨皮等级 (0-9)
    private int whiteningLevel = MVUtils.getInt("whiteningLevel", 9); // 美白等级 (0-9)
    private int ruddyLevel = MVUtils.getInt("ruddyLevel", 9);       // 红润等级 (0-9)
    /**
     * Style index cycled 0, 1, 2 by switchBeautyStyle and used to index its name array; the four
     * beauty fields start from stored values, or 9 and 0 on first use, and saveBeauty writes them
     * back.
     */
    private int beautyStyle = MVUtils.getInt("beautyStyle", 0); //光滑0  自然1 朦胧2

    private LiveInfoVIewModel liveInfoVIewModel;
    /**
     * True while the camera preview runs; startCameraPreview returns early when set, so the call
     * from onResume right after initView has started the preview does not start it twice.
     */
    private boolean mStartPreview;

    // 展开/收缩状态相关
    private boolean isExpanded = false; // 当前展开状态
    /**
     * Kept so expand and collapse can refuse to start while the previous height animation is still
     * running.
     */
    private ValueAnimator expandAnimator; // 展开/收缩动画
    
    // 展开收缩高度配置（单位：dp）
    private final int COLLAPSED_HEIGHT = 100; // 收缩状态高度（dp）
    /**
     * Both heights are in dp and go through SizeUtils.dp2px before being used as pixel heights;
     * setCollapsedState applies the collapsed one without animation.
     */
    private final int EXPANDED_HEIGHT = 420;  // 展开状态高度（dp）

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        ScreenUtils.setFullScreen(this);
        mBinding = LiveActivityPreviewBinding.inflate(getLayoutInflater());
        mFunctionBinding = mBinding.liveTopFunction;
        setContentView(mBinding.getRoot());
        liveInfoVIewModel = new ViewModelProvider(this).get(LiveInfoVIewModel.class);
        observerByViewModel();
        // initView must run before requestGetAnchorInfo: it injects mRoomId and creates mParam,
        // which the room-info callback writes the cover into.
        initView();
        initListener();
        requestGetAnchorInfo();
        initBeautyTestView();
        // Only registers the style button's click handler; the stored style was already applied to
        // the pusher in initView.
        switchBeautyStyle();
        initExpandCollapse(); // 初始化展开收缩功能
    }

    private void observerByViewModel() {
        // Any error re-enables the Start button that startLive disabled; an empty message shows no
        // toast but still re-enables it.
        liveInfoVIewModel.getViewModelErrorData().observe(this, errCode -> {
            if(!TextUtils.isEmpty(errCode)){
                toastShort(errCode);
            }
            mBinding.startLive.setEnabled(true);
        });
        // A non-null result opens the push screen with it and closes this preview; null re-enables
        // the button and shows a failure toast.
        liveInfoVIewModel.getStartLiveBeanLiveData().observe(this, startLiveBean -> {
            if(startLiveBean != null){
                mBinding.startLive.setEnabled(true);
                RouterUtil.navigateLivePush(startLiveBean);
                finish();
            }else {
                mBinding.startLive.setEnabled(true);
                toastShort("启动直播失败");
            }
        });
    }
    
    /**
     * 初始化展开收缩功能
     */
    private void initExpandCollapse() {
        // 设置初始状态为收缩状态
        setCollapsedState();
        
        // 点击展开/收缩按钮
        mBinding.expandCollapseBtn.setOnClickListener(v -> {
            // The toggle reads isExpanded, which only changes when an animation ends, so a tap
            // during an animation is dropped by the guards in expand and collapse.
            if (isExpanded) {
                collapseBottomView();
            } else {
                expandBottomView();
            }
        });
        
        // 点击收缩状态区域也可以展开
        mBinding.bottomFunctionContainer.setOnClickListener(v -> {
            // Tapping the container only expands; collapsing is done from the button alone.
            if (!isExpanded) {
                expandBottomView();
            }
        });
    }
    
    /**
     * 展开底部区域
     */
    private void expandBottomView() {
        // isExpanded is only set in onAnimationEnd, so the running check is what blocks a second
        // expand while the first animation is still growing the container.
        if (isExpanded || (expandAnimator != null && expandAnimator.isRunning())) {
            return;
        }
        
        // 显示展开内容，隐藏收缩内容
        mBinding.expandedContent.setVisibility(View.VISIBLE);
        // Expanded content is shown before the height grows so it is revealed as the container
        // opens; collapse does the reverse swap only after its animation ends.
        mBinding.collapsedContent.setVisibility(View.GONE);
        
        // 每次展开前，更新收缩状态的内容
        updateCollapsedContent();
        
        // 创建动画
        expandAnimator = ValueAnimator.ofInt(SizeUtils.dp2px(COLLAPSED_HEIGHT), 
                SizeUtils.dp2px(EXPANDED_HEIGHT));
        // Grows the container from the collapsed to the expanded pixel height over 300 ms; on a
        // screen with density 3 that is about 300 px to 1260 px.
        expandAnimator.setDuration(300);
        expandAnimator.addUpdateListener(animation -> {
            // Each frame writes the interpolated pixel height into the layout params and sets them
            // again so the container lays out at the new height.
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = mBinding.bottomFunctionContainer.getLayoutParams();
            layoutParams.height = value;
            mBinding.bottomFunctionContainer.setLayoutParams(layoutParams);
        });
        expandAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                isExpanded = true;
                // 动画结束后确保按钮显示正确
                mBinding.expandCollapseBtn.setRotation(0);
            }
        });
        expandAnimator.start();
        
        // 按钮旋转动画
        mBinding.expandCollapseBtn.animate()
                .rotation(0)
                .setDuration(300)
                .start();
    }
    
    /**
     * 收缩底部区域
     */
    private void collapseBottomView() {
        // Same guard as expandBottomView: nothing happens when already collapsed or while a height
        // animation runs.
        if (!isExpanded || (expandAnimator != null && expandAnimator.isRunning())) {
            return;
        }
        
        // 创建动画
        expandAnimator = ValueAnimator.ofInt(SizeUtils.dp2px(EXPANDED_HEIGHT), 
                SizeUtils.dp2px(COLLAPSED_HEIGHT));
        // Shrinks from the expanded to the collapsed pixel height over 300 ms, the reverse of
        // expandBottomView.
        expandAnimator.setDuration(300);
        expandAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = mBinding.bottomFunctionContainer.getLayoutParams();
            layoutParams.height = value;
            mBinding.bottomFunctionContainer.setLayoutParams(layoutParams);
        });
        expandAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Expanded content stays visible during the shrink and is swapped for the
                // collapsed view only here, at the small height.
                isExpanded = false;
                // 动画结束后切换显示内容
                mBinding.expandedContent.setVisibility(View.GONE);
                mBinding.collapsedContent.setVisibility(View.VISIBLE);
                // 动画结束后设置按钮旋转角度
                mBinding.expandCollapseBtn.setRotation(180);
            }
        });
        expandAnimator.start();
        
        // 按钮旋转动画
        mBinding.expandCollapseBtn.animate()
                .rotation(180)
                .setDuration(300)
                .start();
    }
    
    /**
     * 设置收缩状态
     */
    private void setCollapsedState() {
        // Sets the collapsed height, content and button angle without animation and clears
        // isExpanded, so the first tap always expands.
        ViewGroup.LayoutParams layoutParams = mBinding.bottomFunctionContainer.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(COLLAPSED_HEIGHT);
        mBinding.bottomFunctionContainer.setLayoutParams(layoutParams);
        mBinding.expandedContent.setVisibility(View.GONE);
        mBinding.collapsedContent.setVisibility(View.VISIBLE);
        // 180 degrees marks the collapsed state, matching the end angle of collapseBottomView;
        // expanding rotates back to 0.
        mBinding.expandCollapseBtn.setRotation(180);
        isExpanded = false;
    }
    
    /**
     * 更新收缩状态的内容（封面和标题）
     */
    private void updateCollapsedContent() {
        // An empty title leaves the previous collapsed title in place, and the cover is only
        // reloaded when mParam holds a non-empty cover URL.
        String title = mBinding.title.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            mBinding.collapsedTitle.setText(title);
        }
        if (mParam != null && !TextUtils.isEmpty(mParam.getCover())) {
            GlideUtil.loadImage(mParam.getCover(), mBinding.collapsedCover);
        }
    }

    /**
     * 请求获取直播间信息（封面和标题）
     */
    private void requestGetAnchorInfo(){
        String userId = UserManager.getInstance().getUserId();
        if (mRoomId == 0 && !TextUtils.isEmpty(userId)) {
            return;
        }
        // Fetches room info for mRoomId and the user id; a success with data prefills title and
        // cover, while null data changes nothing.
        HttpLauncher.execute(RetrofitManager.getInstance().create(LiveApi.class)
                .getRoomInfo(String.valueOf(mRoomId), userId), new HttpObserver<BaseBean<AnchorInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<AnchorInfoBean> response) {
                        if(response.getData() != null){
                           setCoverTitle(response.getData().getCover(), response.getData().getTitle());
                        }
                    }
                });

    }


    /**
     * 设置直播标题
     */
    private void setCoverTitle(String cover, String title){
        // Storing the fetched cover URL in mParam lets startLive's cover check pass without a new
        // upload; the label is then switched to its uploaded state.
        mBinding.title.setText(title);
        mParam.setCover(cover);
        GlideUtil.loadImageRound(mParam.getCover(), mBinding.cover, 2);
        setCoverUploaded();
        // 更新收缩状态的内容
        updateCollapsedContent();
    }

    /**
     * 切换美颜风格
     */
    private void switchBeautyStyle() {
        // 定义美颜风格循环列表
        int[] beautyStyles = {0, 1, 2}; // 光滑、自然、朦胧
        // Names are indexed by style number, so their order must match the style codes 0, 1 and 2.
        String[] styleNames = {"光滑", "自然", "朦胧"};
        
        // Each tap advances the style with wrap-around, e.g. style 2 becomes (2 + 1) % 3 = 0,
        // applies it and shows its name; the new style is only stored when Start is tapped.
        mFunctionBinding.beautyStyle.setOnClickListener(v -> {
            // 切换到下一个美颜风格
            beautyStyle = (beautyStyle + 1) % beautyStyles.length;
            
            // 更新美颜过滤器
            updateBeautyFilter();
            
            // 显示当前美颜风格
            showBeautyToast("美颜算法切换为: " + styleNames[beautyStyle]);
        });
    }

    private void initView() {
        // mRoomId is valid only after this injection; setRoomId below and requestGetAnchorInfo
        // both read it later.
        ARouter.getInstance().inject(this);
        mConfig = LivePushConfig.get();
        mParam = new ParamStartLive();
        // 初始化连麦推拉
        TXLivePushConfig configNew = new TXLivePushConfig();
        // Adaptive bitrate between the 800 and 1500 limits, 30 fps and a GOP of 2 go into a config
        // that is handed with mConfig to ConfigHelper for the pusher.
        configNew.setAutoAdjustBitrate(true);
        configNew.setMaxVideoBitrate(1500);
        configNew.setMinVideoBitrate(800);
        configNew.setVideoFPS(30);
        configNew.setVideoEncodeGop(2);
        configNew.setVideoResolution(3686400);
        configNew.setVideoBitrate(4860);
        configNew.enableNearestIP(true);
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setVideoQuality(7, true, false);

        
        // 设置美颜效果
        // 美颜风格 美颜level 美白level 红润level

        mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);

        // 设置曝光补偿值 (范围 -1.0f 到 1.0f, 0 为默认值)

        mLivePusher.setExposureCompensation(0.0f);

        ConfigHelper.setLivePushConfig(mLivePusher, configNew, mConfig);
        // This starts the preview and sets mStartPreview, while stopCameraPreview clears the flag.
        startCameraPreview();

        // Mute icon and mirror button opacity are set from the loaded mConfig so they match the
        // restored state.
        setMuteIcon();
        setMirrorEnable();
        // 标题不支持表情
        mBinding.title.setFilters(
                new InputFilter[]{
                        new LimitInputFilter(MAX_TITLE_LEN, "[a-zA-Z0-9_,.?:，。？：\n!$%#*&@\\u4e00-\\u9fa5\\u3040-\\u31FF]", length -> {
                        })
                }
        );
        // The room id is passed as a decimal string, e.g. "0" when no roomId extra was given.
        mBinding.chooseGoodsView.setRoomId(mRoomId + "");
    }

    private void setFilter(Bitmap bitmap, int ratio) {
        mLivePusher.setFilter(bitmap);
        mLivePusher.setSpecialRatio(ratio);
    }


    /**
     * Turns a percentage into the pusher's ratio with float division, e.g. a strength of 50
     * becomes 0.5.
     */
    private void setFilterStrength(float strength) {
        mLivePusher.setSpecialRatio(strength / 100);
    }

    private void initBeautyTestView(){
        // 测试案例：单独控制各项美颜参数

        // 磨皮 +
        mFunctionBinding.beautyLevelAdd.setOnClickListener(v -> {
            // Each level stays within 0 to 9: at a limit the button only shows a toast and leaves
            // the value and the pusher unchanged, e.g. plus at 9.
            if (beautyLevel < 9) {
                beautyLevel++;
                updateBeautyFilter();
            } else {
                showBeautyToast("磨皮等级已达最大值9");
            }
        });

        // 磨皮 -
        mFunctionBinding.beautyLevelDe.setOnClickListener(v -> {
            // The minus buttons use the same pattern with a lower bound of 0.
            if (beautyLevel > 0) {
                beautyLevel--;
                updateBeautyFilter();
            } else {
                showBeautyToast("磨皮等级已达最小值0");
            }
        });

        // 美白 +
        mFunctionBinding.whiteningLevelAdd.setOnClickListener(v -> {
            if (whiteningLevel < 9) {
                whiteningLevel++;
                updateBeautyFilter();
            } else {
                showBeautyToast("美白等级已达最大值9");
            }
        });

        // 美白 -
        mFunctionBinding.whiteningLevelDe.setOnClickListener(v -> {
            if (whiteningLevel > 0) {
                whiteningLevel--;
                updateBeautyFilter();
            } else {
                showBeautyToast("美白等级已达最小值0");
            }
        });

        // 红润 +
        mFunctionBinding.ruddyLevelAdd.setOnClickListener(v -> {
            if (ruddyLevel < 9) {
                ruddyLevel++;
                updateBeautyFilter();
            } else {
                showBeautyToast("红润等级已达最大值9");
            }
        });

        // 红润 -
        mFunctionBinding.ruddyLevelDe.setOnClickListener(v -> {
            if (ruddyLevel > 0) {
                ruddyLevel--;
                updateBeautyFilter();
            } else {
                showBeautyToast("红润等级已达最小值0");
            }
        });
    }

    /**
     * 更新美颜过滤器
     */
    private void updateBeautyFilter() {
        // Applies all four values at once, so each button handler changes one field and calls
        // here; an exception from the pusher is logged and shown as a toast instead of propagating
        // out of the click.
        if (mLivePusher != null) {
            try {
                mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);

            } catch (Exception e) {
                Timber.e(e, "设置美颜失败");
                showBeautyToast("设置美颜失败: " + e.getMessage());
            }
        } else {
            showBeautyToast("推流器未初始化");
        }
    }


    /**
     * 显示美颜操作提示
     */
    private void showBeautyToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 重置所有美颜参数
     */
    private void resetBeauty() {
        // Only the three levels are zeroed; the style keeps its current value.
        beautyLevel = 0;           // 关闭磨皮
        whiteningLevel = 0;        // 关闭美白
        ruddyLevel = 0;            // 关闭红润

        updateBeautyFilter();
        showBeautyToast("美颜参数已重置");
    }

    private void initListener() {
        /** 关闭直播 */
        mFunctionBinding.close.setOnClickListener(v -> {
            finish();
        });

        /** 点击外围输入法随之隐藏*/
        mBinding.getRoot().setOnClickListener(v -> {
            // Tapping the background hides the keyboard opened for the title field.
            KeyboardUtils.hideSoftInput(mBinding.title);
        });

        /** 摄像头反转 */
        mFunctionBinding.switchCamera.setOnClickListener(v -> {
            // The flag is flipped before switching so setMirrorEnable can dim the mirror button
            // right away for the back camera.
            mConfig.mFront = !mConfig.mFront;
            mLivePusher.switchCamera();
            setMirrorEnable();
        });

        /** 镜像翻转 */
        mFunctionBinding.mirror.setOnClickListener(v -> {
            // Mirroring is only toggled with the front camera; taps on the dimmed button while the
            // back camera is active do nothing.
            if (!mConfig.mFront) return;
            mConfig.mMirror = !mConfig.mMirror;
            mLivePusher.setMirror(mConfig.mMirror);
        });


        /** 静音状态 */
        mFunctionBinding.mute.setOnClickListener(v -> {
            // The mute flag in mConfig drives both the pusher and the icon and is saved with the
            // config on pause.
            mConfig.mMute = !mConfig.mMute;
            mLivePusher.setMute(mConfig.mMute);
            setMuteIcon();
        });

        /** 选择封面图 */
        mBinding.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });

        /** 开始直播 开播验证 */
        mBinding.startLive.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // saveBeauty runs after startLive even when startLive returns early on a failed
                // check, so the levels are stored on every tap.
                startLive();

                // 开播时记录美颜设置
                saveBeauty();
            }
        });

    }

    private void saveBeauty() {
        // Keys match the MVUtils.getInt reads in the field initialisers, so the next preview
        // starts with these values.
        MVUtils.put("beautyLevel", beautyLevel);
        MVUtils.put("whiteningLevel", whiteningLevel);
        MVUtils.put("ruddyLevel", ruddyLevel);
        MVUtils.put("beautyStyle", beautyStyle);
    }

    /**
     * 拉取相册内的图片 作为封面
     */
    private void selectPhoto() {
        // A non-null path is uploaded; a null path, a cancel or an error only log and toast,
        // leaving the current cover as it is.
        NativeImagePicker.with(this)
            .setDialogTitle("设置封面")
            .setOnImageSelectedListener(new ImagePickerCallback() {
                @Override
                public void onImageSelected(String imagePath) {
                    if (imagePath != null) {
                        Timber.d("图片路径: %s", imagePath);
                        // 处理选择的图片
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
                    // 用户取消选择
                }

                @Override
                public void onError(String error) {
                    Timber.e("NativeImagePicker 选择出错: %s", error);
                    toastShort("选择失败: " + error);
                }
            })
            .showImagePicker();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the picker can complete its own permission request after the base class
        // handles the result.
        NativeImagePicker.with(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 镜像可用状态
     */
    private void setMirrorEnable() {
        // Full opacity with the front camera and 0.3 with the back one, where the mirror listener
        // ignores taps.
        mFunctionBinding.mirror.setAlpha(mConfig.mFront ? 1.0f : 0.3f);
    }

    /**
     * 静音icon显示
     */
    private void setMuteIcon() {
        // Muted shows live_pusher_muted, otherwise live_pusher_mute, set as the top compound
        // drawable of the mute button.
        int iconRes = mConfig.mMute ? com.mirero.jade.live.R.drawable.live_pusher_muted
                : com.mirero.jade.live.R.drawable.live_pusher_mute;
        mFunctionBinding.mute.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }

    /**
     * 已经上传图片之后状态
     */
    private void setCoverUploaded() {
        // Only restyles the upload label; the cover image itself is loaded by the caller.
        mBinding.uploadCoverText.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
        mBinding.uploadCoverText.setText("重新上传");
        mBinding.uploadCoverText.setTextColor(Color.WHITE);
    }

    /**
     * 开始直播
     */
    private void startLive() {
        String title = mBinding.title.getText().toString().trim();
        String notice = mBinding.notice.getText().toString().trim();
        // Checks run in this order: an upload in progress (progress bar visible), an empty trimmed
        // title, then an empty cover URL; each stops with a toast and leaves the button enabled.
        if(mBinding.progressBar.getVisibility() == View.VISIBLE){
            toastShort("图片上传中...");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            toastShort("直播标题不能为空");
            return;
        }
        if(TextUtils.isEmpty(mParam.getCover())){
            toastShort("直播封面不能为空");
            return;
        }
        // Stays disabled until the view model reports an error or a result, both of which
        // re-enable it in observerByViewModel; the debounced listener also drops quick repeat
        // taps.
        mBinding.startLive.setEnabled(false);
        mParam.setTitle(title);
        mParam.setText(notice);
        // Title, notice and the goods selected in the goods view are copied into mParam only after
        // validation passes.
        mParam.setProds(mBinding.chooseGoodsView.getSelectData());
        liveInfoVIewModel.startLive(mParam);
        LiveApi liveApi = RetrofitManager.getInstance().create(LiveApi.class);
    }

    private void stopCameraPreview() {
        // The flag is cleared before stopping so the next startCameraPreview, from onResume,
        // starts the preview again.
        mStartPreview = false;
        mLivePusher.stopCameraPreview(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pusher view is resumed before the preview restarts; startCameraPreview skips the
        // call while the preview is still running, as on the first resume after onCreateInit.
        mBinding.pusherView.onResume();
        startCameraPreview();
        BarUtils.setNavBarVisibility(this, false);
    }


    /**
     * 直播封面上传图片
     */
    private void uploadImageAct(String photoPath){
        // The progress bar doubles as the upload-in-progress flag that startLive checks, so both
        // the success and the failure callbacks hide it.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(photoPath)) {
            OssUploadManager.getInstance()
                    .asyncPutImage("common", photoPath, new OssUploadManager.OssUpLoadCallback() {
                        @Override
                        public void onOssProgress(int progress) {
                        }

                        @Override
                        public void onOssSuccess(PutObjectResult result, String httpUrl, String ossKey) {
                            // The view and mParam updates are posted with runOnUiThread, so they
                            // run on the main thread whatever thread the callback arrives on.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    mBinding.progressBar.setVisibility(View.GONE);
                                    Timber.d("run: " + photoPath);
                                    // The remote URL goes into mParam for startLive, while the
                                    // cover view loads the local file that was just picked.
                                    mParam.setCover(httpUrl);
                                    GlideUtil.loadImageRound(photoPath,
                                            mBinding.cover, 2);
                                    setCoverUploaded();
                                }
                            });
                        }

                        @Override
                        public void onOssFail(String ossError) {
                            Timber.d("onGetPathSuccess: 2");
                            Timber.d("onOssFail: " + ossError);
                            // 上传失败时隐藏进度，避免一直无法开播
                            runOnUiThread(() -> mBinding.progressBar.setVisibility(View.GONE));
                        }
                    });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mBinding.pusherView.onPause();
        // The preview is stopped and the config persisted on every pause. onResume restarts the
        // preview.
        stopCameraPreview();
        LivePushConfig.save(mConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pusher view and the image picker held for this activity.
        mBinding.pusherView.onDestroy();
        NativeImagePicker.with(this).release();
    }

    /**
     * 保底 处理onActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the photo dialog when one exists, and always to the image picker.
        super.onActivityResult(requestCode, resultCode, data);
        if (mChoosePhotoDialog != null) {
            mChoosePhotoDialog.onActivityResult(requestCode, resultCode, data);
        }
        // 处理NativeImagePicker的结果
        NativeImagePicker.with(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isOpenImmerse() {
        // The base class's immersive mode is not used; fullscreen is set in onCreateInit and the
        // navigation bar is hidden in onResume.
        return false;
    }

    void startCameraPreview() {
        // Only the first call after a stop starts the preview into pusherView.
        if (mStartPreview) return;
        mStartPreview = true;
        mLivePusher.startCameraPreview(mBinding.pusherView);
    }

    /**
     * Rationale for the camera and microphone permissions; the dialog cannot be dismissed by back
     * or outside taps, so one of its two buttons must be chosen.
     */
    void showCameraRational(PermissionRequest request) {
        Timber.i("showCameraRational");

        TipDialog permissionTip = new TipDialog(this);
        permissionTip.setCancelable(false);
        // Refusing permission closes the screen. Accepting dismisses the dialog and continues the request.
        permissionTip.setDesc("开播需要相机和录音权限哦")
            .setCancelText("拒绝授权")
            .setCancelClickListener(v -> {
                permissionTip.dismiss();
                toastShort("开播需要相机和录音权限哦");
                finish();
            })
            .setConfirmText("允许授权")
            .setConfirmClickListener(v -> {
                permissionTip.dismiss();
                request.proceed();
            })
            .show();
    }

    /**
     * Denial closes the preview, which cannot run without the camera and microphone.
     */
    void onPermissionDenied() {
        Timber.i("onPermissionDenied");
        toastShort("开播需要相机和录音权限哦");
        finish();
    }

    /**
     * With no further prompt possible, the dialog offers to close the screen or to open this app's
     * settings page through PermissionUtils; choosing settings leaves the activity open.
     */
    void onNeverAskAgain() {
        Timber.i("onNeverAskAgain");

        TipDialog permissionTip = new TipDialog(this);
        permissionTip.setCancelable(false);
        permissionTip.setDesc("开播需要相机和录音权限哦")
            .setCancelText("关闭")
            .setCancelClickListener(v -> {
                permissionTip.dismiss();
                finish();
            })
            .setConfirmText("去设置")
            .setConfirmClickListener(v -> {
                permissionTip.dismiss();
                PermissionUtils.launchAppDetailsSettings();
            })
            .show();
    }
}
