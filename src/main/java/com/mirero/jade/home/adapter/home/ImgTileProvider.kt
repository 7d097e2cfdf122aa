/*
 * Binds a tappable image tile. The image is sized to the screen width at the tile's aspect ratio,
 * and each event zone is scaled from tile coordinates into a Rect on the view. A touch listener
 * treats a quick, short press as a tap and opens the link of the zone that holds the final touch
 * point. rectList and zones are built in the same order, so a Rect's index selects its event.
 */
package com.mirero.jade.home.adapter.home

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.ImageView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.Event
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.bean.TileBean
import com.mirero.jade.service.yrouter.YRouter
import java.util.ArrayList
import java.util.Calendar

class ImgTileProvider : BaseItemProvider<HomeBean>() {

    /**
     * Holds the most recently bound holder. Nothing shown here reads it.
     */
    private var helper: BaseViewHolder? = null

    /**
     * The time of the last ACTION_DOWN. It lives on the provider, not on each listener, so every
     * tile bound by this provider shares it.
     */
    private var mStartClick: Long = 0
    /**
     * A press counts as a tap only if the up comes less than this many milliseconds after the
     * down. Up at 250 ms qualifies; up at 300 ms does not.
     */
    private val MAX_CLICK_DURATION: Long = 300
    /**
     * The movement limit in pixels, compared with the moved distance added up per axis.
     */
    private val DEFULT_MOVE: Int = 20

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        val tile = data.tile
        setData(tile, helper)
    }

    override val layoutId: Int get() {
        return R.layout.home_tile_zone_layout
    }

    override val itemViewType: Int get() {
        return 2
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setData(data: TileBean?, helper: BaseViewHolder) {
        this.helper = helper
        // A null tile or one with no events hides the whole row and attaches no listener.
        if (data == null || CollectionUtils.isEmpty(data.events)) {
            helper.itemView.visibility = View.GONE
            return
        }

        helper.itemView.visibility = View.VISIBLE
        val url = data.imageUrl
        val ivTile = helper.getView<ImageView>(R.id.iv_tile)
        // This must run before createRectList, because the scale factors are read from the layout
        // params it sets.
        setImageViewLp(data, ivTile)
        GlideUtil.loadImage(url, ivTile, "max", 0)
        val rectList: MutableList<Rect> = ArrayList()
        val zones: MutableList<Event> = ArrayList()
        zones.clear()
        zones.addAll(data.events)
        // If the tile's w or h is not positive, rectList stays empty, so taps never open a link.
        createRectList(rectList, zones, data.w, data.h, ivTile)

        ivTile.setOnTouchListener(object : OnTouchListener {
            private var DownX = 0
            private var DownY = 0
            private var moveX = 0
            private var moveY = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // Only the time check happens here. A slow release returns false, so the
                    // view's own touch handling takes over.
                    MotionEvent.ACTION_UP -> if (Calendar.getInstance().timeInMillis - mStartClick < MAX_CLICK_DURATION) {
                        // a tap counts as a click when at least one axis stayed within the threshold
                        if (moveX >= DEFULT_MOVE && moveY >= DEFULT_MOVE) {
                            return false
                        } else {
                            // The hit test uses DownX and DownY, which ACTION_MOVE keeps updating,
                            // so it checks where the finger was last seen rather than where it
                            // first went down. The first matching Rect wins.
                            for (i in rectList.indices) {
                                if (rectList[i].contains(DownX, DownY)) {
                                    if (zones.isEmpty()) {
                                        return true
                                    }
                                    val link = zones[i].link
                                    YRouter.getInstance().openUrl(link)
                                    break
                                }
                            }
                            return true
                        }
                    } else {
                        return false
                    }
                    // Returning true for the down claims the gesture, so the later move and up
                    // events reach this listener. The movement totals are reset for each new
                    // press.
                    MotionEvent.ACTION_DOWN -> {
                        DownX = event.x.toInt()
                        DownY = event.y.toInt()
                        moveX = 0
                        moveY = 0
                        mStartClick = Calendar.getInstance().timeInMillis
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Each move adds the distance from the last seen point, so the totals are
                        // path length, not net displacement.
                        val newMoveX = Math.abs(event.x - DownX)
                        val newMoveY = Math.abs(event.y - DownY)
                        moveX += newMoveX.toInt()
                        moveY += newMoveY.toInt()
                        DownX = event.x.toInt()
                        DownY = event.y.toInt()
                    }
                }
                return false
            }
        })
    }

    private fun createRectList(rectList: MutableList<Rect>,
        zones: List<Event>,
        width: Int,
        height: Int,
        ivTile: ImageView) {
        if (width > 0 && height > 0) {
            rectList.clear()
            // Tile units are scaled to the view size. With a 750x1000 tile and a 1080x1440 view,
            // both scales are 1.44, so an event at x=100, y=200, w=300, h=150 becomes Rect(144,
            // 288, 576, 504).
            val wScale = ivTile.layoutParams.width / width.toFloat()
            val HScale = ivTile.layoutParams.height / height.toFloat()
            for (event in zones) {
                rectList.add(Rect((event.x * wScale).toInt(),
                    (event.y * HScale).toInt(),
                    ((event.x + event.w) * wScale).toInt(),
                    ((event.y + event.h) * HScale).toInt()))
            }
        }
    }

    private fun setImageViewLp(data: TileBean, imageView: ImageView) {
        // A zero h would divide by zero below, so the layout params are left unchanged.
        if (data.h == 0) {
            return
        }
        // With w=750, h=1000 and a screen 1080 wide, ratio is 0.75 and the height becomes 1440.
        val ratio = data.w.toFloat() / data.h
        val lp = imageView.layoutParams
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = (lp.width / ratio).toInt()
        imageView.layoutParams = lp
    }
}
