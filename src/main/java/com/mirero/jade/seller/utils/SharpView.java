/*
 * Draws a small white triangle pointing upward, 18 by 8 dp. The size is fixed in initView and
 * forced in onMeasure, and onDraw fills a closed path built from those same two fields.
 */
package com.mirero.jade.seller.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class SharpView extends View {


    private Context mContext;
    private int mHeight = 0;
    private int mWidth = 0;

    public SharpView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SharpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        mWidth = SizeUtils.dp2px(18);
        mHeight = SizeUtils.dp2px(8);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overriding the measured size ignores the parent's spec, so layout width and height
        // attributes have no effect on this view.
        setMeasuredDimension(mWidth, mHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paintLine = new Paint();
        paintLine.setColor(Color.parseColor("#FFFFFF"));
        paintLine.setAntiAlias( true );
        paintLine.setStyle(Paint.Style.FILL);
        Path path = new Path();
        path.moveTo(0,mHeight);// 此点为多边形的起点
        path.lineTo(mWidth, mHeight);
        // The third point, at half the width and y 0, puts the apex at the top centre, while the
        // first two points make the base span the full bottom edge.
        path.lineTo(mWidth/2, 0);
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, paintLine);
    }

}
