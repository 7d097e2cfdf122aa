/*
 * Shows a user's avatar, loaded through GlideUtil, and a sex icon, both held in a binding inflated
 * into this frame.
 */
package com.mirero.jade.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.ui.R
import com.mirero.jade.ui.databinding.UiHeadViewBinding

class HeadView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Only this constructor calls super, and the shorter ones chain here, so the layout is
     * inflated once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private var mBinding: UiHeadViewBinding? = null

    private fun initView(context: Context) {
        // Passing this as the parent attaches the inflated views directly to the frame.
        mBinding = UiHeadViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setUserHead(headUrl: String) {
        GlideUtil.loadUserHeadWithBorder(headUrl, mBinding?.headViewUserHead)
    }

    fun setUserSex(sex:Int){
        // The safe calls make both setters do nothing if the binding is absent.
        mBinding?.headViewUserSex?.let {
            when(sex){
                //1:男，2:女
                1->{
                    it.setImageResource(R.drawable.ui_icon_male)
                }
                2->{
                    it.setImageResource(R.drawable.ui_icon_female)
                }
                else -> {
                    // Any other value clears an earlier icon instead of leaving it shown.
                    it.setImageDrawable(null)
                }
            }
        }
    }

}
