/*
 * Copies the replay activity's intent extras into its public fields when ARouter injects it. Each
 * field's current value is passed as the default, so a missing extra keeps the initial value
 * declared in LiveReplayActivity: empty strings, zeros or false.
 */
package com.mirero.jade.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveReplayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveReplayActivity substitute = (LiveReplayActivity)object;
    // String extras are read through getExtras(), which is null when the intent carries no extras
    // at all. In that case the check keeps the field's existing value instead of dereferencing
    // null.
    substitute.mUrl = substitute.getIntent().getExtras() == null ? substitute.mUrl : substitute.getIntent().getExtras().getString("url", substitute.mUrl);
    substitute.mLiveCover = substitute.getIntent().getExtras() == null ? substitute.mLiveCover : substitute.getIntent().getExtras().getString("cover", substitute.mLiveCover);
    // Primitive extras use the typed intent getters, which return the given default when the key
    // is absent, so they need no null check. For example, an intent without width keeps mWidth at
    // 0, which later makes setLayout skip resizing the player.
    substitute.mWidth = substitute.getIntent().getIntExtra("width",  substitute.mWidth);
    substitute.mHeight = substitute.getIntent().getIntExtra("height",  substitute.mHeight);
    substitute.mAutoPlay = substitute.getIntent().getBooleanExtra("auto_play",  substitute.mAutoPlay);
    substitute.mPublisherId = substitute.getIntent().getIntExtra("video_publisher_id",  substitute.mPublisherId);
    substitute.mAuthorAvatar = substitute.getIntent().getExtras() == null ? substitute.mAuthorAvatar : substitute.getIntent().getExtras().getString("video_author_avatar", substitute.mAuthorAvatar);
    substitute.mAuthorName = substitute.getIntent().getExtras() == null ? substitute.mAuthorName : substitute.getIntent().getExtras().getString("video_author_name", substitute.mAuthorName);
    substitute.mVideoTitle = substitute.getIntent().getExtras() == null ? substitute.mVideoTitle : substitute.getIntent().getExtras().getString("video_title", substitute.mVideoTitle);
    substitute.mVideoDesc = substitute.getIntent().getExtras() == null ? substitute.mVideoDesc : substitute.getIntent().getExtras().getString("video_desc", substitute.mVideoDesc);
  }
}
