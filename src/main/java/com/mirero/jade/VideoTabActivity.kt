/*
 * Builds a full-screen black player screen in code: a root FrameLayout holds a fragment container
 * and a back button, and an insets listener keeps both clear of the system bars. On first creation
 * it chooses a VideoTabFragment from the intent extras. A non-empty video_list_json gives list
 * playback; otherwise it plays a single video. applySystemBarBounds turns off decor fitting so
 * that the root receives the bar insets the listener applies.
 */
package com.mirero.jade

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.ext.dp
import com.mirero.jade.fragment.VideoTabFragment

/**
 * 沉浸式播放页面
 *
 * Intent extras（兼容单视频和连续播放）：
 * - video_list_json (String, 可选) — 视频列表 JSON，若存在且非空，则为交互式播放模式
 * - video_initial_index (Int, 可选) — 交互模式起始索引，默认 0
 * - url (String) — 视频地址
 * - cover (String, 可选) — 封面地址
 * - width, height (Int, 可选) — 视频宽高
 * - video_publisher_id (Int, 可选) — 发布者ID
 * - video_author_avatar (String, 可选) — 作者头像
 * - video_author_name (String, 可选) — 作者名字
 * - video_title (String, 可选) — 标题
 * - video_desc (String, 可选) — 描述
 * - article_id (String, 可选) — 文章ID
 * - auto_play (Boolean, 可选，默认 true) — 单视频模式下是否自动播放
 */
class VideoTabActivity : BaseActivity() {

    companion object {
        /**
         * Fixed view id so replace() can target the container, and so the fragment manager can
         * find it again after recreation.
         */
        private const val CONTAINER_ID = 0x01008001
    }

    /**
     * The back button's base top margin in px. It is saved so each insets pass adds the bar height
     * to this value instead of to an already shifted margin.
     */
    private var backTopMargin = 0

    override fun isHideStatusBar(): Boolean = false

    override fun setImmerseColor(): String = "#000000"

    override fun onCreateInit(savedInstanceState: Bundle?) {
        applySystemBarBounds()

        // 根容器
        val rootContainer = FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
        }
        setContentView(rootContainer, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        // 视频 Fragment 容器
        val videoContainer = FrameLayout(this).apply { id = CONTAINER_ID }
        rootContainer.addView(videoContainer, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        // 返回按钮
        val backView = ImageView(this).apply {
            setImageResource(com.mirero.jade.ui.R.drawable.ui_icon_arrow_left_white)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            setOnClickListener { finish() }
        }
        rootContainer.addView(backView, FrameLayout.LayoutParams(44.dp, 44.dp).apply {
            leftMargin = 8.dp
            topMargin = 8.dp
            backTopMargin = topMargin
        })

        // 应用 WindowInsets：让视频容器和返回按钮避开系统状态栏/导航栏
        applySystemBarInsets(rootContainer, videoContainer, backView)

        // 加载 Fragment
        if (savedInstanceState == null) {
            // Runs only on first creation. After recreation the fragment manager restores the
            // existing fragment into the same container, so adding it again would stack a
            // duplicate.
            val listJson = intent.getStringExtra("video_list_json").orEmpty()
            // A missing or empty list extra falls back to single-video mode. For example, with no
            // extras, newInstance gets null strings, zero sizes and autoPlay true.
            val fragment: VideoTabFragment = if (listJson.isNotEmpty()) {
                VideoTabFragment.newInteractionPlayback(
                    listJson,
                    intent.getIntExtra("video_initial_index", 0)
                )
            } else {
                VideoTabFragment.newInstance(
                    url = intent.getStringExtra("url"),
                    coverUrl = intent.getStringExtra("cover"),
                    width = intent.getIntExtra("width", 0),
                    height = intent.getIntExtra("height", 0),
                    publisherId = intent.getIntExtra("video_publisher_id", 0),
                    authorAvatar = intent.getStringExtra("video_author_avatar"),
                    authorName = intent.getStringExtra("video_author_name"),
                    videoTitle = intent.getStringExtra("video_title"),
                    videoDesc = intent.getStringExtra("video_desc"),
                    articleId = intent.getStringExtra("article_id"),
                    autoPlay = intent.getBooleanExtra("auto_play", true)
                )
            }
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, fragment)
                .commit()
        }
    }

    /** 全面屏沉浸：内容延伸到系统栏下方，系统栏设为黑色。 */
    private fun applySystemBarBounds() {
        // Lets content draw under the bars, so the root receives the system-bar insets handled
        // below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        // Resets all legacy visibility flags to zero, which also clears any light-status-bar flag
        // so the icons stay light on black.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /** 动态 inset：把 view 顶部/底部避开系统区。 */
    private fun applySystemBarInsets(root: View, videoContainer: View, backView: View) {
        // Runs on every insets dispatch, so the margins are recomputed from the current bars each
        // time rather than accumulated.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 视频容器填满但避开系统区（视频画面在安全区内显示）
            (videoContainer.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = bars.top
                bottomMargin = bars.bottom
            }
            .also { videoContainer.layoutParams = it }
            // 返回按钮：叠加系统栏顶部高度
            (backView.layoutParams as FrameLayout.LayoutParams).apply {
                // With backTopMargin at 8dp and a 24dp status bar, the button sits 32dp from the
                // top.
                topMargin = bars.top + backTopMargin
            }
            .also { backView.layoutParams = it }
            // Returns the insets unconsumed, so views below the root still receive them.
            insets
        }
        // Asks for a fresh dispatch so the listener runs even if insets were delivered before it
        // was attached.
        ViewCompat.requestApplyInsets(root)
    }
}
