/*
 * An activity that only sets profile_activity_profile as its content view when it is created.
 */
package com.mirero.jade.profile.activity;

import android.os.Bundle;

import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.profile.R;

/**
 * 我的
 */
public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        setContentView(R.layout.profile_activity_profile);
    }
}
