/*
 * Screen for editing a shop introduction: an on/off switch plus a list of images, loaded from the
 * server at start and sent back on save. initData fetches the current request object, fills the
 * switch and the GoodImageAdapter, and shows either the empty center view or the list. The
 * clickable state of the title bar's right text serves as the unsaved-changes flag. The switch
 * listener sets it, a finished load clears it, and both saving and the back button read it. Image
 * picking is handed to the presenter, which reports uploads still running through uploadCount.
 */
package com.mirero.jade.seller.workbench.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.mvp.BaseMvpActivity
import com.mirero.jade.core.util.SafeAreaUtils
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.R
import com.mirero.jade.seller.databinding.SellerActivityShopImageBinding
import com.mirero.jade.seller.publish.adapter.GoodImageAdapter
import com.mirero.jade.seller.workbench.model.ShopDecorateIntroRequest
import com.mirero.jade.seller.workbench.presenter.ShopDecorateContract
import com.mirero.jade.seller.workbench.presenter.ShopDecoratePresenter
import com.mirero.jade.seller.workbench.presenter.WorkBenchApi
import com.mirero.jade.ui.dialog.TipDialog
import kotlin.math.roundToInt
import timber.log.Timber

class ShopDecorateActivity : BaseMvpActivity<ShopDecoratePresenter, SellerActivityShopImageBinding>(),
        ShopDecorateContract.View, View.OnClickListener {

    private lateinit var mBinding: SellerActivityShopImageBinding
    /**
     * Count of uploads still in progress, as reported by the presenter through uploadCount; a new
     * pick is only started while it is 0.
     */
    private var mSelectCount = 0
    private lateinit var mRightTv: TextView
    private lateinit var mLeftBackPv: View
    private val mApi = RetrofitManager.getInstance().create(WorkBenchApi::class.java)
    private lateinit var mAdapter: GoodImageAdapter
    /**
     * Starts as an empty request and is replaced by the server's object after loading, so later
     * switch changes and saves edit that loaded copy.
     */
    private var mRequest = ShopDecorateIntroRequest()

    override fun getLayoutBinding(): ViewBinding {
        mBinding = SellerActivityShopImageBinding.inflate(LayoutInflater.from(this))
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        configureSystemBars()
        mRightTv = mBinding.titleBar.rightText
        mLeftBackPv = mBinding.titleBar.leftImg
        mBinding.titleBar.setTitle("店铺介绍")
        mBinding.uploadTv.setOnClickListener(this)
        mRightTv.setOnClickListener(this)
        mLeftBackPv.setOnClickListener(this)
        // Converts the bottom view's existing padding from pixels to dp to use as the base, e.g.
        // 24px at density 3.0 gives 8dp.
        val bottomBasePaddingDp = (mBinding.bottomView.paddingBottom / mBinding.bottomView.resources.displayMetrics.density).roundToInt()
        SafeAreaUtils.applyBottomSafePadding(mBinding.bottomView, bottomBasePaddingDp)
        // Any toggle, including one made by code, marks the intro as changed by giving the right
        // text the color_c82630 color and making it clickable.
        mBinding.defaultSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mRequest.open = 1
            } else {
                mRequest.open = 0
            }
            mRightTv.setTextColor(resources.getColor(com.mirero.jade.ui.R.color.color_c82630))
            mRightTv.isClickable = true
        }
        initAdapter()
    }

    private fun configureSystemBars() {
        // Lets content draw behind the system bars. Before API 26 (O) the navigation bar gets a
        // solid color resource instead of transparency, and light navigation bar icons are not
        // requested.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Color.TRANSPARENT
        } else {
            ContextCompat.getColor(this, com.mirero.jade.ui.R.color.color_000000)
        }
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        }
    }

    private fun initAdapter() {
        mAdapter = GoodImageAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        // mAdapter is lateinit and only assigned in initAdapter, so this call needs initView to
        // have run first.
        presenter.setDateAndAdapter(this, mAdapter, mRightTv, mBinding.recyclerView, mBinding.centerView, true)
        HttpLauncher.execute(mApi.shopIntroDecorate(), object : HttpObserver<BaseBean<ShopDecorateIntroRequest>>() {
            override fun onSuccess(response: BaseBean<ShopDecorateIntroRequest>) {
                if (response.isSuccess && response.data != null) {
                    // A missing image list becomes an empty one so the adapter and the later save
                    // always get a list.
                    if (response.data.pics == null) {
                        response.data.pics = ArrayList()
                    }
                    this@ShopDecorateActivity.mRequest = response.data
                    // Setting isChecked fires the switch listener when the value changes, which
                    // enables the right text; the reset further down must come after this so a
                    // fresh load is not counted as unsaved.
                    mBinding.defaultSwitch.isChecked = mRequest.open != 0
                    mAdapter.setNewData(response.data.pics)
                    // Shows the list when there are images, otherwise the empty center view.
                    if (mAdapter.data.size>0){
                        mBinding.centerView.visibility = View.GONE
                        mBinding.recyclerView.visibility =View.VISIBLE
                    }else{
                        mBinding.centerView.visibility = View.VISIBLE
                        mBinding.recyclerView.visibility =View.GONE
                    }
                    mRightTv.setTextColor(resources.getColor(com.mirero.jade.ui.R.color.color_45_000000))
                    mRightTv.isClickable = false
                } else {
                    ToastUtils.showShort(response.errorMsg)
                }
            }

            override fun onFailure(error: BaseError) {
                super.onFailure(error)
                ToastUtils.showShort(error.message)
            }
        })
    }

    override fun setImmerseColor(): String {
        return "#FFFFFF"
    }

    override fun setPresenter(): ShopDecoratePresenter {
        return ShopDecoratePresenter()
    }

    override fun isHideStatusBar(): Boolean {
        return false
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.uploadTv -> {
                Timber.d("MMMMMMM" + mSelectCount)
                // Blocks a new pick while earlier uploads are still running.
                if (0 == mSelectCount) {
                    presenter.selectImageAct(false)
                } else {
                    ToastUtils.showShort("等其它图片上传完成再上传")
                }
            }
            com.mirero.jade.ui.R.id.rightText -> {
                saveIntroAct()
            }
            com.mirero.jade.ui.R.id.leftImg -> {
                // A non-clickable right text means nothing changed since loading, so back leaves
                // at once; otherwise the dialog offers leaving without saving or saving, and
                // saving finishes only on success.
                if (!mRightTv.isClickable) {
                    finish()
                } else {
                    var dialog = TipDialog(this)
                    dialog.setDesc("店铺介绍尚未保存，确定保存吗？")
                        .setCancelText("不保存并离开")
                        .setCancelClickListener {
                            finish()
                        }.setConfirmText("保存")
                        .setConfirmTextColor(resources.getColor(com.mirero.jade.ui.R.color.color_c82630))
                        .setConfirmClickListener {
                            saveIntroAct()
                        }
                        .hideTitle()
                    // Avoids showing the dialog on an activity that is closing or showing it
                    // twice.
                    if (!isFinishing && !dialog.isShowing) {
                        dialog.show()
                    }
                }
            }

        }
    }

    private fun saveIntroAct() {
        // With nothing changed there is nothing to send, so both the title button and the dialog's
        // confirm stop here.
        if (!mRightTv.isClickable) {
            return;
        }
        // Images are read from the adapter at save time, so additions and removals made through
        // the list are included.
        mRequest.pics = mAdapter.data
        HttpLauncher.execute(mApi.shopIntroEdit(mRequest), object : HttpObserver<BaseBean<Boolean>>() {
            override fun onSuccess(response: BaseBean<Boolean>) {
                if (response.isSuccess) {
                    ToastUtils.showShort("保存成功")
                    finish()
                }
            }

            override fun onFailure(error: BaseError) {
                super.onFailure(error)
                ToastUtils.showShort(error.message)
            }
        })
    }

    override fun uploadCount(count: Int) {
        mSelectCount = count
    }
}
