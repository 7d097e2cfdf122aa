/*
 * Shows a paged picture guide in a ViewPager2; on the last page it copies text to the clipboard
 * and launches WeChat. setData fills the picture list that the adapter, the page callback and the
 * button all read, then refreshes the adapter and binds the page indicator. The page callback
 * keeps isLastPage matched to the current page. The next button reads isLastPage to choose between
 * advancing one page and the copy-and-launch path, which always dismisses the dialog.
 */
package com.mirero.jade.im.dialog

import android.content.ActivityNotFoundException
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.ClipboardUtils
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.im.R
import com.mirero.jade.im.bean.FollowWeChatBean
import com.mirero.jade.im.databinding.ImDialogWechatGuideBinding
import com.mirero.jade.ui.dialog.BaseDialog

class WeChatPublicFollowGuideDialog(activity: FragmentActivity) : BaseDialog(activity) {
    private var bean: FollowWeChatBean? = null
    private val binding: ImDialogWechatGuideBinding = ImDialogWechatGuideBinding.inflate(activity.layoutInflater)
    private val dataList = mutableListOf<String>()
    private lateinit var mAdapter: RecyclerView.Adapter<BaseViewHolder>

    /**
     * Stays false until the page callback first runs.
     */
    private var isLastPage = false

    init {
        setContentView(binding.root)
        mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                return BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.im_item_image, parent, false))
            }

            override fun getItemCount(): Int = dataList.size

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                GlideUtil.loadImage(dataList[position], holder.getView<ImageView>(R.id.image))
            }
        }
        binding.banner.adapter = mAdapter
        binding.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three pictures only position 2 counts as last; with none, size - 1 is -1
                // and no position matches.
                isLastPage = position == dataList.size - 1
                if (isLastPage) {
                    binding.btnNext.text = "打开微信"
                    binding.btnNext.setTextColor(Color.parseColor("#C82630"))
                } else {
                    binding.btnNext.setTextColor(Color.parseColor("#A6000000"))
                    binding.btnNext.text = "下一步"
                }
            }
        })
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.btnNext.setOnClickListener {
            if (isLastPage) {
                ClipboardUtils.copyText(bean?.content.orEmpty())
                ToastUtils.showLong("已复制公众号名称")
                try {
                    // A null launch intent and a failed start both show the same install prompt.
                    val launchAppIntent = IntentUtils.getLaunchAppIntent("com.tencent.mm")
                    if (launchAppIntent == null) {
                        ToastUtils.showShort("请先安装微信客户端")
                    } else {
                        activity.startActivity(launchAppIntent)
                    }
                } catch (_: ActivityNotFoundException) {
                    ToastUtils.showShort("请先安装微信客户端")
                }
                // Dismisses whether or not WeChat opened.
                dismiss()
            } else {
                // Moves forward one page; the page callback then updates isLastPage and the
                // button.
                binding.banner.setCurrentItem(binding.banner.currentItem + 1)
            }
        }
    }

    fun setData(bean: FollowWeChatBean) {
        this.bean = bean
        // Clearing first means repeated calls replace the pictures instead of appending.
        dataList.clear()
        dataList.addAll(bean.picture)
        mAdapter.notifyDataSetChanged()
        // Bound after the refresh, once the pager holds the new pictures.
        binding.pageIndicator.setViewPager(binding.banner)
    }

}
