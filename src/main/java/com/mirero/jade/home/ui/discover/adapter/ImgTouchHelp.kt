/*
 * Sizes a tile image to the full screen width at the tile's own aspect ratio and turns the tile's
 * events into tappable zones that open each event's link. setData first fixes the view's layout
 * params, then scales each zone from tile coordinates into those layout-param pixels, and installs
 * a touch listener that hit-tests short taps against the scaled rectangles. The listener reads the
 * start time from the shared mStartClick field.
 */
package com.mirero.jade.home.ui.discover.adapter

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.mirero.jade.home.bean.Event
import com.mirero.jade.home.bean.TileBean
import com.mirero.jade.service.yrouter.YRouter
import java.util.Calendar

/**
 * The constructor applies the given tile at once; later calls to setData replace the touch
 * listener.
 */
class ImgTouchHelp(data: TileBean?, imageView: ImageView) {
    /**
     * Set on each ACTION_DOWN and read on ACTION_UP to time the press.
     */
    private var mStartClick = 0L
    private val MAX_CLICK_DURATION = 300L
    private val DEFAULT_MOVE = 20

    init {
        setData(data, imageView)
    }

    /**
     * A null tile changes nothing, and a tile without events is sized but gets no touch listener.
     */
    fun setData(data: TileBean?, imageView: ImageView) {
        if (data == null) return
        setImageViewLp(data, imageView)
        if (CollectionUtils.isEmpty(data.events)) return
        val rectList = mutableListOf<Rect>()
        val zones = mutableListOf<Event>()
        zones.clear()
        zones.addAll(data.events)
        // Must run after setImageViewLp, because the scale factors read the layout params that
        // call writes.
        createRectList(rectList, zones, data.w, data.h, imageView)

        imageView.setOnTouchListener(object : View.OnTouchListener {
            private var DownX = 0
            private var DownY = 0
            private var moveX = 0
            private var moveY = 0
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        DownX = event.x.toInt()
                        DownY = event.y.toInt()
                        moveX = 0
                        moveY = 0
                        mStartClick = Calendar.getInstance().timeInMillis
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Movement is summed per axis from one event to the next, because DownX
                        // and DownY are moved to the latest point each time.
                        moveX += Math.abs(event.x - DownX).toInt()
                        moveY += Math.abs(event.y - DownY).toInt()
                        DownX = event.x.toInt()
                        DownY = event.y.toInt()
                    }
                    MotionEvent.ACTION_UP -> {
                        // A press counts as a tap when it lasts under 300 ms and either axis moved
                        // less than 20 px in total; otherwise UP is not consumed.
                        return if (Calendar.getInstance().timeInMillis - mStartClick < MAX_CLICK_DURATION
                            && (moveX < DEFAULT_MOVE || moveY < DEFAULT_MOVE)
                        ) {
                            // Short tap: open the link of the zone that was hit, if any
                            for (i in rectList.indices) {
                                // Hit-tests the last recorded down or move point, not the UP
                                // position; rectList[i] matches zones[i] because both are filled
                                // in the same order.
                                if (rectList[i].contains(DownX, DownY)) {
                                    if (zones != null && zones.isNotEmpty()) {
                                        val link = zones[i].link
                                        YRouter.getInstance().openUrl(link)
                                    }
                                    return true
                                }
                            }
                            true
                        } else {
                            false
                        }
                    }
                }
                return false
            }
        })

    }

    // Scales the zones from image coordinates to the view's layout size
    private fun createRectList(rectList: MutableList<Rect>, zones: MutableList<Event>, width: Int, height: Int, ivTile: ImageView) {
        // Leaves rectList empty when the tile size is unusable, so no tap can hit a zone.
        if (width <= 0 || height <= 0) return

        rectList.clear()
        // Example: tile 750x1500 on a 1080 px wide screen gives layout height 2160, so kx = ky =
        // 1.44.
        val kx = ivTile.layoutParams.width.toFloat() / width
        val ky = ivTile.layoutParams.height.toFloat() / height

        // Destructures by component order: the first component is used as the zone height, the
        // third as its width and the fourth and fifth as x and y.
        for ((height1, _, width1, x, y) in zones) {
            // Continuing the example, a zone at (100, 200) sized 300x100 becomes Rect(144, 288,
            // 576, 432).
            val rect = Rect((x * kx).toInt(), (y * ky).toInt(), ((x + width1) * kx).toInt(), ((y + height1) * ky).toInt())
            rectList.add(rect)
        }
    }

    private fun setImageViewLp(data: TileBean, imageView: ImageView) {
        if (data.h == 0) return

        val ratio = data.w.toFloat() / data.h.toFloat()

        val lp = imageView.layoutParams
        lp.width = ScreenUtils.getScreenWidth()
        // With width 1080 and ratio 0.5, the height is 2160; the float result is truncated.
        lp.height = (lp.width / ratio).toInt()
        imageView.layoutParams = lp
    }

}
