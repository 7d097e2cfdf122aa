/*
 * A RecyclerView that remembers the Canvas from its latest onDraw call and exposes it through
 * getCanvas.
 */
package com.mirero.jade.home.view.cardswipe;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CardRecyclerView extends RecyclerView {
    private Canvas canvas;
    public CardRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CardRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Stored before super.onDraw, so it is already set while the item decorations draw in that
        // pass.
        this.canvas = canvas;
        super.onDraw(canvas);
    }

    public Canvas getCanvas(){
        // Null until the first onDraw, then the latest canvas.
        return canvas;
    }
}
