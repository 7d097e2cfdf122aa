/*
 * Builds the search start screen, made of stored past keywords and a hot-search list from the
 * server. Past keywords are read once from MMKV as a JSON string list and shown in a wrapping
 * flexbox. Tapping a keyword asks the hosting SearchActivity to switch fragments with that
 * keyword. Hot entries either switch fragments the same way, using their own searchType, or open
 * their linkUrl through YRouter. The fragment assumes its activity is a SearchActivity. Both click
 * handlers swallow any exception, including a failed cast.
 */
package com.mirero.jade.home.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.mirero.jade.core.base.fragment.BaseFragment
import com.mirero.jade.home.HomeApi
import com.mirero.jade.home.databinding.HomeFragmentRecordBinding
import com.mirero.jade.home.ui.search.adapter.HotSearchAdapter
import com.mirero.jade.home.ui.search.adapter.RecordAdapter
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.service.yrouter.YRouter

class RecordFragment : BaseFragment() {
    private lateinit var mBinding : HomeFragmentRecordBinding

    private var mKvInstance: MMKV? = null
    companion object {
        val SEARCH_RECORD = "searchRecord"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = HomeFragmentRecordBinding.inflate(inflater,container,false)
        initRecord()
        initHotSearch()
        return mBinding.root
    }

    private fun initRecord() {
        // Vertical scrolling is disabled so the keyword chips wrap to their full height inside the
        // parent layout.
        val layoutManager = object : FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mBinding.recyclerView.layoutManager = layoutManager
        val recordAdapter = RecordAdapter()
        mBinding.recyclerView.adapter = recordAdapter

        mKvInstance = MMKV.defaultMMKV()
        // A null or empty stored string hides the whole record group.
        var listStr = mKvInstance?.decodeString(SEARCH_RECORD)
        if (!StringUtils.isEmpty(listStr)){
            val list : MutableList<String> = Gson().fromJson(listStr, object : TypeToken<List<String>>() {}.type)
            // The stored list is reversed, so the last saved keyword appears first.
            list.reverse()
            recordAdapter.setNewData(list)

            // The click listener is only attached when stored records exist.
            recordAdapter.setOnItemClickListener { adapter, view, position ->
                try {
                    if (activity != null) {
                        val keyword = recordAdapter.getItem(position)
                        (activity as SearchActivity).changeFragment(0, keyword)
                    }
                } catch (e: Exception) { }
            }
        } else {
            mBinding.recordGroup.visibility = View.GONE
        }
        // Clearing removes the stored key and hides the group but leaves the adapter's items in
        // place.
        mBinding.draftIv.setOnClickListener {
            ToastUtils.showShort("清理完成")
            MMKV.defaultMMKV().remove(SEARCH_RECORD)
            mBinding.recordGroup.visibility = View.GONE
        }
    }

    private fun initHotSearch() {
        val api = RetrofitManager.getInstance().create(HomeApi::class.java)
        mBinding.hotRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        val hotAdapter = HotSearchAdapter()
        mBinding.hotRecyclerView.adapter = hotAdapter
        // The request runs through HttpLauncher, and results arrive in this observer.
        HttpLauncher.execute(api.hotSearch,object : HttpObserver<BaseBean<List<HotSearchBean>>>(){
            override fun onSuccess(response: BaseBean<List<HotSearchBean>>) {
                // A response that is unsuccessful or has no data leaves the hot list empty without
                // a message.
                if (response.isSuccess && response.data != null) {
                    hotAdapter.setNewData(response.data.toMutableList())
                }
            }

            override fun onFailure(error: BaseError) {
                super.onFailure(error)
                // The default failure handling runs first, then the error message is shown as a
                // toast.
                ToastUtils.showShort(error.message)
            }
        })

        hotAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                if (activity != null) {
                    val hotSearchBean = hotAdapter.getItem(position)
                    // An empty linkUrl means a keyword search, for example keyword "x" with
                    // searchType 2 calls changeFragment(2, "x"); otherwise the URL is opened.
                    if (StringUtils.isEmpty(hotSearchBean.linkUrl)) {
                        val keyword = hotSearchBean.keyword
                        (activity as SearchActivity).changeFragment(hotSearchBean.searchType, keyword)
                    } else {
                        YRouter.getInstance().openUrl(hotSearchBean.linkUrl)
                    }

                    // The soft keyboard is hidden after either action.
                    KeyboardUtils.hideSoftInput(requireActivity())
                }
            } catch (e: Exception) { }
        }
    }
}
