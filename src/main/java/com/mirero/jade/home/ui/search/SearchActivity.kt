/*
 * Hosts a search screen that swaps one fragment container between the search history page
 * (RecordFragment) and a results pager (SearchVpFragment). Typed keywords go through
 * changeFragment. On the first search it builds the results pager. Once the pager exists, it only
 * posts a SearchKeyEvent for the pager to handle. Each search is added to a history list kept as
 * JSON in MMKV under RecordFragment.SEARCH_RECORD, capped at ten entries. The flags mIsRecordPage
 * and mIsFirstShow track which page is showing and decide what the back button and the next search
 * do.
 */
package com.mirero.jade.home.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.core.util.SafeAreaUtils
import com.mirero.jade.home.R
import com.mirero.jade.home.databinding.HomeActivitySearchBinding
import com.mirero.jade.home.view.SearchKeyEvent
import org.greenrobot.eventbus.EventBus

class SearchActivity : BaseActivity(){
    private lateinit var mBinding: HomeActivitySearchBinding
    private val mKvInstance: MMKV = MMKV.defaultMMKV()
    private lateinit var mRecordList: MutableList<String>
    private val recordFragment = RecordFragment()
    /**
     * True once the results pager is in the container. The back button resets it to false, so the
     * next search builds a fresh pager instead of posting an event.
     */
    var mIsFirstShow = false
    var mIsRecordPage = true

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mBinding = HomeActivitySearchBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mBinding.searchEditText.isFocusable = true
        mBinding.searchEditText.isFocusableInTouchMode = true
        mBinding.searchEditText.postDelayed({ mBinding.searchEditText.requestFocus() }, 300)
        KeyboardUtils.showSoftInput(mBinding.searchEditText)
        initView()
        initFragment()
    }

    private fun initView() {
        SafeAreaUtils.applySafeTopPadding(mBinding.searchLayout)
        val recordStr: String? = mKvInstance.decodeString(RecordFragment.SEARCH_RECORD)
        // A missing or empty stored string gives an empty list. Otherwise the stored JSON array is
        // parsed back into the list that saveRecord appends to.
        mRecordList = if (StringUtils.isEmpty(recordStr)) {
            ArrayList()
        } else {
            Gson().fromJson(recordStr, object : TypeToken<List<String>>() {}.type)
        }
        mBinding.leftImg.setOnClickListener {
            // On the history page, back hides the keyboard and closes the screen. On the results
            // page, it returns to history and clears mIsFirstShow.
            if (mIsRecordPage) {
                KeyboardUtils.hideSoftInput(mBinding.searchEditText)
                finish()
            } else {
                mIsFirstShow = false
                initFragment()
            }
        }
        mBinding.searchTv.setOnClickListener { searchSubAct() }
        // Returning true consumes the keyboard's search action. Any other action returns false and
        // is handled normally.
        mBinding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchSubAct()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun searchSubAct() {
        val searchKey = mBinding.searchEditText.text.toString().trim()
        if (!StringUtils.isEmpty(searchKey)) {
            // Searches from the edit box always pass type 0. The text is trimmed first, so
            // whitespace-only input shows the toast instead.
            changeFragment(0, searchKey)
            KeyboardUtils.hideSoftInput(mBinding.searchEditText)
        } else {
            ToastUtils.showShort("请输入要搜索的宝贝")
        }
    }

    /**
     * 进入显示历史纪录
     */
    private fun initFragment() {
        mIsRecordPage = true
        mBinding.searchEditText.setText("")
        val recordTransaction = supportFragmentManager.beginTransaction()
        recordTransaction.replace(
            R.id.fragment,
            recordFragment,
            recordFragment.javaClass.simpleName
        ).commit()
    }

    /**
     * 跳转到搜索结果
     *
     * @param searchType 搜索类型 0跳转到VP 1 商品列表 2 店铺列表
     * @param search  搜索key
     */
    fun changeFragment(searchType: Int, search: String) {
        mBinding.searchEditText.setText(search)
        mBinding.searchEditText.setSelection(search.length)
        mIsRecordPage = false
        // With the pager already shown, only an event is posted. SearchVpFragment.refreshList
        // moves to a tab only for types 1 and 2, so type 0 leaves the current tab as it is.
        if (mIsFirstShow) {
            //发通知改变商品或者，店铺列表
            EventBus.getDefault().post(SearchKeyEvent(searchType, search))
        } else {
            //搜索结果界面
            val fragment = SearchVpFragment.getInstance(search)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, fragment, fragment.javaClass.simpleName)
                .commit()
            KeyboardUtils.hideSoftInput(mBinding.searchEditText)
            mIsFirstShow = true
        }
        saveRecord(search)
    }

    /**
     * 保存搜索记录
     */
    private fun saveRecord(searchStr: String) {
        // Removing an earlier equal entry first moves a repeated keyword to the end rather than
        // storing it twice.
        for (i in mRecordList.indices) { //如果遇到了重复的，先让此条记录出队
            if (searchStr == mRecordList[i]) {
                mRecordList.removeAt(i)
                break
            }
        }
        // At ten entries the oldest, at index 0, is dropped before adding, so the newest is always
        // last. For example, an eleventh distinct keyword pushes out the first one.
        if (mRecordList.size == 10) {
            mRecordList.removeAt(0)
        }
        mRecordList.add(searchStr)
        val newRecord = GsonUtils.toJson(mRecordList)
        // The whole list is rewritten as JSON on every search.
        mKvInstance.encode(RecordFragment.SEARCH_RECORD, newRecord)
    }
    override fun setImmerseColor(): String {
        return "#FFFFFF"
    }
}
