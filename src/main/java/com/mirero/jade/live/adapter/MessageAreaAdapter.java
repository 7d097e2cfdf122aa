/*
 * Binds BeanComment entries into rows of the live_item_message_area layout through
 * BaseQuickAdapter's convert. The avatar, gender icon and nickname come from the comment's user.
 * The text view gets one span line whose form depends on the comment type.
 */
package com.mirero.jade.live.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.bean.LiveUser;
import com.mirero.jade.core.manager.UserNameHelper;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.live.R;
import com.mirero.jade.live.bean.BeanComment;

public class MessageAreaAdapter extends BaseQuickAdapter<BeanComment, BaseViewHolder> {

    public MessageAreaAdapter() {
        super(R.layout.live_item_message_area);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BeanComment beanComment) {
        LiveUser user = beanComment.getUser();
        // Stays empty when there is no user, so types 2 and 3 then show only the gap or the colon
        // before the text.
        String nickname = "";
        if (user != null) {
            nickname = UserNameHelper.getNameOrDefault(user.getNick());
            GlideUtil.loadUserHead(user.getAvatar(), baseViewHolder.getView(R.id.userhead));
            // Stays 0 for any sex other than 1 or 2, and 0 is then passed as the image resource.
            int sex = 0;
            if (user.getSex() == 1) {
                sex = com.mirero.jade.ui.R.drawable.ui_icon_male;
            } else if (user.getSex() == 2) {
                sex = com.mirero.jade.ui.R.drawable.ui_icon_female;
            }
            baseViewHolder.setImageResource(R.id.sex, sex);
        }

        SpanUtils spanUtils = SpanUtils.with(baseViewHolder.getView(R.id.text));

        // Type 1 shows the text alone; in types 2 and 3 only the text appended just before
        // setForegroundColor is white; other types do not build the span.
        switch (beanComment.getType()) {
            case 1:
                spanUtils.append(beanComment.getText()).create();
                break;

            case 2: {
                spanUtils.append(nickname);
                spanUtils.appendSpace(SizeUtils.dp2px(6));
                spanUtils.append(beanComment.getText())
                        .setForegroundColor(Color.WHITE).create();
                break;
            }
            case 3:
                spanUtils.append(nickname + "：");
                spanUtils.append(beanComment.getText()).setForegroundColor(Color.WHITE).create();
                break;
        }

    }
}
