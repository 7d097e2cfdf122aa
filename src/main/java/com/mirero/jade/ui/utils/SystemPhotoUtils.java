/*
 * Builds the system intents for picking an image or video, taking a photo and cropping, and starts
 * each for a result under one of the request codes. Output files are handed over as Uris from
 * FileProviderUtils, with read and write grants.
 */
package com.mirero.jade.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Starts the system album, camera and crop screens. Results come back to the activity's
 * onActivityResult under REQUEST_ALBUM (album and video), REQUEST_CAMERA and REQUEST_CROP.
 */
public class SystemPhotoUtils {

    /**
     * Image and video picks share this code, so a result handler cannot tell them apart by the
     * code alone.
     */
    public static final int REQUEST_ALBUM = 10;
    public static final int REQUEST_CAMERA = 11;
    public static final int REQUEST_CROP = 12;

    /**
     * Opens the gallery to pick one image.
     */
    public static void OpenAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Opens the gallery to pick one video.
     */
    public static void OpenVideo(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Opens the camera; the picture is written to photoFile.
     */
    public static void takePhoto(Activity activity, File photoFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into photoFile through this Uri; the grant flags below let the camera
        // app open it for reading and writing.
        Uri output = FileProviderUtils.uriFromFile(activity, photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Opens the system crop screen on uri with the aspect aspectX:aspectY; the crop is written to
     * cropFile.
     */
    public static void resizePhoto(Activity activity, Uri uri, File cropFile, int aspectX, int aspectY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX and aspectY set the ratio of the crop frame, for example 1 and 1 for a square.
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        // Return-data false asks the crop screen not to send the crop back as a bitmap in the
        // result; the crop goes to the EXTRA_OUTPUT Uri made for cropFile instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.uriFromFile(activity, cropFile));
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
