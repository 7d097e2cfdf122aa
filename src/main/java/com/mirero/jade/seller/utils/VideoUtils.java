/*
 * Helpers for local media and time strings. They grab a preview frame from a video and save it to
 * external storage, split a file name at its dots, and convert between yyyy.MM.dd HH:mm text and
 * millisecond timestamps. The two time conversions return null instead of throwing when the input
 * does not parse.
 */
package com.mirero.jade.seller.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoUtils {

    /**
     * 获取本地视频第一帧图标
     * @param path
     * @return
     */
    public static Bitmap getBitmapFromVideo(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        // 取得视频的长度(单位为秒)
        int seconds = Integer.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        // 取得视频的第1秒帧图片
        for(int i = 1; i <= seconds; i++){
            //getFrameAtTime()第一个参数单位为微秒，所以需要*1000000
            Bitmap bitmap = media.getFrameAtTime(i *1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            String path_file = Environment
                    .getExternalStorageDirectory() + File.separator+i+".jpg";
            try {
                FileOutputStream out = new FileOutputStream(path_file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String[] getMediaNameAndType(String mediaName){
        if (mediaName.contains(".")) {
            // Example: clip.mp4 gives clip and mp4, but a.b.mp4 gives three parts; a name without
            // a dot gives an array of two null entries.
            return mediaName.split("\\.");
        }
        return new String[2];
    }
    /**
     * 根据日期转换时间世界时间戳
     * @param time
     * @return
     */
    public static String getTime(String time){
        // Parsing uses the device's default time zone, so the same text maps to different
        // timestamps on devices set to different zones.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String times = null;
        try {
            Date date = simpleDateFormat.parse(time);
            long timestamp = date.getTime();
            times = String.valueOf(timestamp);
        } catch (ParseException e) {
        }
        return times;
    }

    /**
     * 时间戳转化为时间
     * @param stampTime 时间戳
     * @return
     */
    public static String stampToDate(String stampTime){
        String dateStr = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            // A non-numeric stampTime throws NumberFormatException, which the catch turns into a
            // null return.
            Long timestamp = new Long(stampTime);
            Date date = new Date(timestamp);
            dateStr = sdf.format(date);
        }
        catch (Exception e){

        }
        return dateStr;
    }
}
