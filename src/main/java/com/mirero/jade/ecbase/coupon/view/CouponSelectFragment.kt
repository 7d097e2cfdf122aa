/*
 * Lists coupons for one type and lets the user toggle which coupon codes are selected. getInstance
 * packs the type, products and optional starting codes into arguments; initData copies them into
 * the presenter and starts the first load, whose result comes back through onLoadFirst or
 * onLoadError. The presenter's codeList holds the selection: item clicks edit it and reload, and
 * getSelectCodeList hands it out. Pull-to-refresh and the load-status retry both call the same
 * loadFirst.
 */
package com.mirero.jade.ecbase.coupon.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.mvp.BaseMvpFragment
import com.mirero.jade.ecbase.coupon.model.CouponBean
import com.mirero.jade.ecbase.coupon.model.CouponSelect
import com.mirero.jade.ecbase.coupon.presenter.CouponSelectContract
import com.mirero.jade.ecbase.coupon.presenter.CouponSelectPresenter
import com.mirero.jade.ecbase.order.model.ProductInfoBean
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.ui.databinding.UiFragmentRefreshRecyclerBinding
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
import com.mirero.jade.ui.widget.viewstatus.EmptyCallBack
import com.mirero.jade.ui.widget.viewstatus.LoadStatus
import timber.log.Timber

class CouponSelectFragment : BaseMvpFragment<CouponSelectPresenter, UiFragmentRefreshRecyclerBinding>(), CouponSelectContract.View {
    lateinit var mLoadStatus: LoadStatus
    lateinit var mAdapter: CouponListAdapter
    lateinit var mBinding: UiFragmentRefreshRecyclerBinding

    companion object {
        private const val CODE_LIST = "codeList"
        private const val TYPE = "type"
        private const val PRODUCTINFOS = "productInfos"
        fun getInstance(type: Int, productInfoList: List<ProductInfoBean>, codeList: MutableList<String>): CouponSelectFragment {
            // The arguments hold fresh ArrayList copies, so later changes to the caller's lists
            // don't reach this fragment, and toggles made here don't reach the caller's lists.
            val list = ArrayList(productInfoList)
            val codes = ArrayList(codeList)
            val fragment = CouponSelectFragment()
            val bundle = Bundle().apply {
                putInt(TYPE, type)
                putParcelableArrayList(PRODUCTINFOS, list)
                putStringArrayList(CODE_LIST, codes)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Without a code list, the presenter gets null codes, and the click handler starts an
         * empty list on the first toggle.
         */
        fun getInstance(type: Int, productInfoList: List<ProductInfoBean>): CouponSelectFragment {
            val list = ArrayList(productInfoList)
            val fragment = CouponSelectFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            bundle.putParcelableArrayList(PRODUCTINFOS, list)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutBinding(): ViewBinding {
        mBinding = UiFragmentRefreshRecyclerBinding.inflate(LayoutInflater.from(activity))
        return mBinding
    }

    override fun setPresenter(): CouponSelectPresenter {
        return CouponSelectPresenter()
    }

    override fun initData() {
        // A missing type key reads as 0; type is null only when the arguments bundle itself is
        // null.
        presenter.type = arguments?.getInt(TYPE)
        presenter.productInfoList = arguments?.getParcelableArrayList(PRODUCTINFOS)
        presenter.codeList = arguments?.getStringArrayList(CODE_LIST)
        Timber.i("%s", presenter.codeList)
        presenter.loadFirst()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Retry shows the progress state first, then reloads the same way pull-to-refresh does.
        mLoadStatus = LoadStatus(mBinding.refreshLayout, true) {
            mLoadStatus.showState(ProgressCallback::class.java)
            presenter.loadFirst()
        }
        mLoadStatus.setEmptyRes(0, "空空如也", "")
        mBinding.refreshLayout.run {
            // Only loadFirst is ever used to fetch data, so load-more is turned off and a refresh
            // simply repeats the first load.
            setEnableLoadMore(false)
            setOnRefreshListener {
                presenter.loadFirst()
            }
        }
        mBinding.recycler.run {
            layoutManager = LinearLayoutManager(activity)
            mAdapter = CouponListAdapter()
            mAdapter.couponAdapterEnum = CouponListAdapter.CouponAdapterEnum.SELECT
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as CouponBean
                // Rows whose select state equals DISABLE ignore taps; every other state toggles
                // whether the row's code is in the selection.
                if (item.select != CouponSelect.DISABLE.select) {
                    //选中或取消选中优惠券
                    if (presenter.codeList == null) presenter.codeList = ArrayList()
                    // A code already present is removed, otherwise it is added, so a second tap
                    // undoes the first. Adding needs a non-null code, since the !! throws
                    // otherwise.
                    if (presenter.codeList?.contains(item.code) == true) {
                        presenter.codeList?.remove(item.code)
                        Timber.i("position: $position remove:${item.code}")
                    } else {
                        presenter.codeList?.add(item.code!!)
                        Timber.i("position: $position add:${item.code}")
                    }
                    // The whole list is reloaded instead of redrawing one row, so the new
                    // selection appears only after onLoadFirst returns.
                    presenter.loadFirst()
                }
            }
            adapter = mAdapter
        }
    }

    /**
     * Returns the presenter's live list, not a copy. It is null when no codes were passed in and
     * nothing has been tapped yet.
     */
    fun getSelectCodeList(): MutableList<String>? {
        return presenter.codeList
    }

    override fun onLoadFirst(result: BaseBean<MutableList<CouponBean>?>) {
        // The convertor's state is applied first; a null or empty list then overrides it with the
        // empty view.
        mLoadStatus.showWithConvertor(result)
        if (result.data == null || result.data!!.isEmpty()) {
            mLoadStatus.showState(EmptyCallBack::class.java)
        }
        mBinding.refreshLayout.finishRefresh()
        mAdapter.setNewData(result.data)
    }

    /**
     * Errors only stop the refresh indicator and show a toast; the load status and the current
     * rows stay as they were.
     */
    override fun onLoadError(error: BaseError) {
        mBinding.refreshLayout.finishRefresh()
        ToastUtils.showShort(error.message)
    }
}
