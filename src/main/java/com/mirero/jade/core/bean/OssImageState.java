/*
 * Lists the allowed string values for choosing original, medium or small image size, or a video's
 * first frame; StringDef lets lint check annotated values.
 */
package com.mirero.jade.core.bean;

import androidx.annotation.StringDef;

@StringDef({
        OssImageState.MAX_IMAGE, //原图
        OssImageState.MID_IMAGE, //中图
        OssImageState.MIN_IMAGE, //小图
        OssImageState.VIDEO_IMAGE //视频第一帧
}
)
public @interface OssImageState {

    String MAX_IMAGE = "max";
    String MID_IMAGE = "mid";
    String MIN_IMAGE = "min";
    String VIDEO_IMAGE = "videoImage";
}
