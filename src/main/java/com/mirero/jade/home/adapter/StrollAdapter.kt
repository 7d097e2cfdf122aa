/*
 * Binds a list of two row kinds, product rows and shop rows, chosen by each item's itemType, and
 * loads every picture through Glide at fixed target sizes worked out from the screen. A product
 * row shows a top-rounded image over a blurred copy of the same image. A shop row shows avatar,
 * name, city and live state, four product thumbnails and a blurred background taken from the
 * fourth product. Both layouts carry like and unlike views, and their clicks report true or false
 * together with the bound item to mLikeListener.
 */
package com.mirero.jade.home.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideApp
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.StrollProd
import com.mirero.jade.home.bean.StrollShop
import com.mirero.jade.home.databinding.HomeItemStrollProdBinding
import com.mirero.jade.home.databinding.HomeItemStrollShopBinding
import com.mirero.jade.ui.utils.BgFactory

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import timber.log.Timber

class StrollAdapter(val activity: FragmentActivity) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    init {
        addItemType(ITEM_TYPE_PROD, R.layout.home_item_stroll_prod)
        addItemType(ITEM_TYPE_SHOP, R.layout.home_item_stroll_shop)
    }

    companion object {
        const val ITEM_TYPE_PROD = 1
        const val ITEM_TYPE_SHOP = 2
    }

    /**
     * Set by the owner; while it is null, like and unlike clicks do nothing.
     */
    var mLikeListener: LikeListener? = null

    /**
     * Built once and assigned to the like and unlike views of every row, instead of creating a
     * drawable on each bind.
     */
    val mLikeBg: Drawable = BgFactory.createSolidCornerDrawable(
        Color.parseColor("#32ffffff"), 28)

    /**
     * Sizes are fixed when the adapter is created. Example on a 1080x2340 screen at density 3 with
     * a 72px status bar: both widths are 1080-72=1008, the product blur height is 450, and the
     * shop blur height is 2340-72-372=1896.
     */
    var prodBlurWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f)
    var prodBlurHeight = SizeUtils.dp2px(150f)
    var shopBlurWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f)
    var shopBlurHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(124f)

    /**
     * Nothing else here sets rotation or alpha, so a recycled view would otherwise keep whatever
     * values were last applied to it and could show up turned or faded.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        helper.itemView.apply {
            rotation = 0f
            alpha = 1f
        }
        Timber.i("convert pos=${getItemPosition(item)}, item=$item")
        if (item.itemType == ITEM_TYPE_PROD) {
            val prod = item as StrollProd
            val binding = HomeItemStrollProdBinding.bind(helper.itemView)
            handleProd(prod, binding)
        } else if (item.itemType == ITEM_TYPE_SHOP) {
            val shop = item as StrollShop
            val binding = HomeItemStrollShopBinding.bind(helper.itemView)
            handleShop(shop, binding)
        }

        // Both layouts must contain views with the ids like and unlike, because they are looked up
        // after either branch.
        val llLike = helper.getView<View>(R.id.like)
        val llUnLike = helper.getView<View>(R.id.unlike)
        llLike.background = mLikeBg
        llUnLike.background = mLikeBg

        // Listeners are replaced on every bind so that a recycled view reports the item bound now,
        // not the one it showed before.
        llLike.setOnClickListener {
            mLikeListener?.action(true, item)
        }
        llUnLike.setOnClickListener {
            mLikeListener?.action(false, item)
        }
    }

    /**
     * One image feeds both the top-rounded foreground and the blurred background, whose bottom
     * corners are rounded.
     */
    private fun handleProd(item: StrollProd, binding: HomeItemStrollProdBinding) {
        loadImageTopRound(item.image, binding.prodImage, 4)
        binding.prodTitle.text = item.title
        // The yuan sign is prepended to priceString as it comes; no number formatting happens
        // here.
        binding.prodPrice.text = "¥${item.priceString}"
        loadBlurBg(item.image, binding.prodBg, getItemPosition(item), true)
    }

    private fun handleShop(item: StrollShop, binding: HomeItemStrollShopBinding) {
        binding.shopName.text = item.shopName
        binding.city.text = item.city
        // Both branches set the badge visibility and the wave animation, so a recycled row never
        // keeps the other live state. A live shop gets avatar corner 6, and any other shop gets 2.
        val round: Int
        if (item.isLiving) {
            binding.liveWaveView.setAnimation(true)
            binding.liveIngView.visibility = View.VISIBLE
            round = 6
        } else {
            binding.liveIngView.visibility = View.GONE
            binding.liveWaveView.setAnimation(false)
            round = 2
        }
        GlideUtil.loadImageRound(item.shopAvatar, binding.shopAvatar, round)
        // The four thumbnails and the blurred background need at least four products; with fewer,
        // the pictures on the recycled view are cleared.
        if (CollectionUtils.size(item.prods) >= 4) {
            val prodPics = listOf(binding.prodImage1, binding.prodImage2, binding.prodImage3, binding.prodImage4)
            for (i in 0 until 4) {
                val prod = item.prods[i]
                GlideUtil.loadImageRound(prod.image, prodPics[i], 2)
            }
            // The fourth product (index 3) supplies the blurred shop background; products past the
            // fourth are ignored.
            loadBlurBg(item.prods[3].image, binding.shopBg, getItemPosition(item), false)
        } else {
            listOf(binding.prodImage1, binding.prodImage2, binding.prodImage3, binding.prodImage4, binding.shopBg)
                .forEach { GlideApp.with(context).clear(it) }
        }
    }


    /**
     * Does nothing when GlideUtil.isAvailable rejects the view. The size comes from the shop
     * values: shopBlurWidth by shopBlurHeight minus 148dp, which is 1008x(1896-444)=1008x1452 in
     * the example above. CenterCrop runs before the top-only rounding, so the corners are cut on
     * the cropped bitmap. RESOURCE caching stores the transformed result on disk.
     */
    private fun loadImageTopRound(url: String, iv: ImageView, corner: Int) {
        if (!GlideUtil.isAvailable(iv)) {
            return
        }
        val width: Int = shopBlurWidth
        val height = shopBlurHeight - SizeUtils.dp2px(148f)
        val roundedCornersTransformation = RoundedCornersTransformation(
            SizeUtils.dp2px(corner.toFloat()), 0, RoundedCornersTransformation.CornerType.TOP)
        val transformation = MultiTransformation(CenterCrop(), roundedCornersTransformation)
        GlideApp.with(iv.context)
            .load(url)
            .placeholder(R.drawable.ui_placeholder_3x4)
            .error(R.drawable.ui_placeholder_3x4)
            .override(width, height)
            .apply(RequestOptions.bitmapTransform(transformation))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(iv)
    }

    /**
     * isProd picks the product size with rounded bottom corners, or the shop size with all corners
     * rounded; the 4dp radius is the same for both.
     */
    private fun loadBlurBg(image: String, iv: ImageView, pos: Int, isProd: Boolean) {
        val width: Int
        val height: Int
        val type: RoundedCornersTransformation.CornerType
        if (isProd) {
            width = prodBlurWidth
            height = prodBlurHeight
            type = RoundedCornersTransformation.CornerType.BOTTOM
        } else {
            width = shopBlurWidth
            height = shopBlurHeight
            type = RoundedCornersTransformation.CornerType.ALL
        }
        val roundedCornersTransformation = RoundedCornersTransformation(
            SizeUtils.dp2px(4f),
            0,
            type
        )
        // The order matters: crop to the target shape first, then blur with radius 200 at sampling
        // 1, then round the corners. Rounding last keeps the corner edges from being smeared by
        // the blur.
        val transformation = MultiTransformation(CenterCrop(),
            BlurTransformation(200, 1),
            roundedCornersTransformation)
        GlideApp.with(context)
            .load(image)
            .apply(RequestOptions.bitmapTransform(transformation))
            .override(width, height)
            .into(iv)
    }
}
