/*
 * Shows wallet log entries, each row giving the operation type, the time, the flow number, a
 * signed amount and the balance after the operation. setData replaces the list, and addData
 * appends a page with a range insert notice. While binding, the operate type codes 1, 2 and 3
 * decide the label, the colour of both the label and the amount, and the sign of the amount. Yuan
 * values from the bean are used first, with conversion through MoneyUtil as the fallback, and the
 * time text is reduced to minute precision.
 */
package com.mirero.jade.profile.user.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.core.util.MoneyUtil;
import com.mirero.jade.core.util.YZTDateUtils;
import com.mirero.jade.profile.databinding.ItemWalletDetailBinding;
import com.mirero.jade.profile.user.bean.response.WalletPayLogVO;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WalletPayLogAdapter extends RecyclerView.Adapter<WalletPayLogAdapter.ViewHolder> {

    /**
     * Rows in display order; only setData and addData change this list.
     */
    private final List<WalletPayLogVO> dataList = new ArrayList<>();
    /**
     * Groups thousands and always shows two decimals using the default half-even rounding, so
     * 1234.5 becomes 1,234.50 and 0.125 becomes 0.12.
     */
    private final DecimalFormat df = new DecimalFormat("#,##0.00");

    // 颜色常量
    private static final int COLOR_RECHARGE = 0xFF52C41A; // 绿色 - 充值
    private static final int COLOR_CONSUME = 0xFFD8303C; // 红色 - 消费
    private static final int COLOR_REFUND = 0xFFFFD700; // 金色 - 退款
    /**
     * Used for a null operate type or any code other than 1, 2 and 3, for both the label and the
     * amount.
     */
    private static final int COLOR_DEFAULT = 0xFF333333; // 深灰 - 默认

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWalletDetailBinding binding = ItemWalletDetailBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<WalletPayLogVO> data) {
        // A null argument empties the list, and the full refresh runs in both cases.
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<WalletPayLogVO> data) {
        if (data != null && !data.isEmpty()) {
            // The start is the old size, and every new element is counted because nothing is
            // filtered here; 20 existing rows plus 10 new ones notifies positions 20 to 29.
            int startPosition = dataList.size();
            dataList.addAll(data);
            notifyItemRangeInserted(startPosition, data.size());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemWalletDetailBinding binding;

        ViewHolder(ItemWalletDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(WalletPayLogVO item) {
            // 设置类型名称
            String typeDesc = item.getOperateTypeDesc();
            // With no description text from the bean, the label comes from the type code; the
            // colour depends only on the code in both branches.
            if (typeDesc == null || typeDesc.isEmpty()) {
                String typeName = getTypeNameByCode(item.getOperateType());
                binding.tvType.setText(typeName);
                // 根据类型设置字体颜色
                int typeColor = getColorByType(item.getOperateType());
                binding.tvType.setTextColor(typeColor);
            } else {
                binding.tvType.setText(typeDesc);
                // 根据类型设置字体颜色
                int typeColor = getColorByType(item.getOperateType());
                binding.tvType.setTextColor(typeColor);
            }
            // 获取当前类型的颜色，用于设置操作金额
            int currentTypeColor = getColorByType(item.getOperateType());

            // The time may arrive as digits or as a date string; formatTime returns empty text for
            // null and the raw string when parsing fails.
            binding.tvTime.setText(formatTime(item.getCreateTime()));
            
            // 设置动态订单号标题
            binding.tvOrderTitle.setText("订单号：");
            binding.tvOrderNo.setText(item.getFlowNo() != null ? item.getFlowNo() : "");

            // 设置操作金额（已处理分转元）
            BigDecimal amountYuan = item.getAmountYuan();
            // The yuan value takes precedence, and the raw amount is converted only when no yuan
            // value is present; if both are null, the row shows 0.00.
            if (amountYuan == null && item.getAmount() != null) {
                // 如果后端没有提供元格式，手动转换
                amountYuan = MoneyUtil.convertFenToYuan(new BigDecimal(item.getAmount()));
            }
            if (amountYuan != null) {
                // 根据操作类型显示不同的符号
                String amountText;
                // The sign comes from the type, not from the amount, which is passed through
                // abs(); type 2 with -15.5 or 15.5 both show -¥15.50, and type 1 with 1200 shows
                // +¥1,200.00.
                if (item.getOperateType() != null && (item.getOperateType() == 1 || item.getOperateType() == 3)) {
                    // 充值或退款，显示+
                    amountText = "+¥" + df.format(amountYuan.abs());
                } else if(item.getOperateType() != null && item.getOperateType() == 2) {
                    // 消费，显示-
                    amountText = "-¥" + df.format(amountYuan.abs());
                }else {
                    // A null or unknown type shows this fixed label even when an amount exists.
                    amountText = "¥ 0";
                }
                binding.tvAmount.setText(amountText);
                // 根据类型设置字体颜色
                binding.tvAmount.setTextColor(currentTypeColor);
            } else {
                binding.tvAmount.setText("0.00");
                // 根据类型设置字体颜色
                binding.tvAmount.setTextColor(currentTypeColor);
            }

            // 设置余额标题
            binding.tvBalanceAfterTitle.setText("余额：¥");
            
            // 设置操作后余额（已处理分转元）
            BigDecimal scoreYuan = item.getWalletScoreYuan();
            // Follows the same order as the amount, yuan balance first and then conversion of the
            // raw score, but the balance keeps its own sign because no abs() is applied.
            if (scoreYuan == null && item.getWalletScore() != null) {
                // 如果后端没有提供元格式，手动转换
                scoreYuan = MoneyUtil.convertFenToYuan(new BigDecimal(item.getWalletScore()));
            }
            if (scoreYuan != null) {
                binding.tvBalanceAfter.setText(df.format(scoreYuan));
            } else {
                binding.tvBalanceAfter.setText("0.00");
            }
        }

        /**
         * 根据支付类型代码获取类型名称
         * 
         * @param operateType 支付类型代码
         * @return 类型名称字符串
         */
        private String getTypeNameByCode(Integer operateType) {
            // Null and every code other than 1, 2 and 3 share the fallback label.
            if (operateType == null) {
                return "其他";
            }
            switch (operateType) {
                case 1: // 充值
                    return "充值";
                case 2: // 消费
                    return "消费";
                case 3: // 退款
                    return "退款";
                default:
                    return "其他";
            }
        }

        /**
         * 根据支付类型代码获取对应的颜色
         * 
         * @param operateType 支付类型代码
         * @return 颜色值
         */
        private int getColorByType(Integer operateType) {
            // Uses the same code set as getTypeNameByCode, so a code gets its own colour exactly
            // when it has its own label.
            if (operateType == null) {
                return COLOR_DEFAULT;
            }
            switch (operateType) {
                case 1: // 充值
                    return COLOR_RECHARGE;
                case 2: // 消费
                    return COLOR_CONSUME;
                case 3: // 退款
                    return COLOR_REFUND;
                default:
                    return COLOR_DEFAULT;
            }
        }

        /**
         * 格式化时间字符串，将ISO格式转换为统一格式
         * 
         * @param timeStr 原始时间字符串（可能是时间戳或ISO格式）
         * @return 格式化后的时间字符串
         */
        private String formatTime(String timeStr) {
            // Null and empty input give empty text, so the time field is blanked.
            if (timeStr == null || timeStr.isEmpty()) {
                return "";
            }
            try {
                // 检查是否为时间戳格式（纯数字）
                if (timeStr.matches("\\d+")) {
                    // 时间戳格式，使用YZTDateUtils工具类处理
                    long timestamp = Long.parseLong(timeStr);
                    return YZTDateUtils.stampToDate(timestamp, "yyyy-MM-dd HH:mm");
                }

                // ISO格式，兼容处理
                if (timeStr.contains("T")) {
                    // Both formats use the device's default time zone, so the minutes in the
                    // output match the input. A string containing T that fails this pattern throws
                    // into the catch and is returned raw, without the space-separated pattern
                    // being tried.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
                    Date date = inputFormat.parse(timeStr);
                    if (date != null) {
                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                        return outputFormat.format(date);
                    }
                }

                // 其他格式，尝试直接解析
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                Date date = format.parse(timeStr);
                if (date != null) {
                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    return outputFormat.format(date);
                }

            } catch (ParseException | NumberFormatException e) {
                // Parse and number errors are only printed, so binding continues.
                e.printStackTrace();
            }
            // Reached after a caught error; the original text is shown unchanged.
            return timeStr;
        }

    }
}
