/*
 * Shows live-room chat comments in a RecyclerView backed by a private list; setData, addData and
 * removeData change that list and send the matching change notice. CommentViewHolder.bind builds
 * each row. It picks a background from the comment's color type and shows the head group only when
 * LiveDataManager reports a pusher. It then composes one span line of optional VIP and level
 * icons, the nickname and the text. Row taps go to one static listener.
 */
package com.mirero.jade.live.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mirero.jade.core.bean.LiveUser;
import com.mirero.jade.core.manager.UserNameHelper;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.live.bean.BeanComment;
import com.mirero.jade.live.databinding.LiveItemCommentBinding;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.utils.BgFactory;
import com.mirero.jade.ui.utils.UserLevUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private static final String TAG = "CommentAdapter";
    public static final int BG_COLOR_DEFAULT = 0;
    public static final int BG_COLOR_RED = 1;

    /**
     * Static, so every CommentAdapter instance and view holder shares it, and the holders read it
     * when a tap happens rather than when the row is bound.
     */
    private static OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        CommentAdapter.onItemClickListener = listener;
    }

    private final List<BeanComment> data = new ArrayList<>();

    public interface OnItemClickListener {
        public void onItemClick(BeanComment beanComment, int position);
    }


    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LiveItemCommentBinding bind = LiveItemCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommentViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Returns a copy, so changes to the returned list never reach the adapter or send notices.
     */
    public List<BeanComment> getData() {
        return new ArrayList<>(data);
    }

    /**
     * Items are copied into the adapter's own list rather than kept by reference; a null list
     * leaves the adapter empty.
     */
    public void setData(List<BeanComment> newData) {
        data.clear();

        if (newData != null) {
            data.addAll(newData);
        }

        notifyDataSetChanged();
    }

    public void addData(BeanComment beanComment) {
        // Appends at the end, so the announced index is the new size minus one; for example, 4
        // comments become 5 and index 4 is announced.
        data.add(beanComment);
        notifyItemInserted(data.size() - 1);
    }

    public void removeData(int position) {
        // 检查位置是否有效
        if (position >= 0 && position < data.size()) {
            // 移除指定位置的数据
            data.remove(position);
            // 通知适配器数据集中某个项目被移除
            notifyItemRemoved(position);
        }
    }


    static class CommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder decodes the VIP icon and scales it to 35 by 15 dp once, when the holder is
         * built, and reuses the scaled bitmap for every bind.
         */
        Bitmap vipIcon = BitmapFactory.decodeResource(itemView.getResources(), com.mirero.jade.ui.R.mipmap.vip_icon);
        Bitmap scaledVipIcon = Bitmap.createScaledBitmap(vipIcon,
                SizeUtils.dp2px(35),
                SizeUtils.dp2px(15),
                true);
        private final LiveItemCommentBinding binding;

        public CommentViewHolder(LiveItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BeanComment beanComment) {
            binding.getRoot().setBackground(getBgColorDrawable(beanComment.getBgColorType()));

            LiveUser user = beanComment.getUser();
            String nickname = "艺直通宝宝"; // 默认昵称
            if (user != null) {
                nickname = UserNameHelper.getNameOrDefault(user.getNick());
            }

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.text.getLayoutParams();
            if (params != null) {
                // In the pusher layout the text gets no end margin; every other viewer gets 4 dp.
                params.setMarginEnd(LiveDataManager.getInstance().isPusher() ? 0 : SizeUtils.dp2px(4));
                binding.text.setLayoutParams(params);
            }

            if (LiveDataManager.getInstance().isPusher()) {
                binding.headGroup.setVisibility(View.VISIBLE);
                // Without a user the head group is still shown, but its avatar and gender are not
                // updated.
                if (user != null) {
                    GlideUtil.loadUserHeadWithBorder(user.getAvatar(), binding.userHead);
                    if (user.getSex() == 1) {
                        binding.gender.setImageResource(com.mirero.jade.ui.R.drawable.ui_icon_male);
                    } else if (user.getSex() == 2) {
                        binding.gender.setImageResource(com.mirero.jade.ui.R.drawable.ui_icon_female);
                    } else {
                        binding.gender.setImageDrawable(null);
                    }
                }
            } else {
                binding.headGroup.setVisibility(View.GONE);
            }

            SpanUtils spanUtils = SpanUtils.with(binding.text);

            if (user != null) {
                // Icons come first in the span: the VIP badge, then the level icon when
                // UserLevUtils returns one, each followed by a 4 dp gap.
                if (user.isVip()) {
                    spanUtils.appendImage(scaledVipIcon, SpanUtils.ALIGN_CENTER);
                    spanUtils.appendSpace(SizeUtils.dp2px(4));
                }

                Bitmap levelIconBitmap = UserLevUtils.getLevelSmallIcon(user.getLevel());
                if (levelIconBitmap != null) {
                    spanUtils.appendImage(levelIconBitmap, SpanUtils.ALIGN_CENTER);
                    spanUtils.appendSpace(SizeUtils.dp2px(4));
                }
            }

            // Type 1 shows only the text. Type 2 shows the nickname, a 6 dp gap and the text. Type
            // 3 shows the nickname, a full-width colon and the text. In types 2 and 3 the white
            // color applies to the text appended just before it. Other types match no case, so
            // create is not called.
            switch (beanComment.getType()) {
                case 1:
                    spanUtils.append(beanComment.getText()).create();
                    break;

                case 2: {
                    spanUtils.append(nickname)
                            .appendSpace(SizeUtils.dp2px(6))
                            .append(beanComment.getText())
                            .setForegroundColor(Color.WHITE)
                            .create();
                    break;
                }
                case 3:
                    spanUtils.append(nickname + "：").append(beanComment.getText()).setForegroundColor(Color.WHITE).create();
                    break;
            }

            binding.getRoot().setOnClickListener(v -> {
                // The position is read when the tap happens, so it reflects inserts and removals
                // made after binding; NO_POSITION means the row has left the adapter.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(beanComment, position);
                }
            });
        }

        /**
         * BG_COLOR_RED gives a left-to-right gradient between two colors; BG_COLOR_DEFAULT and any
         * unknown type fall back to a solid color, and both pass the value 6 for the corners.
         */
        private Drawable getBgColorDrawable(int bgType) {
            Drawable drawable;
            switch (bgType) {
                case BG_COLOR_RED:
                    drawable = BgFactory.Companion.createGradientCornerDrawable(6, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#FF174A"), Color.parseColor("#FA216C"));
                    break;

                case BG_COLOR_DEFAULT:
                default:
                    drawable = BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#40000000"), 6);
                    break;
            }

            return drawable;
        }
    }
}
