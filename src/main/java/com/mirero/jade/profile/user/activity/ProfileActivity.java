/*
 * Deprecated screen that only inflates the static profile layout, with no listeners or data
 * loading.
 */
package com.mirero.jade.profile.user.activity;

import android.os.Bundle;

import com.mirero.jade.core.base.BaseActivity;

@Deprecated
public class ProfileActivity extends BaseActivity {

	@Override
	protected void onCreateInit(Bundle savedInstanceState) {
		setContentView(com.mirero.jade.profile.R.layout.profile_activity_profile);
	}

}
