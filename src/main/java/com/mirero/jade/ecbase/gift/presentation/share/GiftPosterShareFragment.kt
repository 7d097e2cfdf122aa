/*
 * Shows a gift poster full-screen with WeChat, Moments, save and system-share actions.
 * onCreateView checks and decodes the poster file named in the arguments through initAdapter, then
 * lays out the panel in sizePoster once the first layout pass has run. The decoded bitmap is kept
 * for the life of the view and recycled in onDestroyView, while sharing and saving each work on an
 * ARGB_8888 copy of it. The preparing flag and the saving disposable stop a second share or save
 * from starting while one is still pending.
 */
package com.mirero.jade.ecbase.gift.presentation.share

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.ToastUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.databinding.EcbaseGiftDialogPosterBinding
import com.mirero.jade.ext.click
import com.mirero.jade.ui.widget.share.ShareBaseFragment
import com.mirero.jade.ui.widget.share.ShareRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File

import kotlin.math.min

import sdk.wxsdk.WxShareApi

class GiftPosterShareFragment : ShareBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the posted sizing task compares
     * against it to skip a binding that is no longer current.
     */
    private var posterBinding: EcbaseGiftDialogPosterBinding? = null
    /**
     * Owned by this fragment and recycled in onDestroyView; callers only ever receive copies.
     */
    private var bitmap: Bitmap? = null
    /**
     * True from the moment a WeChat image share is handed off until its callback runs.
     */
    private var preparing = false
    /**
     * A value that is not disposed means a gallery save is still running.
     */
    private var saving: Disposable? = null

    override fun initAdapter() {
        // The first pass reads only the header dimensions, so a wrong file is rejected without
        // allocating its pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val file = posterFile() ?: return invalidPoster()
        BitmapFactory.decodeFile(file.path, options)
        // Only an exact 1000×1472 image is accepted, and sizePoster depends on this aspect ratio.
        if (options.outWidth != 1000 || options.outHeight != 1472) {
            return invalidPoster()
        }
        // Second, full decode; a null result from an unreadable image also dismisses.
        bitmap = BitmapFactory.decodeFile(file.path) ?: return invalidPoster()
    }

    /**
     * Shows a toast and closes the sheet, allowing state loss so it can be called from validation
     * and from share callbacks.
     */
    private fun invalidPoster() {
        ToastUtils.showShort(R.string.ecbase_gift_poster_invalid)
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EcbaseGiftDialogPosterBinding.inflate(inflater, container, false)
        posterBinding = binding
        mWxShareApi = WxShareApi.getInstance(requireActivity())
        // Validation runs before the image is set; on failure bitmap stays null and the dialog is
        // already dismissing.
        initAdapter()
        binding.giftPosterPreview.setImageBitmap(bitmap)
        binding.giftPosterMask.click { dismiss() }
        // The empty handler consumes taps on the panel so they trigger nothing.
        binding.giftPosterPanel.click {}
        binding.giftPosterClose.click { dismiss() }
        binding.giftPosterWechat.click { shareImage(true) }
        binding.giftPosterMoments.click { shareImage(false) }
        binding.giftPosterSave.click { saveBitmapAct() }
        // Sizing needs the measured root width and height, so it waits for layout; the identity
        // check skips it if the view was destroyed or recreated in the meantime.
        binding.root.post {
            if (posterBinding === binding && isAdded) sizePoster(binding)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A full-screen window with no dim and no animation, so the fragment's own mask and layout
        // cover the screen.
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0f)
            setWindowAnimations(0)
        }
    }

    /**
     * Places the panel below the activity's giftTitle view and scales each control from design
     * units; the preview gets whatever height is left, capped at its design width.
     */
    private fun sizePoster(binding: EcbaseGiftDialogPosterBinding) {
        val metrics = resources.displayMetrics
        // Scales a design size given on a 750-wide layout to the current root width.
        fun rpx(id: Int) = (resources.getDimension(id) / metrics.density * binding.root.width / 750f).toInt()
        val actionTop = requireActivity().findViewById<View>(R.id.giftTitle)
        val actionLocation = IntArray(2)
        val rootLocation = IntArray(2)
        actionTop?.getLocationOnScreen(actionLocation)
        binding.root.getLocationOnScreen(rootLocation)
        // Distance from the top of the root to the bottom of giftTitle, clamped at 0. For example,
        // a title ending at screen y 300 with the root at y 100 gives 200. Without that view it is
        // 0.
        val shadeTop = actionTop?.let { (it.height + actionLocation[1] - rootLocation[1]).coerceAtLeast(0) } ?: 0
        binding.giftPosterShade.updateLayoutParams<FrameLayout.LayoutParams> { topMargin = shadeTop }
        // Moves the panel down by half of shadeTop, for example 100 for a 200-pixel offset.
        binding.giftPosterPanel.translationY = shadeTop / 2f

        val bottom = rpx(R.dimen.ecbase_gift_poster_bottom_rpx)
        binding.giftPosterPanel.setPadding(0, 0, 0, bottom)
        val icon = rpx(R.dimen.ecbase_gift_poster_icon_rpx)
        val labelGap = rpx(R.dimen.ecbase_gift_poster_label_gap_rpx)
        val actionGap = rpx(R.dimen.ecbase_gift_poster_gap_rpx)
        val closeGap = rpx(R.dimen.ecbase_gift_poster_close_gap_rpx)
        val close = rpx(R.dimen.ecbase_gift_poster_close_rpx)
        // Vertical space used by everything except the preview; the label size is counted twice.
        val fixed = shadeTop + bottom + actionGap + icon + labelGap +
            rpx(R.dimen.ecbase_gift_poster_label_rpx) * 2 + closeGap + close
        val previewCap = rpx(R.dimen.ecbase_gift_poster_preview_rpx)
        // Widest preview whose 1000:1472 height fits the remaining space. For example, 1472 px
        // left gives a width of 1000. The floor of 1 keeps a crowded screen from producing a
        // negative size.
        val heightCap = ((binding.root.height - fixed).coerceAtLeast(1) * 1000f / 1472).toInt()
        // The design cap wins on tall screens and the height limit wins on short ones.
        val width = min(previewCap, heightCap)
        binding.giftPosterPreview.updateLayoutParams {
            this.width = width
            height = width * 1472 / 1000
        }
        binding.giftPosterActions.updateLayoutParams<LinearLayout.LayoutParams> {
            this.width = rpx(R.dimen.ecbase_gift_poster_actions_rpx)
            topMargin = actionGap
        }
        listOf(binding.giftPosterWechatIcon, binding.giftPosterMomentsIcon, binding.giftPosterSaveIcon).forEach {
            it.updateLayoutParams {
                this.width = icon
                height = icon
            }
        }
        // Only the save icon gets an inset of a sixth of the icon size on each side.
        binding.giftPosterSaveIcon.setPadding(icon / 6, icon / 6, icon / 6, icon / 6)
        listOf(binding.giftPosterWechatLabel, binding.giftPosterMomentsLabel, binding.giftPosterSaveLabel).forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, rpx(R.dimen.ecbase_gift_poster_label_rpx).toFloat())
            it.updateLayoutParams<LinearLayout.LayoutParams> { topMargin = labelGap }
        }
        binding.giftPosterClose.updateLayoutParams<LinearLayout.LayoutParams> {
            this.width = close
            height = close
            topMargin = closeGap
        }
        // Pads by a third of the close size; for example, a size of 60 gives 20 on each side.
        binding.giftPosterClose.setPadding(close / 3, close / 3, close / 3, close / 3)
    }

    // Accepts only an existing file placed directly in the poster cache directory.
    private fun posterFile(): File? = runCatching {
        // A missing argument throws here and becomes null through runCatching.
        val path = requireNotNull(arguments?.getString(FILE))
        // Canonical paths resolve links and ".." segments, so the parent comparison below is made
        // on resolved paths, not on the text as given.
        val file = File(path).canonicalFile
        val directory = File(requireContext().cacheDir, "gift_posters").canonicalFile
        // A failed check throws, and runCatching turns that into null; files inside nested
        // subdirectories are rejected as well.
        check(file.parentFile == directory && file.isFile)
        file
    }.getOrNull()

    override fun getPosterView(): View? = posterBinding?.giftPosterPreview
    /**
     * Returns a new immutable copy so callers cannot recycle or change the held bitmap; returns
     * null once the original has been recycled.
     */
    override fun createPosterBitmap(): Bitmap? = bitmap?.takeIf { !it.isRecycled }?.copy(Bitmap.Config.ARGB_8888, false)
    override fun shareShortUrl(): String = ""
    override fun shareFragmentTitle() = getString(R.string.ecbase_gift_poster)

    override fun onClick(view: View) {
        // Sends the base sheet's two WeChat buttons to the image share; every other view goes to
        // the base handler.
        val wechat = view.id == com.mirero.jade.ui.R.id.shareWxTv
        if (wechat || view.id == com.mirero.jade.ui.R.id.shareWxFriendTv) shareImage(wechat) else super.onClick(view)
    }

    private fun shareImage(wechat: Boolean) {
        if (preparing) return
        val source = createPosterBitmap() ?: return invalidPoster()
        preparing = true
        // The callback clears the flag first, then touches the UI only while the fragment is still
        // attached and has a view.
        mWxShareApi.shareWxImage(source, wechat) { accepted ->
            preparing = false
            if (isAdded && view != null) {
                // Success closes the sheet; failure keeps it open so the user can retry.
                if (accepted) dismissAllowingStateLoss()
                else ToastUtils.showShort(R.string.ecbase_gift_share_failed_retry)
            }
        }
    }

    override fun saveBitmapAct() {
        // A running save ignores repeat taps; a finished or never-started save lets a new one
        // begin.
        if (saving?.isDisposed == false) return
        // Below Android 10 the storage permission is required; the result comes back through
        // onRequestPermissionsResult, which calls this method again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE)
            return
        }
        // Saves a copy, so recycling in onDestroyView does not touch the pixels being written.
        val source = bitmap?.takeIf { !it.isRecycled }?.copy(Bitmap.Config.ARGB_8888, false) ?: return
        // Results arrive on the main thread, and the subscription is disposed at the view
        // lifecycle's ON_DESTROY, so neither callback runs after the view is destroyed.
        saving = ShareRepository().saveImageToGallery(requireContext().applicationContext, source, "gift_poster")
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                ToastUtils.showShort(R.string.ecbase_gift_saved)
                dismissAllowingStateLoss()
            }, { ToastUtils.showShort(R.string.ecbase_gift_error) })
    }

    override fun systemShareAct(isPoster: Boolean) {
        // Checks the file again and shares it through the FileProvider authority built from the
        // package name; the read-grant flag lets the receiving app open the URI.
        val file = posterFile() ?: return invalidPoster()
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.FileProvider", file)
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }, getString(R.string.ecbase_gift_share)))
        dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries the save only when the first requested permission was granted; a denial does
        // nothing.
        if (requestCode == STORAGE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) saveBitmapAct()
    }

    override fun onDestroyView() {
        // Detaches the bitmap from the ImageView before it is recycled below.
        posterBinding?.giftPosterPreview?.setImageDrawable(null)
        posterBinding = null
        saving?.dispose()
        saving = null
        bitmap?.recycle()
        bitmap = null
        super.onDestroyView()
    }

    companion object {
        private const val FILE = "giftPosterFile"
        private const val STORAGE = 610
        /**
         * Stores only the path; the file is checked when the view is created.
         */
        fun newInstance(path: String) = GiftPosterShareFragment().apply {
            arguments = Bundle().apply { putString(FILE, path) }
        }
    }
}
