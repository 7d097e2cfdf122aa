/*
 * Backs the login screen. It forwards one-tap login calls to a LoginFastHelper created for the
 * login type, keeps a toggled UI flag, and builds the image list for the scrolling background. The
 * twenty drawables are paired by index with pixel heights, and each gets a ratio of a fixed width
 * of 750 over its height. getInstance builds a new controller on every call, so the toggle state
 * is not shared between instances.
 */
package com.mirero.jade.login.controller;

import android.app.Activity;
import android.content.Context;

import com.mirero.jade.login.R;
import com.mirero.jade.login.bean.LoginImgBean;
import com.mirero.jade.login.utils.LoginFastHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginController {
    private static final String TAG = "xxLoginController";
    private final LoginFastHelper mLoginFastHelper;
    private int[] mImageList = {
            R.drawable.login_image1,
            R.drawable.login_image2,
            R.drawable.login_image3,
            R.drawable.login_image4,
            R.drawable.login_image5,
            R.drawable.login_image6,
            R.drawable.login_image7,
            R.drawable.login_image8,
            R.drawable.login_image9,
            R.drawable.login_image10,
            R.drawable.login_image11,
            R.drawable.login_image12,
            R.drawable.login_image13,
            R.drawable.login_image14,
            R.drawable.login_image15,
            R.drawable.login_image16,
            R.drawable.login_image17,
            R.drawable.login_image18,
            R.drawable.login_image19,
            R.drawable.login_image20
    };
    /**
     * Heights in pixels, matched by index to mImageList. If this array were shorter,
     * createLoadData would throw ArrayIndexOutOfBoundsException; any extra heights are ignored.
     */
    private int[] mImageHeight = {1126, 750, 1296, 1126, 1096, 1246, 1126, 1014, 988, 1126, 1382, 1008, 1124, 950, 1124, 1098, 750, 1122, 496, 974};
    private boolean mOtherShow;

    public LoginController(Activity activity) {
        mLoginFastHelper = new LoginFastHelper(activity, LoginFastHelper.TYPE_LOGIN);
    }

    public static LoginController getInstance(Activity activity) {
        return new LoginController(activity);
    }

    public boolean getShowUiState() {
        // Flips the flag and returns the new value, so the first call returns true and the second
        // returns false.
        return mOtherShow = !mOtherShow;
    }

    public void setOnFastLoginListener(LoginFastHelper.OnFastLoginListener listener) {
        mLoginFastHelper.setOnFastLoginListener(listener);
    }

    public void clickFastLogin() {
        mLoginFastHelper.showLoginPage();
    }

    public List<LoginImgBean> createLoadData(Context context) {

        List<LoginImgBean> loginImgFileList = new ArrayList<>();
        for (int i = 0; i < mImageList.length; i++) {
            int imgWidth = 750;
            int imgHeight = mImageHeight[i];
            // The float cast keeps the fraction: 750/1126 ≈ 0.666, where int division would give
            // 0.
            loginImgFileList.add(new LoginImgBean(mImageList[i], (float) imgWidth / imgHeight));
        }
        return loginImgFileList;
    }
}
