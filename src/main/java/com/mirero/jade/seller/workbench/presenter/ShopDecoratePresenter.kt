/*
 * Keeps a seller's image list in a RecyclerView adapter, and lets child buttons in each row
 * delete, replace or move an image. New images come from a gallery picker and are each uploaded to
 * OSS. Each upload result is filled into a GoodMediaBean with its size, type, URL, key and bucket,
 * then appended or written over the row being replaced. The presenter shares picker state across
 * steps: mSingle, mReplacePosition and mSelectCount. setDateAndAdapter must run first, because
 * every lateinit field is only assigned there. After each change, the given text view is turned
 * red and made clickable.
 */
package com.mirero.jade.seller.workbench.presenter

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.mirero.jade.core.manager.OssUploadManager
import com.mirero.jade.core.mvp.BasePresenter
import com.mirero.jade.seller.R
import com.mirero.jade.seller.publish.adapter.GoodImageAdapter
import com.mirero.jade.seller.publish.bean.GoodMediaBean
import com.mirero.jade.ui.utils.GlideEngine
import java.util.Collections
import timber.log.Timber

class ShopDecoratePresenter : BasePresenter<ShopDecorateContract.View>(),
    ShopDecorateContract.Presenter {
    /**
     * These lateinit fields are assigned only in setDateAndAdapter; reading one before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: GoodImageAdapter
    private lateinit var mActivity: Activity
    private lateinit var mTextView: TextView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mCenterView: LinearLayout

    /**
     * When true, a finished upload overwrites the bean at mReplacePosition instead of appending a
     * new one. selectImageAct resets it on every pick.
     */
    private var mSingle = false

    //取消上传,判断是否上传完全
    private var mSelectCount = 0

    //标记替换的位置
    private var mReplacePosition = 0

    //配置头图是否需要裁剪
    private var mIsShopDecorate = true

    /**
     *  设置主图适配器的数据和点击事件
     */
    fun setDateAndAdapter(
        activity: Activity,
        adapter: GoodImageAdapter,
        textView: TextView,
        recyclerView: RecyclerView,
        centerView: LinearLayout,
        isShop: Boolean,
    ) {
        mAdapter = adapter
        mActivity = activity
        mTextView = textView
        mRecyclerView = recyclerView
        mCenterView = centerView
        mIsShopDecorate = isShop
        // Only clicks on these registered child views reach the listener below.
        mAdapter.addChildClickViewIds(R.id.deleteView, R.id.replaceView, R.id.moveView)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.deleteView) {
                mAdapter.remove(position)
                // Removing the last remaining image leaves size 0, so the placeholder view is
                // shown and the list is hidden.
                if (mAdapter.data.size > 0) {
                    mCenterView.visibility = View.GONE
                    mRecyclerView.visibility = View.VISIBLE
                } else {
                    mCenterView.visibility = View.VISIBLE
                    mRecyclerView.visibility = View.GONE
                }
                mTextView.setTextColor(mActivity.resources.getColor(com.mirero.jade.ui.R.color.color_c82630))
                mTextView.isClickable = true
            } else if (view.id == R.id.replaceView) {
                // The position has to be stored before the picker opens, because onOssSuccess
                // reads it later to know which bean to overwrite.
                mReplacePosition = position
                selectImageAct(true)
            } else if (view.id == R.id.moveView) {
                // Moving item 0 swaps it with item 1, and every other item swaps with the one
                // before it. A list with a single item is left in place.
                if (position == 0 && mAdapter.data.size > 1) {
                    // For example, with A,B,C, moving at 0 gives B,A,C, and moving at 2 gives
                    // A,C,B.
                    Collections.swap(mAdapter.data, position, position + 1)
                    mAdapter.notifyItemMoved(position, position + 1)
                } else if (position > 0) {
                    Collections.swap(mAdapter.data, position, position - 1)
                    mAdapter.notifyItemMoved(position, position - 1)
                }
                mTextView.setTextColor(mActivity.resources.getColor(com.mirero.jade.ui.R.color.color_c82630))
                mTextView.isClickable = true
                // This rebinds every row after the move animation, so content that depends on
                // position is redrawn.
                mAdapter.notifyDataSetChanged()
            }
        }
    }


    //选择图片的多图上传
    fun selectImageAct(single: Boolean) {
        // 未调用 setDateAndAdapter 时直接失败
        mActivity
        mSingle = single
        // A replace pick (single true) allows one image; any other pick allows several.
        var selectMode = PictureConfig.SINGLE
        if (!mSingle) {
            selectMode = PictureConfig.MULTIPLE
        }
        // Cropping is turned on only when mIsShopDecorate is true, which also decides later which
        // path of the result is uploaded.
        PictureSelector.create(mActivity)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_WeChat_style)//主题样式
            .isWeChatStyle(true)// 是否开启微信图片选择风格
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横竖屏
            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .enableCrop(mIsShopDecorate)// 是否裁剪
            .selectionMode(selectMode)
            .circleDimmedLayer(false)// 是否圆形裁剪
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .hideBottomControls(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // The counter starts at the number of images picked, and uploadFinished counts
                    // it down once per finished upload.
                    mSelectCount = result.size

                    for (i in result.indices) {
                        Timber.d("MMMMM上传")
                        val media = result[i]
                        if (media != null) {
                            // A cropping pick uploads cutPath. Otherwise the code tries realPath,
                            // then path, and uses an empty string if both are empty.
                            val photoPath = if (mIsShopDecorate) {//头图的话是裁剪后的path
                                media.cutPath ?: ""
                            } else {
                                when {
                                    StringUtils.isEmpty(result[i].realPath).not() -> { // 原图
                                        result[i].realPath
                                    }
                                    StringUtils.isEmpty(result[i].path).not() -> {
                                        result[i].path
                                    }
                                    else -> {
                                        ""
                                    }
                                }
                            }
                            // An empty path starts no upload.
                            if (StringUtils.isEmpty(photoPath).not()) {
                                uploadOssPic(photoPath)
                            }
                        }
                    }
                }


                // Cancelling leaves the counter, the list and the views as they were.
                override fun onCancel() {

                }
            })
    }

    fun uploadOssPic(photoPath: String) {
        if (!StringUtils.isEmpty(photoPath)) {
            // 未调用 setDateAndAdapter 时直接失败
            mActivity
            // The progress dialog is shown once for every upload that starts.
            view?.showProgress()
            OssUploadManager.getInstance().asyncPutImage(
                "product",
                photoPath,
                object : OssUploadManager.OssUpLoadCallback {
                    override fun onOssProgress(progress: Int) {
                    }

                    // A failed upload still goes through uploadFinished, so the count keeps
                    // dropping toward zero.
                    override fun onOssFail(info: String) {
                        mActivity.runOnUiThread { uploadFinished() }
                    }

                    override fun onOssSuccess(
                        result: PutObjectResult,
                        httpUrl: String,
                        fileName: String,
                    ) {
                        // All adapter and view work runs on the UI thread through runOnUiThread.
                        mActivity.runOnUiThread {
                            // A replace edits the existing bean in place. An add builds a fresh
                            // bean that is only appended at the end.
                            val resData = if (mSingle) { //替换的情况
                                mAdapter.data[mReplacePosition]
                            } else { //新增的情况
                                GoodMediaBean()
                            }
                            // 获取当前图片的宽高
                            val rotateDegree = ImageUtils.getRotateDegree(photoPath)
                            // Width and height are read from the local file that was uploaded.
                            val size = ImageUtils.getSize(photoPath)
                            if (size.size == 2) {
                                //图片会旋转的只需要倒叙宽高就可以了
                                if (rotateDegree != 0 && rotateDegree != 180) {
                                    resData.width = size[1].toString()
                                    resData.height = size[0].toString()
                                } else {
                                    resData.width = size[0].toString()
                                    resData.height = size[1].toString()
                                }
                            } else {
                                // If the size can't be read as two numbers, both sides default to
                                // "1024".
                                resData.width = "1024"
                                resData.height = "1024"
                            }

                            val imageType = ImageUtils.getImageType(photoPath).value //图片后缀
                            // The type is the ImageUtils type value with "image/" in front.
                            resData.type = "image/$imageType"

                            resData.url = httpUrl
                            resData.key = fileName
                            // The bucket is looked up with the same "product" key that was passed
                            // to asyncPutImage.
                            resData.bucket = OssUploadManager.getInstance().
                                getBucket("product")

                            if (mSingle) {
                                // Because a replace changed the bean in place, refreshing that one
                                // row is enough.
                                mAdapter.notifyItemChanged(mReplacePosition)
                            } else {
                                mAdapter.addData(resData)
                            }
                            uploadFinished()
                        }
                    }
                })
        }
    }

    /**
     * This runs on the UI thread after every upload, whether it succeeded or failed.
     */
    private fun uploadFinished() {
        // The progress dialog is dismissed on each finished upload while the counter is still at
        // least 1, so one finished upload can close it while others are pending.
        if (mSelectCount >= 1) {
            view?.dismissProgress()//上传完毕取消dialog
        }
        // For a pick of 3, the count goes 2, 1, 0, and the view is given the remaining count each
        // time.
        mSelectCount--
        view?.uploadCount(mSelectCount)
        // Zero means every counted upload has finished. A failed upload also counts down, so the
        // last one to finish runs the final refresh, and saving stays possible for the images
        // that earlier uploads of this pick added.
        if (mSelectCount == 0) {
            // 上传成功后 刷新主图列表,排序不会刷新需要更新角标
            mAdapter.notifyItemChanged(0)
            // The same placeholder-or-list switch is used as after a delete.
            if (mAdapter.data.size > 0) {
                mCenterView.visibility = View.GONE
                mRecyclerView.visibility = View.VISIBLE
            } else {
                mCenterView.visibility = View.VISIBLE
                mRecyclerView.visibility = View.GONE
            }
            // The text view is turned red and made clickable, as after a delete or a move.
            mTextView.setTextColor(mActivity.resources.getColor(com.mirero.jade.ui.R.color.color_c82630))
            mTextView.isClickable = true
        }
    }


}
