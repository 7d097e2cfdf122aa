/*
 * Shows a fixed about page: it inflates the binding, colors the status bar from the root view,
 * loads a remote image as the background and sets the title bar, whose left button closes the
 * screen.
 */
package com.mirero.jade.profile.user.activity;

import android.os.Bundle;

import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.profile.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity {

    ActivityAboutUsBinding binding;

    String aboutImgUrl = "https://common-oss.app.example/admin-data/about-com.jpeg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The binding must be inflated and set as content first, because both calls read views
        // from it.
        setStatusBarByViewBackground(binding.getRoot());
        initView();
    }

    private void initView() {

        GlideUtil.loadImageAsBackground(getContext(),binding.backgroundImage,aboutImgUrl);

        binding.titleBar.setTitle("关于我们");
        binding.titleBar.setLeftClickListener(v -> {
            finish();
        });
    }
}
