/*
 * Captures a centered square frame of the live video and opens a publish dialog for an auction, a
 * flash sale or a personal order that uses it as the cover. startSnapShot, reached from a
 * PublishAuctionEvent or a dialog's recapture button, sets the overlay texts, shows the countdown
 * overlay, hides the other views and starts a handler countdown. When the countdown reaches zero,
 * snapshot asks each configured player or pusher for a frame. centerCropAndUpload then crops and
 * saves the frame on an IO thread and opens the dialog chosen by mType. A TransformSecKillEvent
 * skips capture and opens the flash-sale dialog directly with the given goods. setBinding and
 * setOtherViews must be called before init or any capture.
 */
package com.mirero.jade.live.delegate.pull;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.mirero.jade.core.bean.LiveUser;
import com.mirero.jade.core.util.FolderUtil;
import com.mirero.jade.live.databinding.LiveAuctionSnapshotBinding;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.delegate.DelegateEvent;
import com.mirero.jade.live.delegate.event.PublishAuctionEvent;
import com.mirero.jade.live.delegate.event.TransformSecKillEvent;
import com.mirero.jade.live.dialog.PublishAuctionDialog;
import com.mirero.jade.live.dialog.PublishPersonalOrderDialog;
import com.mirero.jade.live.dialog.PublishSecKillDialog;
import com.mirero.jade.live.dialog.RecaptureListener;
import com.mirero.jade.live.logic.LiveDataManager;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class PublishAuctionDelegate extends BaseDelegate {

    /**
     * Starting count sent as the message what value, not a delay: each step waits 1000 ms, so the
     * frame is taken about three seconds after start.
     */
    private static final int SNAPSHOT_DELAY_TIME = 3;
    /**
     * Values for mType; they select the overlay texts in startSnapShot and the dialog opened in
     * onSuccess.
     */
    public static final int TYPE_AUCTION = 1;
    public static final int TYPE_SECKILL = 2;
    public static final int TYPE_PERSONAL_ORDER = 3;
    private V2TXLivePlayer v2TXLivePlayer;
    public LiveAuctionSnapshotBinding binding;
    private PublishAuctionDialog mPublishAuctionDialog;
    private PublishSecKillDialog mPublishSecKillDialog;
    private PublishPersonalOrderDialog mPublishPersonalOrderDialog;
    private TXLivePlayer mTXLivePlayer;
    private TXLivePusher mTXLivePusher;
    private LiveUser mUserInfo;
    /**
     * Side length in pixels of the square crop. It is written on the IO thread from the bitmap
     * width and handed to whichever dialog receives the cover.
     */
    private int mImageSize = 0;
    private int mType = TYPE_AUCTION;
    public List<View> otherViews;
    /**
     * True only while the flash-sale dialog was opened by a TransformSecKillEvent; it is passed to
     * setActivityType before showing that dialog.
     */
    private boolean mFromTransformSecKill = false;

    @Override
    public void init() {
        // Cancel hides the overlay and clears the pending countdown so no snapshot is taken, then
        // restores the other views.
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.getRoot().setVisibility(View.GONE);
                handler.removeCallbacksAndMessages(null);
                showOtherView();
            }
        });
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    public void startSnapShot(int type) {
        mType = type;
        switch (mType) {
            case TYPE_AUCTION:
                // Auction and flash-sale captures are refused while LiveDataManager reports an
                // activity: a toast is shown and the method returns before the overlay appears.
                // Personal orders have no such check.
                if (LiveDataManager.getInstance().isHasActivity()) {
                    ToastUtils.showShort("当前已有商品正在拍卖中");
                    return;
                }
                binding.snapTitle.setText("拍品截屏倒计时");
                binding.snapDesc.setText("倒计时结束后屏幕中心截图将作为拍卖商品图");
                break;
            case TYPE_SECKILL:
                if (LiveDataManager.getInstance().isHasActivity()) {
                    ToastUtils.showShort("当前已有商品正在拍卖中");
                    return;
                }
                binding.snapTitle.setText("秒杀截屏倒计时");
                binding.snapDesc.setText("倒计时结束后屏幕中心截图将作为秒杀商品图");
                break;
            case TYPE_PERSONAL_ORDER:
                binding.snapTitle.setText("商品截屏倒计时");
                binding.snapDesc.setText("倒计时结束后屏幕中心截图将作为商品图");
                break;
        }

        // An mType other than the three constants skips the switch and still starts the countdown
        // with the previous texts.
        binding.getRoot().setVisibility(View.VISIBLE);
        // Clearing first means restarting during a countdown, for example from recapture, does not
        // leave two countdowns running.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(SNAPSHOT_DELAY_TIME);
        hideOtherView();
    }

    private void showOtherView() {
        // Only views without a tag or with a positive Integer tag are shown again; a view tagged 0
        // or with a non-Integer tag stays GONE, so a tag can keep a view hidden after capture.
        for (View view : otherViews) {
            Object tag = view.getTag();
            if (tag == null) {
                view.setVisibility(View.VISIBLE);
            } else if (tag instanceof Integer) {
                if ((Integer) tag > 0) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void hideOtherView() {
        for (View view : otherViews) {
            view.setVisibility(View.GONE);
        }
    }

    // Counts down once per second; takes the snapshot when it reaches zero.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace from what 3: it shows 3 and posts 2 after a second, then shows 2, then shows 1
            // and posts 0, which takes the frame and restores the other views.
            if (msg.what == 0) {
                snapshot();
                showOtherView();
                return;
            }

            binding.countDown.setText(String.valueOf(msg.what));
            sendEmptyMessageDelayed(msg.what - 1, 1000);
        }
    };

    /**
     * Each non-null source is asked for a frame. If several are set, each returned bitmap goes
     * through centerCropAndUpload and opens the dialog again.
     */
    private void snapshot() {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bmp) {
                    if (bmp != null) {
                        centerCropAndUpload(bmp);
                    }
                }
            });
        }

        if (v2TXLivePlayer != null) {
            // The observer is set before snapshot() is called so that the asynchronous
            // onSnapshotComplete result reaches centerCropAndUpload.
            v2TXLivePlayer.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
                    if (image != null) {
                        centerCropAndUpload(image);
                    }
                }
            });
            v2TXLivePlayer.snapshot();
        }

        if (mTXLivePusher != null) {
            mTXLivePusher.snapshot(new TXLivePusher.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bmp) {
                    if (bmp != null) {
                        centerCropAndUpload(bmp);
                    }
                }
            });
        }
    }

    public void centerCropAndUpload(final Bitmap bitmap) {
        // The overlay is hidden here, once a frame has arrived, before the background crop starts.
        binding.getRoot().setVisibility(View.GONE);
        ThreadUtils.executeByIo(new ThreadUtils.Task<File>() {
            @Override
            public File doInBackground() throws Throwable {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int x = 0;
                // The crop is a full-width square centered vertically. For example, a 720x1280
                // frame gives y = (1280 - 720) / 2 = 280, so rows 280 to 999 form a 720x720 cover.
                int y = (height - width) / 2;
                mImageSize = width;
                Bitmap croppedBitmap = ImageUtils.clip(bitmap, x, y, mImageSize, mImageSize);
                File file = new File(FolderUtil.CAPTURE);
                FileUtils.createOrExistsDir(file);
                // A millisecond timestamp as the file name keeps successive captures from
                // overwriting each other in the capture folder.
                File tempFile = new File(file, System.currentTimeMillis() + ".jpg");
                ImageUtils.save(croppedBitmap, tempFile, Bitmap.CompressFormat.JPEG);
                Timber.i("save file length=" + tempFile.length());
                return tempFile;
            }

            @Override
            public void onSuccess(File result) {
                // The dialog is chosen from mType as it stands when the save finishes, not when
                // the countdown started.
                switch (mType) {
                    case TYPE_AUCTION:
                        // Each dialog is built lazily once and then reused. Its recapture listener
                        // dismisses it and restarts the countdown for the current mType, producing
                        // a new cover.
                        if (mPublishAuctionDialog == null) {
                            mPublishAuctionDialog = new PublishAuctionDialog(mActivity);
                            mPublishAuctionDialog.setMListener(new RecaptureListener() {
                                @Override
                                public void onReCapture() {
                                    mPublishAuctionDialog.dismiss();
                                    startSnapShot(mType);
                                }
                            });
                        }

                        mPublishAuctionDialog.setCover(result, mImageSize);
                        mPublishAuctionDialog.show();
                        break;
                    case TYPE_SECKILL:
                        if (mPublishSecKillDialog == null) {
                            mPublishSecKillDialog = new PublishSecKillDialog(mActivity);
                            mPublishSecKillDialog.setMListener(new RecaptureListener() {
                                @Override
                                public void onReCapture() {
                                    mPublishSecKillDialog.dismiss();
                                    startSnapShot(mType);
                                }
                            });
                        }
                        // The transform flag is set before the cover so the reused dialog reflects
                        // how it was opened this time.
                        mPublishSecKillDialog.setActivityType(mFromTransformSecKill);
                        mPublishSecKillDialog.setCover(result, mImageSize);
                        mPublishSecKillDialog.show();
                        break;
                    case TYPE_PERSONAL_ORDER:
                        if (mPublishPersonalOrderDialog == null) {
                            mPublishPersonalOrderDialog = new PublishPersonalOrderDialog(mActivity);
                            mPublishPersonalOrderDialog.setMListener(new RecaptureListener() {
                                @Override
                                public void onReCapture() {
                                    mPublishPersonalOrderDialog.dismiss();
                                    startSnapShot(mType);
                                }
                            });
                        }

                        mPublishPersonalOrderDialog.setCover(result, mImageSize);
                        // Only the personal-order dialog receives the user taken from the last
                        // PublishAuctionEvent.
                        mPublishPersonalOrderDialog.setUser(mUserInfo);
                        mPublishPersonalOrderDialog.show();
                        break;
                }

            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showShort("拍照失败");
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    public void onDelegateEvent(DelegateEvent delegateEvent) {
        if (delegateEvent instanceof PublishAuctionEvent) {
            PublishAuctionEvent auctionEvent = (PublishAuctionEvent) delegateEvent;
            // Resetting the flag stops an earlier transform from marking this capture. The event's
            // user is stored for the personal-order dialog.
            mFromTransformSecKill = false;
            mUserInfo = auctionEvent.user;
            startSnapShot(auctionEvent.type);
            return;
        } else if (delegateEvent instanceof TransformSecKillEvent) {
            TransformSecKillEvent secKillEvent = (TransformSecKillEvent) delegateEvent;
            mFromTransformSecKill = true;
            // Setting mType means a recapture from this dialog restarts as a flash-sale capture,
            // and that later capture's onSuccess passes true to setActivityType.
            mType = TYPE_SECKILL;
            if (mPublishSecKillDialog == null) {
                mPublishSecKillDialog = new PublishSecKillDialog(mActivity);
                mPublishSecKillDialog.setMListener(new RecaptureListener() {
                    @Override
                    public void onReCapture() {
                        mPublishSecKillDialog.dismiss();
                        startSnapShot(mType);
                    }
                });
            }
            mPublishSecKillDialog.setActivityType(mFromTransformSecKill);
            // Here the dialog gets its goods from the event instead of a new cover, so no
            // countdown or snapshot runs.
            mPublishSecKillDialog.setGoodBean(secKillEvent.getGoodsBean());
            mPublishSecKillDialog.show();
        }
    }

    public void setBinding(LiveAuctionSnapshotBinding binding) {
        this.binding = binding;
    }

    /**
     * The list is iterated without a null check by startSnapShot and the cancel button, so it must
     * be set first.
     */
    public void setOtherViews(List<View> views) {
        this.otherViews = views;
    }

    /**
     * The player, the pusher and the V2 player are independent; any combination may be set, and
     * snapshot uses each non-null one.
     */
    public void setTXLivePlayer(TXLivePlayer TXLivePlayer) {
        mTXLivePlayer = TXLivePlayer;
    }

    public void setTXLivePusher(TXLivePusher TXLivePusher) {
        mTXLivePusher = TXLivePusher;
    }

    public void setV2TXLivePlayer(V2TXLivePlayer player) {
        v2TXLivePlayer = player;
    }
}
