/*
 * Shows a tile image sized to the screen width less 24 dp at the tile's own aspect ratio, with
 * rectangular hot zones that open links. setData sizes and loads the image, then builds rectList
 * from the tile's events in the same order, so rectangle i belongs to zone i. The image's touch
 * listener turns a short, nearly still press into a hit test against those rectangles and opens
 * the matching zone's link through YRouter.
 */
package com.mirero.jade.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.home.bean.Event;
import com.mirero.jade.home.bean.TileBean;
import com.mirero.jade.home.databinding.HomeTileZoneLayoutBinding;
import com.mirero.jade.service.yrouter.YRouter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ImageTileView extends FrameLayout {
    private HomeTileZoneLayoutBinding binding;

    /**
     * Kept parallel to zones and rebuilt on every setData, so index i matches zones.get(i).
     */
    private List<Rect> rectList = new ArrayList<>();
    private float radio;
    private List<Event> zones;
    private Context context;

    public ImageTileView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }
    public ImageTileView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }
    /**
     * The inflated binding is attached to this view, so its contents are shown by this view.
     */
    protected void initView(Context context) {
        binding = HomeTileZoneLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
    public void setData(TileBean data) {
        if (data == null) {
            setVisibility(View.GONE);
            // 数据为空直接返回不绘制
            return;
        }
        setImageViewLp(data);
        GlideUtil.loadImage(data.getImageUrl(), binding.ivTile);
        binding.ivTile.setOnTouchListener(mOnTouchListener);
        // 首先根据坐标创建rectList
        zones = data.getEvents();
        createRectList(zones);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.llTileLayout.getLayoutParams();
        if (layoutParams != null) {
            // Adds a 15 dp top margin to llTileLayout when it has layout params.
            layoutParams.setMargins(0, SizeUtils.dp2px(15f), 0, 0);
        }
    }

    /**
     * 首先根据坐标创建rectList
     * x: 左上角x坐标 y: 左上角y坐标 w: 宽度 h: 高度
     */
    private void createRectList(List<Event> zones) {
        // Zone fields map to Rect(x, y, x + w, y + h): x 10, y 20, w 100, h 50 gives Rect(10, 20,
        // 110, 70). zones must not be null.
        rectList.clear();
        for (Event zone : zones) {
            Rect clickRect = new Rect(zone.getX(), zone.getY(), zone.getX() + zone.getW(), zone.getY() + zone.getH());
            rectList.add(clickRect);
        }
    }

    /**
     * 根据高度计算图片的宽高比
     */
    private void setImageViewLp(TileBean data) {
        // A zero height would divide by zero in the ratio, so in that case the image view keeps
        // its current size.
        if (data.getH() == 0) {
            return;
        }
        radio = (float) data.getW() / data.getH();
        ViewGroup.LayoutParams lp = binding.ivTile.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24);
        // For example, w 750 and h 300 give a ratio of 2.5, so a 1008 px width gets a height of
        // 403 px.
        lp.height = (int) (lp.width / radio);
        binding.ivTile.setLayoutParams(lp);
    }


    private static final int DEFULT_MOVE = 20;//低于moveY,moveX值，则判定为点击平板！
    private int DownX, DownY, moveX, moveY;
    private long mStartClick; //点击事件发生时间
    private static final long MAX_CLICK_DURATION = 300; //最长点击时间
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moveX = 0;
                    moveY = 0;
                    DownX = (int) event.getX();
                    DownY = (int) event.getY();
                    mStartClick = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Travel accumulates step by step because the reference point moves with each
                    // event, so a wiggle that returns to its start still counts against the limit.
                    moveX += Math.abs(event.getX() - DownX);
                    moveY += Math.abs(event.getY() - DownY);
                    DownX = (int) event.getX();
                    DownY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    long endClick = Calendar.getInstance().getTimeInMillis();
                    // A tap needs under 300 ms and at most 20 px of travel on each axis, and it is
                    // hit-tested at the last recorded point.
                    if (endClick - mStartClick < MAX_CLICK_DURATION && moveX <= DEFULT_MOVE && moveY <= DEFULT_MOVE) {
                        for (int i = 0; i < rectList.size(); i++) {
                            // Rect.contains excludes the right and bottom edges, and the first
                            // matching rectangle wins where zones overlap.
                            if (rectList.get(i).contains(DownX, DownY)) {
                                if (zones != null && !zones.isEmpty()) {
                                    String link = zones.get(i).getLink();
                                    YRouter.getInstance().openUrl(link);
                                }
                                return true;
                            }
                        }
                        // A tap outside every zone is still consumed; longer or moving presses
                        // fall through and return false.
                        return true;
                    }
                    break;
            }
            return false;
        }
    };
}
