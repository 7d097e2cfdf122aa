// Stand-in for the Qiyu customer-service GIF loader hook (the SDK is not served).
package com.qiyukf.unicorn.api;

import android.widget.ImageView;

public interface UnicornGifImageLoader {
    void loadGifImage(String url, ImageView imageView, String imageName);
}
