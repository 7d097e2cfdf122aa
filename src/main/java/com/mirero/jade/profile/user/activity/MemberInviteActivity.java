/*
 * Builds an invite poster and offers it through a share dialog, whichever way the poster arrives.
 * The button only asks upgradeViewModel for a poster. A cached image URL is loaded by Glide and
 * shown as it is. A ShareBean instead goes through drawPoster, which renders the link as a QR PNG
 * and asks shareViewModel to turn it into a poster, and that poster comes back through
 * getPosterLiveData. The system-share action reads inviteLink, and only drawPoster sets it.
 */
package com.mirero.jade.profile.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.profile.databinding.ActivityMemberInviteBinding;
import com.mirero.jade.profile.user.paydialog.ShareDialogView;
import com.mirero.jade.profile.viewmodel.MemberUpgradeViewModel;
import com.mirero.jade.ui.widget.share.CustomShareDialog;
import com.mirero.jade.ui.widget.share.ShareBean;
import com.mirero.jade.ui.widget.share.ShareUtils;
import com.mirero.jade.ui.widget.share.ShareViewModel;

import java.io.ByteArrayOutputStream;

import sdk.wxsdk.WxShareApi;

/**
 * Invite members (/profile/memberInvite): the invite poster, from the uploaded copy when one is
 * cached, else drawn from a QR code of the member's share link; it can be sent to WeChat or saved
 * (saving uploads it once as the cached copy).
 */
public class MemberInviteActivity extends BaseActivity {

    private ActivityMemberInviteBinding binding;
    private MemberUpgradeViewModel upgradeViewModel;
    private ShareViewModel shareViewModel;
    /**
     * Stays null until drawPoster finds a non-empty link, so a poster that came only from the
     * cached URL path gives the system-share action nothing to send.
     */
    private String inviteLink;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        binding = ActivityMemberInviteBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        upgradeViewModel = new ViewModelProvider(this).get(MemberUpgradeViewModel.class);
        shareViewModel = new ViewModelProvider(this).get(ShareViewModel.class);

        binding.titleBar.setTitle("邀请会员");
        binding.titleBar.setLeftClickListener(v -> finish());
        // The click only starts the request; the poster reaches the screen through one of the
        // observers registered below.
        binding.btnInvite.setOnClickListener(v -> upgradeViewModel.getCachePosterUrl());

        // Glide decodes the URL into a Bitmap and passes it to onResourceReady. onLoadFailed is
        // not overridden, so a failed load shows no dialog and no message.
        upgradeViewModel.getCacheQrCodeUrl().observe(this, url -> Glide.with(this).asBitmap().load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        showPoster(bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                }));
        // A ShareBean here means there is no ready image, so the poster is drawn from the link
        // instead of loaded.
        upgradeViewModel.getInviteShareLiveData().observe(this, this::drawPoster);
        // Receives the poster that generatePoster produced from drawPoster's QR image. Null values
        // are skipped so they never open an empty dialog.
        shareViewModel.getPosterLiveData().observe(this, bitmap -> {
            if (bitmap != null) {
                showPoster(bitmap);
            }
        });
        // A non-null path means the save requested from onSaveToGallery finished; a null one is
        // ignored.
        shareViewModel.getSaveResultLiveData().observe(this, path -> {
            if (path != null) {
                ToastUtils.showShort("已保存到相册");
            }
        });
        shareViewModel.getViewModelErrorData().observe(this, ToastUtils::showShort);
    }

    /**
     * Prefers the short URL and falls back to the long one: shortUrl "s1" with longUrl "l1" gives
     * "s1", and a null or empty shortUrl gives "l1". A null bean, a null appShare or two empty
     * URLs end with a toast and no poster.
     */
    private void drawPoster(ShareBean bean) {
        ShareBean.AppShareBean app = bean == null ? null : bean.getAppShare();
        String link = app == null ? null : !TextUtils.isEmpty(app.getShortUrl()) ? app.getShortUrl() : app.getLongUrl();
        if (TextUtils.isEmpty(link)) {
            ToastUtils.showShort("获取邀请链接失败");
            return;
        }
        // Stored before the QR step, so the link stays available to system share even when QR
        // generation fails below.
        inviteLink = link;
        Bitmap qr = ShareUtils.createQrCode(link, 300, 300, true);
        if (qr == null) {
            ToastUtils.showShort("生成二维码失败");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the QR modules reach generatePoster
        // unblurred.
        qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the Base64 text on one line, with no newline characters inside the string.
        shareViewModel.generatePoster(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), this);
    }

    /**
     * The preview view and the dialog get the same bitmap, so what is shared or saved is what is
     * shown. Every call opens a new dialog under the tag "invite".
     */
    private void showPoster(Bitmap bitmap) {
        ShareDialogView view = new ShareDialogView(this);
        view.setPosterBitmap(bitmap);
        CustomShareDialog.newInstance()
                .setTitle("邀请会员")
                .setContentView(view)
                .setShareBitmap(bitmap)
                .setOnShareActionListener(new CustomShareDialog.OnShareActionListener() {
                    @Override
                    public void onShareToWeChat(boolean isFriend, Bitmap b, String url) {
                        // Only the image goes to WeChat; the url argument is not used, and
                        // isFriend is passed through unchanged.
                        WxShareApi.getInstance(MemberInviteActivity.this).shareWxImage(b, isFriend);
                    }

                    @Override
                    public void onSaveToGallery(Bitmap b) {
                        shareViewModel.savePosterToGallery(b, MemberInviteActivity.this);
                    }

                    @Override
                    public void onSystemShare(Bitmap b, String url) {
                        // Sends the link as plain text rather than the image, and does nothing
                        // while no link has been drawn in this activity.
                        if (TextUtils.isEmpty(inviteLink)) {
                            return;
                        }
                        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, inviteLink);
                        startActivity(Intent.createChooser(send, "邀请会员"));
                    }
                })
                .show(getSupportFragmentManager(), "invite");
    }
}
