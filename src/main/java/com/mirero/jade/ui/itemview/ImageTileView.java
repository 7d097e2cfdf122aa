/*
 * Shows one tile image scaled to the screen width minus 30dp and keeps a list of zone rectangles
 * over it. setData sizes the image view from the image's width-to-height ratio, loads the URL,
 * attaches the touch listener and turns each ZoneBean into a Rect. The listener tracks movement
 * and time from down to up and tests short, still presses against those rects.
 */
package com.mirero.jade.ui.itemview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mirero.jade.core.bean.ImageBean;
import com.mirero.jade.core.bean.TileBean;
import com.mirero.jade.core.bean.ZoneBean;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ui.databinding.UiImageTitleBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ImageTileView extends FrameLayout {
    /**
     * Upper bound, in milliseconds, on the time from down to up for a press to count as a tap.
     */
    private static final long MAX_CLICK_DURATION = 300;
    /**
     * Upper bound, in pixels, on summed movement per axis for a tap.
     */
    private static final int DEFULT_MOVE = 20;
    private UiImageTitleBinding binding;
    private Context context;
    /**
     * Image width divided by height, set in setImageViewLp and used to derive the view height.
     */
    private float radio;
    /**
     * Time of the latest ACTION_DOWN, read again at ACTION_UP to get the press duration.
     */
    private long mStartClick;
    private List<ZoneBean> zones;
    /**
     * One Rect per zone, built in createRectList and tested against the tracked touch point.
     */
    private List<Rect> rectList = new ArrayList<>();

    /**
     * Per-gesture state lives in the listener's own fields; each ACTION_DOWN resets the movement
     * sums.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        private int DownX;
        private int DownY;
        private int moveX;
        private int moveY;


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    DownX = (int) event.getX();
                    DownY = (int) event.getY();
                    moveX = 0;
                    moveY = 0;
                    mStartClick = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - mStartClick;
                    // The up event is consumed only when it comes under 300 ms after down and the
                    // summed movement stays within 20px on both axes; otherwise false is returned so
                    // other handling proceeds.
                    if (clickDuration < MAX_CLICK_DURATION && moveX <= DEFULT_MOVE && moveY <= DEFULT_MOVE) {
                        for (int i = 0; i < rectList.size(); i++) {
                            Rect rect = rectList.get(i);
                            // The hit test uses the last tracked point. The first rect that
                            // contains it ends the loop, and the event is consumed either way.
                            if (rect.contains(DownX, DownY)) {
                                if (zones != null && !zones.isEmpty()) {
                                }
                                return true;
                            }
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each move adds its distance from the previous point, and DownX/DownY then
                    // shift to the current point, so by ACTION_UP they hold the last position. For
                    // example, moves of 8px and then 15px along x give moveX 23, which is over 20,
                    // so no tap.
                    moveX = (int) (moveX + Math.abs(event.getX() - DownX));
                    moveY = (int) (moveY + Math.abs(event.getY() - DownY));
                    DownX = (int) event.getX();
                    DownY = (int) event.getY();
                    break;
            }
            return false;
        }
    };

    public ImageTileView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ImageTileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageTileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        binding = UiImageTitleBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    public void setData(TileBean tileBean) {
        // A null tile only hides the view. The earlier image, listener and zones stay as they
        // were.
        if (null == tileBean) {
            setVisibility(GONE);
            return;
        }

        ImageBean image = tileBean.getImage();
        setImageViewLp(image);
        GlideUtil.loadImage(image.getUrl(), binding.ivTile);
        binding.ivTile.setOnTouchListener(mOnTouchListener);
        zones = tileBean.getZones();
        createRectList(zones);
    }

    private void createRectList(List<ZoneBean> zones) {
        // Each zone becomes Rect(x, y, x + width, y + height). For example, x 10, y 20, width 100
        // and height 50 give (10, 20, 110, 70). Each Rect is appended to rectList.
        for (ZoneBean zoneBean : zones) {
            Rect rect = new Rect(zoneBean.getX(), zoneBean.getY(), zoneBean.getX() + zoneBean.getWidth(), zoneBean.getY() + zoneBean.getHeight());
            rectList.add(rect);
        }
    }

    private void setImageViewLp(ImageBean imageBean) {
        // With a zero height the ratio would have no finite value, so both the margins and the
        // sizing are skipped and the layout's own sizes stay.
        if (imageBean.getH() == 0) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.llTileLayout.getLayoutParams();
        if (null != params) {
            params.setMargins(SizeUtils.dp2px(12),SizeUtils.dp2px(12),SizeUtils.dp2px(12),0);
        }
        radio = (float) imageBean.getW() / imageBean.getH();
        ViewGroup.LayoutParams lp = binding.ivTile.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
        // For example, a 990px width and a 1200x800 image give a radio of 1.5 and a height of 990
        // / 1.5 = 660px.
        lp.height = (int) (lp.width / radio);
        binding.ivTile.setLayoutParams(lp);
    }
}
