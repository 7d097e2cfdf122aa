/*
 * Shows a product's detail images in a list and returns the edited list to the caller as JSON. The
 * starting images arrive as a JSON string in mMessage, which ARouter injects before initAdapter
 * parses it into the adapter. initData hands the adapter and views to ShopDecoratePresenter, and
 * uploadCount records how many uploads are still pending. Saving and the back-button prompt both
 * depend on whether the title bar's right text is clickable. Saving writes the adapter data back
 * under the same DETAIL_IMAGE key and finishes.
 */
package com.mirero.jade.seller.publish.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mirero.jade.core.mvp.BaseMvpActivity
import com.mirero.jade.seller.R
import com.mirero.jade.seller.databinding.SellerActivityShopImageBinding
import com.mirero.jade.seller.publish.adapter.GoodImageAdapter
import com.mirero.jade.seller.publish.bean.GoodMediaBean
import com.mirero.jade.seller.workbench.presenter.ShopDecorateContract
import com.mirero.jade.seller.workbench.presenter.ShopDecoratePresenter
import com.mirero.jade.ui.dialog.TipDialog

class GoodImageActivity : BaseMvpActivity<ShopDecoratePresenter, SellerActivityShopImageBinding>(),
    ShopDecorateContract.View, View.OnClickListener {
    private lateinit var mAdapter: GoodImageAdapter
    /**
     * Count of images still uploading, as last given to uploadCount; any non-zero value blocks
     * picking more images.
     */
    private var mSelectCount = 0
    private lateinit var mRightTv: TextView
    private lateinit var mBinding: SellerActivityShopImageBinding
    private lateinit var mLeftBackPv: View

    // Filled by GoodImageActivity$$ARouter$$Autowired from the "detailImage" extra
    @JvmField
    var mMessage: String = ""

    override fun getLayoutBinding(): ViewBinding {
        mBinding = SellerActivityShopImageBinding.inflate(LayoutInflater.from(this))
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first so that mMessage holds the extra before initAdapter, called at the end of
        // this method, reads it.
        ARouter.getInstance().inject(this)
        mRightTv = mBinding.titleBar.rightText
        mLeftBackPv = mBinding.titleBar.leftImg
        mBinding.uploadTv.setOnClickListener(this)
        mRightTv.setOnClickListener(this)
        mLeftBackPv.setOnClickListener(this)
        mBinding.shopDescView.visibility = View.GONE
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = GoodImageAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        // An empty or absent extra leaves the adapter empty, so the empty-state view is shown
        // below.
        if (!StringUtils.isEmpty(mMessage)) {
            var list: List<GoodMediaBean> =
                Gson().fromJson(mMessage, object : TypeToken<List<GoodMediaBean>>() {}.type)

            mAdapter.setNewData(list.toMutableList())
        }
        if (mAdapter.data.size == 0) {
            mBinding.centerView.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.GONE
        } else {
            mBinding.centerView.visibility = View.GONE
            mBinding.recyclerView.visibility = View.VISIBLE
        }
        // The save text starts greyed out and unclickable, and this class never makes it clickable
        // itself.
        mRightTv.setTextColor(resources.getColor(com.mirero.jade.ui.R.color.color_45_000000))
        mRightTv.isClickable = false

    }

    override fun initData() {
        presenter.setDateAndAdapter(
            this,
            mAdapter,
            mRightTv,
            mBinding.recyclerView,
            mBinding.centerView,
            false
        )
    }


    override fun setPresenter(): ShopDecoratePresenter {
        return ShopDecoratePresenter()
    }

    /**
     * 上传图片进度
     */
    override fun uploadCount(count: Int) {
        mSelectCount = count
    }

    override fun onClick(v: View) {
        when (v.id) {
            // While an upload is pending, tapping upload only shows a toast; otherwise the
            // presenter starts image selection with false.
            R.id.uploadTv -> if (mSelectCount != 0) {
                ToastUtils.showShort("等其它图片上传完成再上传")
            } else {
                presenter.selectImageAct(false)
            }
            com.mirero.jade.ui.R.id.rightText -> saveImageAct()
            // Going back while the save text is clickable asks whether to save: cancel finishes
            // with no result, and confirm goes through saveImageAct.
            com.mirero.jade.ui.R.id.leftImg -> if (mRightTv.isClickable) {
                val tipDialog = TipDialog(this)
                tipDialog.setDesc("商品详情尚未保存，确定保存吗？")
                    .setCancelText("不保存并离开")
                    .setCancelClickListener { view -> finish() }
                    .setConfirmText("保存")
                    .setConfirmTextColor(resources.getColor(com.mirero.jade.ui.R.color.color_c82630))
                    .setConfirmClickListener { saveImageAct() }
                    .hideTitle()
                // Avoids showing the dialog on a finishing activity or showing it a second time.
                if (!isFinishing && !tipDialog.isShowing) {
                    tipDialog.show()
                }
            } else {
                finish()
            }
        }
    }

    private fun saveImageAct() {
        // Also guards the confirm path from the back dialog, which calls this method directly
        // rather than through a click.
        if (!mRightTv.isClickable) {
            return
        }
        val intent = Intent()
        // The list goes back as JSON under the key it arrived on, so the caller can pass it
        // straight into the next launch.
        intent.putExtra(DETAIL_IMAGE, GsonUtils.toJson(mAdapter.data))
        // IMAGE_REQUEST_CODE, 2000, is used as the result code, so callers must check for it
        // rather than for RESULT_OK.
        setResult(IMAGE_REQUEST_CODE, intent)
        finish()
    }


    override fun setImmerseColor(): String {
        return "#FFFFFF"
    }

    companion object {
        const val DETAIL_IMAGE = "detailImage"
        const val IMAGE_REQUEST_CODE = 2000
    }

}
