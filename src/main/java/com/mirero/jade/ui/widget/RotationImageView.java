/*
 * An image view that paints its bitmap through a BitmapShader instead of the default drawable
 * drawing. It scales the bitmap to fill the view, centres it and leaves a 2-pixel margin. The
 * shader and the bitmap it wraps are cached in fields: both setters rebuild them for each new
 * image, and onDraw rebuilds them again whenever the drawable's current bitmap differs, so the two
 * paths stay in step. Only BitmapDrawable content that has a bitmap is painted, and onDraw does
 * not call the superclass.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RotationImageView extends AppCompatImageView {
    /**
     * Reused on every draw and reset before each use, so scales from earlier frames do not pile
     * up.
     */
    private Matrix matrix = new Matrix();
    private Paint paint;
    private BitmapShader shader;
    /**
     * Bitmap the cached shader was built from; onDraw compares it by identity, not by content.
     */
    private Bitmap shaderBitmap;

    public RotationImageView(Context context) {
        super(context);
        init();
    }

    public RotationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RotationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true); //讓圖片邊緣圓滑
        paint.setDither(true);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The shader is only built for bitmap drawables; onDraw rebuilds it if the drawn bitmap
        // differs from the one the shader was built from.
        if (getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) getDrawable()).getBitmap() != null) {
            Bitmap originBitmap = ((BitmapDrawable) getDrawable()).getBitmap();
            shaderBitmap = originBitmap;

            //shader的作用就是指定繪製圖形內的顏色填充規則
            //參數1和參數2，決定了在其平面上的像素顏色值經過X和Y軸的方向進行延拓繼而填充剩餘的位圖所選取的演算法
            shader = new BitmapShader(originBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        shader = bm != null ? new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null;
        shaderBitmap = bm;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 按短邊縮放並居中，以 2px 內邊距繪製
        if (getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) getDrawable()).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
            if (shader == null || shaderBitmap != bitmap) {
                shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shaderBitmap = bitmap;
            }

            matrix.reset();
            // The shorter side is scaled to fill the view and the longer side is centred,
            // overflowing equally on both sides. A 200x100 bitmap in a 100x100 view gets scale 1
            // and is shifted by (100-200)*0.5 = -50, so its middle shows.
            if (bitmap.getWidth() > bitmap.getHeight()){
                float scale =  (float) getHeight() / (float)bitmap.getHeight();
                matrix.setScale(scale, scale);
                matrix.postTranslate((getWidth()-bitmap.getWidth()*scale)*0.5f, 0);
            } else {
                float scale =  (float) getWidth() / (float)bitmap.getWidth();
                matrix.setScale(scale, scale);
                matrix.postTranslate(0, (getHeight()-bitmap.getHeight()*scale)*0.5f);
            }
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.save();
            // The 2-pixel shift plus a rect 4 pixels smaller leaves 2 pixels unpainted on every
            // edge.
            canvas.translate(2,2);
            canvas.drawRect(0, 0, getWidth()-4, getHeight()-4, paint);
            canvas.restore();
        }
    }
}
