/*
 * Runs the viewer side of a live room. registerDelegate creates a V2TXLivePlayer that renders into
 * playView, then builds a list of delegates that share the one layout binding; the base class's
 * dispatcher later reaches them for release and room exit. initView injects mLiveId, puts
 * LiveDataManager into non-pusher mode, shifts the top views below the status bar and wires the
 * buttons. The comment flow runs from the placeholder through showCommentInput, which swaps the
 * bottom bar for the input and registers a keyboard listener, and ends in sendComment, the back
 * key or a closed keyboard, each of which leads to hideCommentInput. Lifecycle callbacks forward
 * to playView and stop playback.
 */
package com.mirero.jade.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.mirero.jade.core.bean.LiveMessage;
import com.mirero.jade.core.bean.LiveUser;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.core.util.UserCheck;
import com.mirero.jade.live.constant.LiveMessageMapping;
import com.mirero.jade.live.databinding.LiveFragmentPullBinding;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.delegate.pull.ActivityDelegate;
import com.mirero.jade.live.delegate.pull.AuctionDelegate;
import com.mirero.jade.live.delegate.pull.CommentDelegate;
import com.mirero.jade.live.delegate.pull.LiveInfoDelegate;
import com.mirero.jade.live.delegate.pull.NoticeDelegate;
import com.mirero.jade.live.delegate.pull.PublishAuctionDelegate;
import com.mirero.jade.live.delegate.pull.PullPlayDelegate;
import com.mirero.jade.live.delegate.pull.RoomDelegate;
import com.mirero.jade.live.delegate.pull.SecKillDelegate;
import com.mirero.jade.live.dialog.LiveFunctionDialog;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.live.logic.MessageSendHelper;
import com.mirero.jade.live.widget.LiveGoodsDialog;
import com.mirero.jade.service.mmkvutils.UserInfoManager;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Inherits getDelegateDispatcher from BaseLiveFragment; onDestroyView and onBackPressed use it to
 * reach every delegate that registerDelegate returns.
 */
public class LivePullFragment extends BaseLiveFragment {

    private static final int MY_PERMISSIONS_RECORD_AUDIO = 1;
    private static final int MY_PERMISSIONS_CAMERA = 1;
    private static final int MY_PERMISSIONS_MODIFY_AUDIO_SETTINGS = 1;

    // 键盘是否正在显示
    private boolean mIsKeyboardShowing = false;
    private static final String TAG_KEYBOARD = "LiveKeyboard";

    private LiveFragmentPullBinding mBinding;
    /**
     * Package-private so the injector in the same package can write it. It is filled from the
     * "liveId" argument in initView and written back in onSaveInstanceState.
     */
    long mLiveId;
    /**
     * Created in registerDelegate and handed to both PullPlayDelegate and PublishAuctionDelegate,
     * so both act on one player; it stays null until then, which is why stopPlay checks it.
     */
    private V2TXLivePlayer v2TXLivePlayer;
    private PullPlayDelegate mPullPlayDelegate;
    private RoomDelegate mRoomDelegate;
    private LiveInfoDelegate mLiveInfoDelegate;
    private CommentDelegate mCommentDelegate;
    private NoticeDelegate mNoticeDelegate;
    private PublishAuctionDelegate mPublishAuctionDelegate;
    private AuctionDelegate mAuctionDelegate;
    private SecKillDelegate mSecKillDelegate;
    private ActivityDelegate mActivityDelegate;
    /**
     * This dialog, the share fragment and the goods dialog below are created on the first click
     * and reused on every later click.
     */
    private LiveFunctionDialog mLiveFunctionDialog;
    private LiveShareFragment mLiveShareFragment;
    private long mSavedLiveId; // 用于在onCreateView中保存liveId
    private LiveGoodsDialog mLiveGoodsDialog;

    public long getLiveId() {
        return mLiveId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mBinding is assigned only here, and registerDelegate and initView both dereference it,
        // so they can only run after onCreateView.
        mBinding = LiveFragmentPullBinding.inflate(getLayoutInflater(), container, false);
        Timber.i("onCreateView");
        
        // 恢复liveId
        if (savedInstanceState != null) {
            mSavedLiveId = savedInstanceState.getLong("liveId");
        }
        return mBinding.getRoot();
    }


    @Override
    List<BaseDelegate> registerDelegate() {
        // The player needs a Context, so this must run while the fragment is attached;
        // requireContext throws otherwise.
        v2TXLivePlayer = new V2TXLivePlayerImpl(requireContext());
        mPullPlayDelegate = new PullPlayDelegate();
        mPullPlayDelegate.setBinding(mBinding);
        mPullPlayDelegate.setLivePlayer(v2TXLivePlayer);

        v2TXLivePlayer.setRenderView(mBinding.playView);

        mRoomDelegate = new RoomDelegate();

        mLiveInfoDelegate = new LiveInfoDelegate();
        mLiveInfoDelegate.setBinding(mBinding);

        mCommentDelegate = new CommentDelegate();
        mCommentDelegate.setBinding(mBinding, getParentFragmentManager());

        mNoticeDelegate = new NoticeDelegate();
        mNoticeDelegate.setBinding(mBinding);

        mPublishAuctionDelegate = new PublishAuctionDelegate();
        mPublishAuctionDelegate.setBinding(mBinding.auctionSnapShot);
        // Besides the auction snapshot, PublishAuctionDelegate receives the comment list, the
        // notice list and the new-message counter.
        mPublishAuctionDelegate.setOtherViews(Arrays.asList(mBinding.commentRecycler, mBinding.noticeRecycler, mBinding.newMessageCount));
        mPublishAuctionDelegate.setV2TXLivePlayer(v2TXLivePlayer);

        mAuctionDelegate = new AuctionDelegate();
        mAuctionDelegate.setMBinding(mBinding);

        mSecKillDelegate = new SecKillDelegate();
        mSecKillDelegate.setMBinding(mBinding);

        mActivityDelegate = new ActivityDelegate();
        mActivityDelegate.setBinding(mBinding.finalCountDownRoot);

        // RoomDelegate takes no binding or player; it only holds a place in this list so the
        // dispatcher reaches it.
        return Arrays.asList(mPullPlayDelegate, mRoomDelegate, mLiveInfoDelegate, mCommentDelegate, mNoticeDelegate, mPublishAuctionDelegate, mAuctionDelegate, mSecKillDelegate, mActivityDelegate);
    }
    
    @Override
    void initView() {
        // Injection comes first because it fills mLiveId, which the log line below and the share
        // button's first click read.
        ARouter.getInstance().inject(this);

        Timber.i("initView liveId=" + mLiveId);
        // Marks the shared live state as viewer mode; LivePushFragment sets the same flag to true.
        LiveDataManager.getInstance().setPusher(false);
        
        // 应用安全区域处理
        applySafeAreaToTopViews();
        
        // 将根布局的所有子布局加入到 ClearScreenLayout 中管理
        int childCount = mBinding.mainContainer.getChildCount();
        // Registers each direct child that mainContainer has at this point with clearScreenLayout;
        // this loop does not register children added later.
        for (int i = 0; i < childCount; i++) {
            View child = mBinding.mainContainer.getChildAt(i);
            mBinding.clearScreenLayout.addClearViews(child);
        }

        // The close button reuses the back path, so it finishes the activity, stops playback and
        // dispatches the room exit.
        mBinding.close.setOnClickListener(v -> {
            onBackPressed();
        });



        // 评论相关UI声明
        mBinding.commentInputPlaceholder.setOnClickListener(v -> {
            // 登录、绑定手机号检查
            if (!UserCheck.checkLoginAndBindPhone()) return;
            // Reached only when the login and phone-binding check passes; otherwise the tap does
            // nothing here.
            showCommentInput();
        });
        
        // 初始化评论输入框的键盘和点击事件
        initCommentInputEvents();
        // A tap on the background closes the input only while it is visible; at other times the
        // tap has no effect.
        mBinding.mainContainer.setOnClickListener(v -> {
            // 点击屏幕时，若评论输入框正在显示则隐藏
            if (mBinding.commentInputContainer.getVisibility() == View.VISIBLE) {
                hideCommentInput();
            }
        });


        mBinding.shopIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveDataManager liveDataManager = LiveDataManager.getInstance();
                // The goods dialog takes its ids from LiveDataManager, not from mLiveId, and turns
                // them into strings by string concatenation.
                String liveId = liveDataManager.getLiveId() + "";
                String roomId = liveDataManager.getRoomId() + "";
                int dialogType = liveDataManager.canManager() ? LiveGoodsDialog.TYPE_BUSINESS_GOODS_LIST : LiveGoodsDialog.TYPE_CLIENT_GOODS_LIST;
                // The dialog is built once, so the liveId, roomId and dialogType from the first
                // click stay fixed for later clicks.
                if (mLiveGoodsDialog == null) {
                    mLiveGoodsDialog = new LiveGoodsDialog(liveId, roomId, dialogType);
                }
                mLiveGoodsDialog.show(requireActivity().getSupportFragmentManager());
            }
        });
        mBinding.liveMore.setOnClickListener(v -> {
            if (mLiveFunctionDialog == null) {
                mLiveFunctionDialog = new LiveFunctionDialog(requireActivity());
            }
            mLiveFunctionDialog.show();
        });
        mBinding.liveShare.setOnClickListener(v -> {
            // 分享功能实现
            if (mLiveShareFragment == null) {
                // The share fragment captures mLiveId as a string when it is first created; later
                // clicks reuse that value.
                mLiveShareFragment = LiveShareFragment.getInstance("" + mLiveId);
            }
            mLiveShareFragment.show(requireActivity().getSupportFragmentManager());
        });
    }

    private void showCommentInput() {
        mBinding.bottomContainer.setVisibility(View.GONE);
        mBinding.commentInputContainer.setVisibility(View.VISIBLE);
        
        // 设置垂直偏向，让输入框位于导航栏上方
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.commentInputContainer.getLayoutParams();
        // 检测是否有导航栏并相应设置偏向
        if (SafeAreaUtils.hasNavigationBar(requireContext())) {
            // 有导航栏，使用较小的偏向值确保输入框在安全区域内
            params.verticalBias = 0.48f;
        } else {
            // 无导航栏，使用较大的偏向值
            params.verticalBias = 0.58f;
        }
        // Reassigning the params applies the new bias. This is only the starting position: the
        // keyboard listener replaces the bias once the keyboard height is known.
        mBinding.commentInputContainer.setLayoutParams(params);
        
        // 注册键盘监听器
        registerKeyboardListener();
        
        // Focus is taken at once, and the soft keyboard is asked for 100 ms later on the input
        // view's message queue.
        mBinding.commentInputReal.requestFocus();
        mBinding.commentInputReal.postDelayed(() -> {
            KeyboardUtils.showSoftInput(mBinding.commentInputReal);
        }, 100);
        
        Timber.d("显示评论输入框, hasNavigationBar=%s", SafeAreaUtils.hasNavigationBar(requireContext()));
    }
    
    /**
     * hideCommentInput reverses showCommentInput: it hides the keyboard, unregisters the listener,
     * swaps the containers back and clears the draft. Because of that, any unsent text is lost.
     */
    private void hideCommentInput() {
        // 先隐藏键盘
        KeyboardUtils.hideSoftInput(mBinding.commentInputReal);
        
        // 取消键盘监听
        unregisterKeyboardListener();
        
        mBinding.commentInputContainer.setVisibility(View.GONE);
        mBinding.bottomContainer.setVisibility(View.VISIBLE);
        mBinding.commentInputReal.setText("");
        
        Timber.d("隐藏评论输入框");
    }
    
    /**
     * 应用安全区域处理到顶部View
     */
    private void applySafeAreaToTopViews() {
        // 获取状态栏高度
        int statusBarHeight = SafeAreaUtils.getStatusBarHeight(requireContext());
        
        // 为关闭按钮添加状态栏偏移
        ViewGroup.MarginLayoutParams closeLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.close.getLayoutParams();
        // The margins are increased, not set, so this must run once per view creation; initView is
        // its only caller here.
        closeLayoutParams.topMargin += statusBarHeight;
        mBinding.close.setLayoutParams(closeLayoutParams);

        // 为水波纹容器添加状态栏偏移
        ViewGroup.MarginLayoutParams waterLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.waterContainer.getLayoutParams();
        waterLayoutParams.topMargin += statusBarHeight;
        mBinding.waterContainer.setLayoutParams(waterLayoutParams);

        ViewGroup.MarginLayoutParams headLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.headViewContainer.getRoot().getLayoutParams();
        headLayoutParams.topMargin += statusBarHeight;
        mBinding.headViewContainer.getRoot().setLayoutParams(headLayoutParams);
        
        Timber.d("应用安全区域处理，状态栏高度: %dpx", statusBarHeight);
    }
    

    /**
     * 注册键盘监听器
     */
    private void registerKeyboardListener() {
        // The callback receives the keyboard height in pixels. A positive height repositions the
        // input, and zero or less is treated as the keyboard closing.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), height -> {
            // 获取屏幕高度
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            
            if (height > 0) {
                // 键盘弹出，根据键盘高度调整输入框位置
                mIsKeyboardShowing = true;

                float screenHeightF = screenHeight;
                // 键盘上方剩余比例减去输入框区域(74dp)所占比例，限制在 0.1 ~ 0.58 之间
                float bias = Math.max(0.1f, Math.min(0.58f,
                        1.0f - height / screenHeightF - getResources().getDisplayMetrics().density * 74.0f / screenHeightF));

                // 设置垂直偏向
                ConstraintLayout.LayoutParams containerParams = (ConstraintLayout.LayoutParams) mBinding.commentInputContainer.getLayoutParams();
                containerParams.verticalBias = bias;
                mBinding.commentInputContainer.setLayoutParams(containerParams);

                Timber.d("键盘高度: %d, 屏幕高度: %d, 新bias: %.2f", height, screenHeight, bias);
            } else {
                // 键盘收起
                mIsKeyboardShowing = false;

                // 当键盘收起时，不立即隐藏评论输入框
                // 添加延迟检查，确保不是软键盘状态切换导致的
                if (mBinding.commentInputContainer.getVisibility() == View.VISIBLE) {
                    // 使用post延迟检查，避免在软键盘状态切换时误判
                    mBinding.commentInputReal.postDelayed(() -> {
                        // 再次检查键盘状态，确保确实是用户主动收起键盘
                        if (!mIsKeyboardShowing) {
                            hideCommentInput();
                        }
                    }, 100);
                }
            }
        });
    }
    
    /**
     * 取消注册键盘监听器
     */
    private void unregisterKeyboardListener() {
        // 注册监听器的时候传的宿主是整个Activity,取消注册的时候要传Activity.getWindow()
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().getWindow());
    }
    
    /**
     * 初始化评论输入框的键盘和点击事件监听
     */
    private void initCommentInputEvents() {
        // 发送按钮点击事件
        mBinding.commentSend.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                sendComment();
            }
        });

        // 键盘发送键监听
        mBinding.commentInputReal.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME send action is consumed; returning false for other actions leaves them
            // to the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment();
                return true;
            }
            return false;
        });
        
        // 返回键监听 - 通过OnKeyListener处理
        mBinding.commentInputReal.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on the key release, so one back press hides the input once; the key-down
            // event returns false and passes on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                // 隐藏评论输入框
                hideCommentInput();
                return true; // 消费事件，不传递给下层
            }
            return false; // 不消费事件，让它继续传递
        });
    }
    
    /**
     * 发送评论
     */
    private void sendComment() {
        // The text is trimmed first, so input that is only spaces counts as empty; the toast shows
        // and the input stays open.
        String commentText = mBinding.commentInputReal.getText().toString().trim();
        if (TextUtils.isEmpty(commentText)) {
            ToastUtils.showShort("评论不能为空");
            return;
        }
        LiveMessage<String> commentMessage = new LiveMessage<>();
        commentMessage.setChannelType("LIVE_CHAT");
        commentMessage.setType(LiveMessageMapping.TYPE_CHAT_MESSAGE);
        // The user comes from UserManager. The VIP flag is set only when a user id is stored, and
        // Objects.equals turns a null isVip into false.
        LiveUser user = new LiveUser(UserManager.getInstance().getUser());
        if (!TextUtils.isEmpty(UserInfoManager.getUserId())) {
            boolean isVip = Objects.equals(true, UserInfoManager.isVip());
            user.setVip(isVip);
        }
        commentMessage.setUser(user);
        commentMessage.setMsgContent(commentText);
        // The message goes to LiveDataManager's room id, turned into a string; hideCommentInput
        // then closes the input whether or not the send succeeded.
        MessageSendHelper.send(commentMessage,LiveDataManager.getInstance().getRoomId() + "",true);
        Timber.d("发送评论: %s", commentText);
        // 发送后隐藏输入框
        hideCommentInput();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume liveId=" + mLiveId);
        // playView follows the fragment's resume and pause so rendering follows the fragment's
        // visibility.
        mBinding.playView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onPause liveId=" + mLiveId);
        mBinding.playView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.i("onDestroyView liveId=" + mLiveId);
        // The listener is registered exactly while the input is visible, because showCommentInput
        // registers it and hideCommentInput removes it, so it is unregistered only in that case.
        if (mBinding.commentInputContainer.getVisibility() == View.VISIBLE) {
            unregisterKeyboardListener();
        }
        // Playback stops before playView is destroyed and before the delegates are released.
        stopPlay();
        mBinding.playView.onDestroy();
        getDelegateDispatcher().dispatchRelease();
    }

    /**
     * Public and null-guarded, so it can be called before registerDelegate or more than once, for
     * example from both onBackPressed and onDestroyView.
     */
    public void stopPlay() {
        if (v2TXLivePlayer != null) {
            v2TXLivePlayer.stopPlay();
        }
    }

    @Override
    public void onBackPressed() {
        // When the fragment is detached, getActivity returns null and nothing is finished, but
        // playback still stops and the delegates still receive the room-exit dispatch.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
         stopPlay();
        getDelegateDispatcher().dispatchExitLiveRoom();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "liveId" key that onCreateView reads back into mSavedLiveId.
        outState.putLong("liveId", mLiveId);

    }

}
