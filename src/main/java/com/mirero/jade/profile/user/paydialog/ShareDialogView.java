/*
 * Custom ConstraintLayout that inflates the share dialog layout into itself and shows a poster
 * bitmap in its image view. A missing or recycled bitmap makes it fall back to a bundled invite
 * poster. cleanup detaches the bitmap from the view without recycling it, so whoever supplied the
 * bitmap still controls its lifetime.
 */
package com.mirero.jade.profile.user.paydialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirero.jade.profile.R;

public class ShareDialogView extends ConstraintLayout {

    private ImageView posterImageView;

    public ShareDialogView(Context context) {
        this(context, null);
    }

    public ShareDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors chain here, so inflation and the image view lookup happen exactly
     * once, whichever constructor is used.
     */
    public ShareDialogView(Context context,
                           AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout's children under it, which is
        // why findViewById on this view finds img_merged.
        inflater.inflate(R.layout.share_dialog_layout, this);
        
        posterImageView = findViewById(R.id.img_merged);
    }

    /**
     * 设置海报Bitmap
     * @param bitmap 海报Bitmap
     */
    public void setPosterBitmap(Bitmap bitmap) {
        // A recycled bitmap can no longer be drawn, so it is handled the same way as null.
        if (bitmap != null && !bitmap.isRecycled()) {
            // 添加调试日志
            Log.d("ShareDialogView", "Setting poster bitmap: " + bitmap.getWidth() + "x" + bitmap.getHeight());
            
            // 设置Bitmap到ImageView
            posterImageView.setImageBitmap(bitmap);
            posterImageView.setVisibility(VISIBLE);
        } else {
            Log.e("ShareDialogView", "Poster bitmap is null or recycled");
            // 设置默认图片
            posterImageView.setImageResource(com.mirero.jade.ui.R.mipmap.invite_poster);
        }
    }

    /**
     * 清理资源的方法
     */
    public void cleanup() {
        // Only a BitmapDrawable holding a live bitmap is cleared; any other drawable stays on the
        // view.
        if (posterImageView != null) {
            // 获取当前的Bitmap
            Drawable drawable = posterImageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    // 注意：这里不应该回收bitmap，因为它可能被其他地方使用
                    // 只清理ImageView的引用
                    posterImageView.setImageDrawable(null);
                }
            }
        }
    }

}
