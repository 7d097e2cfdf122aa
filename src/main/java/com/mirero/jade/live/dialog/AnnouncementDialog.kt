/*
 * Shows a bottom dialog that lists the live scene's announcement history and lets the user publish
 * a new one. Construction builds the view, wires up the input, the button and the list, then
 * fetches the history through LiveApi. Publishing sends the trimmed input with the room and scene
 * ids from LiveDataManager and dismisses the dialog on success.
 */
package com.mirero.jade.live.dialog

import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.util.ClipboardUtils
import com.mirero.jade.core.util.LimitInputFilter
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.live.adapter.AnnounceAdapter
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.AnnouncementInfo
import com.mirero.jade.live.databinding.LiveDialogAnnouncementBinding
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.ui.dialog.BaseBottomDialog

/**
 * Height is the screen height times 0.75, truncated to Int: 2340 px gives 1755 px.
 */
class AnnouncementDialog(activity: FragmentActivity) : BaseBottomDialog(
    activity, (ScreenUtils.getScreenHeight() * 0.75).toInt()
) {

    lateinit var mBinding: LiveDialogAnnouncementBinding
    lateinit var mAdapter: AnnounceAdapter
    lateinit var mApi: LiveApi

    /**
     * initView must run before getData, because getData reads mApi and mAdapter, which initView
     * assigns; in the other order the lateinit access throws.
     */
    init {
        mBinding = LiveDialogAnnouncementBinding.inflate(activity.layoutInflater)
        setContentView(mBinding.root)
        initView()
        getData()
    }

    private fun initView() {
        //dialog透明
        window?.setDimAmount(0f)
        // The window neither resizes nor pans when the keyboard opens for the publish input.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        mApi = RetrofitManager.getInstance().create(LiveApi::class.java)
        mAdapter = AnnounceAdapter()
        mBinding.recycler.adapter = mAdapter
        // The filter's callback gets a count: above zero it enables the publish button with white
        // text, and otherwise it disables the button with dark text.
        mBinding.publishInput.filters = arrayOf<InputFilter>(
            LimitInputFilter(
                100,
                "[a-zA-Z0-9_,.?:，。？：\n!\$%#*&@\\u4e00-\\u9fa5\\u3040-\\u31FF]"
            ) { count ->
                if (count > 0) {
                    mBinding.publishAnnouncement.isEnabled = true
                    mBinding.publishAnnouncement.setTextColor(Color.WHITE)
                } else {
                    mBinding.publishAnnouncement.isEnabled = false
                    mBinding.publishAnnouncement.setTextColor(Color.parseColor("#1f1b1b"))
                }
            })
        mBinding.close.setOnClickListener { dismiss() }
        mBinding.publishAnnouncement.setOnClickListener { sendAnnouncement() }
        // Returning true consumes the long press.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            ClipboardUtils.copyText(mAdapter.getItem(position).content)
            ToastUtils.showShort("已复制")
            true
        }
    }

    private fun sendAnnouncement() {
        // Trimming first makes whitespace-only input count as empty, so it is stopped with a toast
        // before any request is sent.
        val content = mBinding.publishInput.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("公告不能为空")
            return
        }
        val liveBean = LiveDataManager.getInstance().getLiveBean()
        HttpLauncher.execute(
            mApi.sendAnnouncement(
                content,
                liveBean.roomId,
                liveBean.sceneId,
                2
            ), object : HttpObserver<BaseBean<Boolean?>?>() {
                override fun onSuccess(response: BaseBean<Boolean?>?) {
                    // A null response or one not marked success shows the server's error text;
                    // only a success clears the input and dismisses the dialog.
                    if (response != null && response.isSuccess) {
                        ToastUtils.showShort("发送成功")
                        mBinding.publishInput.setText("")
                        dismiss()
                    } else {
                        ToastUtils.showShort(response?.errorMsg)
                    }
                }

                override fun onFailure(t: Throwable?) {
                    super.onFailure(t)
                    ToastUtils.showShort("发送失败")
                }
            })
    }

    /**
     * Each successful reply replaces the list and sets the history title from totalCount, using 0
     * when data is null; for example, 7 gives 发布历史（7）. Any other reply changes nothing here.
     */
    fun getData() {
        val liveBean = LiveDataManager.getInstance().getLiveBean()
        HttpLauncher.execute(
            mApi.queryAnnouncement(liveBean.sceneId), object :
                HttpObserver<BaseBean<ResultList<AnnouncementInfo>>>() {
                override fun onSuccess(response: BaseBean<ResultList<AnnouncementInfo>>?) {
                    if (response != null && response.isSuccess) {
                        val data = response.data
                        mAdapter.setNewData(data?.data)
                        mBinding.publishHistory.text = "发布历史（" + (data?.totalCount ?: 0) + "）"
                    }
                }
            })
    }


}
