/*
 * Builds the chat screen from its intent extras. sourceTitle names the title bar, with a fixed
 * default when it is missing or empty. That same title, together with sourceUrl and comTitle,
 * forms the ConsultSource passed to Unicorn.openServiceActivity.
 */
package com.mirero.jade.im.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.im.databinding.ImChatActivityBinding;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * The customer-service chat (/message/chat, RouterUtil.navigateChat): its title bar names the source it was opened
 * from, and the Qiyu session for that source is opened for the chat container.
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        ImChatActivityBinding binding = ImChatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("sourceTitle");
        if (TextUtils.isEmpty(title)) {
            title = "官方客服";
        }
        binding.tvTitleBarTitle.setText(title);
        // Both the back area and the back icon finish the screen, so a tap on either one closes
        // the chat.
        binding.llTitleBarBackArea.setOnClickListener(v -> finish());
        binding.ivTitleBarBack.setOnClickListener(v -> finish());
        // sourceUrl and comTitle are passed on exactly as read from the intent, with no check for
        // null.
        Unicorn.openServiceActivity(this, title,
                new ConsultSource(getIntent().getStringExtra("sourceUrl"), title, getIntent().getStringExtra("comTitle")));
    }
}
