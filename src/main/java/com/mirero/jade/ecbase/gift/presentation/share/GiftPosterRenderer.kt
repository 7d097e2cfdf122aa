/*
 * Draws a 1000×1472 gift share poster and saves it as a PNG, returning the file's absolute path.
 * The work runs on the IO dispatcher inside runInterruptible, so cancelling the coroutine
 * interrupts the blocking Glide loads. The background, sender avatar, card art and QR code are
 * each fetched synchronously through loadBitmap and drawn in design coordinates that the canvas
 * scales to the output size. Sender text goes between the avatar and the card. Before writing, the
 * renderer removes poster files older than a day. Glide targets are cleared and the result bitmap
 * is recycled whether rendering succeeds or throws.
 */
package com.mirero.jade.ecbase.gift.presentation.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Base64
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.mirero.jade.core.R as CoreR
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.gift.model.GiftCodeImage
import com.mirero.jade.ecbase.gift.model.GiftInfo
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

internal class GiftPosterRenderer(private val context: Context) {

    suspend fun render(info: GiftInfo, code: GiftCodeImage): String = runInterruptible(Dispatchers.IO) {
        val imageTargets = mutableListOf<FutureTarget<Bitmap>>()
        val resultBitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(resultBitmap)
            val displayMetrics = context.resources.displayMetrics
            // With a 1080 px wide screen at density 3 (360 dp), reelWidth is 360 × 552 / 750 =
            // 264.96 and reelHeight is 360 × 812 / 750 = 389.76.
            val reelWidth = (displayMetrics.widthPixels / displayMetrics.density) * DESIGN_WIDTH / MINI_DESIGN_WIDTH
            val reelHeight = (displayMetrics.widthPixels / displayMetrics.density) * DESIGN_HEIGHT / MINI_DESIGN_WIDTH
            // Rounded to 265 × 390, these become the design-space size, and the scale below is
            // about 3.77 on both axes.
            val widthRatio = reelWidth.roundToInt().toFloat()
            val heightRatio = reelHeight.roundToInt().toFloat()
            // Drawing below uses design coordinates, scaled up to the output bitmap size.
            canvas.scale(WIDTH / widthRatio, HEIGHT / heightRatio)

            val canvasPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            val size = RectF(0f, 0f, widthRatio, heightRatio)
            val background = loadBitmap(
                targets = imageTargets,
                model = R.drawable.ecbase_gift_share_background,
                width = WIDTH,
                height = HEIGHT
            )
            canvas.drawBitmap(background, null, size, canvasPaint)

            // The pixel size for Glide matches the scaled on-screen size: 44 × 1000 / 265 ≈ 166
            // px.
            val avatarSize = (44f * WIDTH / widthRatio).roundToInt()
            val avatarBitmap = runCatching {
                loadBitmap(
                    targets = imageTargets,
                    model = info.senderAvatar?.takeIf { it.isNotBlank() } ?: CoreR.drawable.core_default_head,
                    width = avatarSize,
                    height = avatarSize
                )
            }.getOrElse {
                // If the avatar load throws, the default head is loaded instead; a failure here
                // propagates.
                loadBitmap(
                    targets = imageTargets,
                    model = CoreR.drawable.core_default_head,
                    width = avatarSize,
                    height = avatarSize
                )
            }
            val avatarX = 24f
            val avatarY = 28f
            val avatarDesignSize = 44f
            val avatarCenter = 46f
            val centerY = 50f

            // save/restore limits the circular clip to the avatar, so the text and card draw
            // unclipped.
            canvas.save()
            val avatarPath = Path().apply {
                addCircle(avatarCenter, centerY, avatarDesignSize / 2f, Path.Direction.CW)
            }
            canvas.clipPath(avatarPath)
            canvas.drawBitmap(
                avatarBitmap,
                null,
                RectF(
                    avatarX,
                    avatarY,
                    avatarX + avatarDesignSize,
                    avatarY + avatarDesignSize
                ),
                canvasPaint
            )
            canvas.restore()

            val senderName = info.senderName?.takeIf { it.isNotBlank() } ?: context.getString(R.string.ecbase_gift_poster_user)
            canvasPaint.color = ContextCompat.getColor(context, R.color.ecbase_gift_heading)
            canvasPaint.textSize = 14f
            canvasPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            canvas.drawText(senderName, 78f, 46f, canvasPaint)
            canvasPaint.color = ContextCompat.getColor(context, R.color.ecbase_gift_muted)
            canvasPaint.typeface = Typeface.DEFAULT
            canvasPaint.textSize = 11f
            canvas.drawText(context.getString(R.string.ecbase_gift_poster_sender), 78f, 64f, canvasPaint)

            // A null cardId picks the first card; any value outside 1..3 throws
            // IllegalStateException and no file is written.
            val cardId = info.cardId ?: 1
            val image = intArrayOf(
                R.drawable.ecbase_gift_card_1,
                R.drawable.ecbase_gift_card_2,
                R.drawable.ecbase_gift_card_3
            ).getOrNull(cardId - 1) ?: error("gift card")

            val cardHorizontalMargin = 20f
            val cardTopOffset = 100f
            // For 265 design units, the card is 225 wide and 225 × 1601 / 2029 ≈ 177.5, rounded to
            // 178 tall, so it spans (20, 100) to (245, 278).
            val cardHeightOffset = ((widthRatio - cardHorizontalMargin * 2f) * 1601f / 2029f).roundToInt().toFloat()
            val cardRect = RectF(
                cardHorizontalMargin,
                cardTopOffset,
                widthRatio - cardHorizontalMargin,
                cardTopOffset + cardHeightOffset
            )
            canvas.save()
            val cardPath = Path().apply {
                addRoundRect(cardRect, 12f, 12f, Path.Direction.CW)
            }
            canvas.clipPath(cardPath)
            canvas.drawBitmap(
                loadBitmap(imageTargets, image, 928, 732),
                null,
                cardRect,
                canvasPaint
            )
            canvas.restore()

            val qrCodeSize = 110f
            val qrCodeMargin = 24f
            canvas.drawBitmap(
                loadBitmap(
                    targets = imageTargets,
                    model = code.url ?: requireNotNull(code.base64).let { Base64.decode(it, Base64.DEFAULT) },
                    width = 430,
                    height = 430
                ),
                null,
                RectF(
                    widthRatio - qrCodeSize - qrCodeMargin,
                    heightRatio - qrCodeSize - qrCodeMargin,
                    widthRatio - qrCodeMargin,
                    heightRatio - qrCodeMargin
                ),
                canvasPaint
            )

            val directory = File(context.cacheDir, "gift_posters").apply {
                if (!exists()) check(mkdirs())
            }
            directory.listFiles()?.filter {
                // Only files with the gift_ prefix whose modification time is more than CACHE_AGE
                // (86,400,000 ms) ago are removed.
                it.name.startsWith("gift_") && it.lastModified() < System.currentTimeMillis() - CACHE_AGE
            }?.forEach(File::delete)
            // createTempFile gives each poster a unique gift_…png name, so concurrent renders do
            // not overwrite each other.
            val file = File.createTempFile("gift_", ".png", directory)
            FileOutputStream(file).use { output ->
                check(resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, output))
            }
            file.absolutePath
        } finally {
            // Clearing the targets frees Glide's loaded bitmaps; the poster is already on disk, so
            // the canvas bitmap can be recycled too.
            imageTargets.forEach { Glide.with(context).clear(it) }
            resultBitmap.recycle()
        }
    }

    /**
     * Blocks until Glide delivers a bitmap sized to width × height, so it must not run on the main
     * thread.
     */
    private fun loadBitmap(
        targets: MutableList<FutureTarget<Bitmap>>,
        model: Any,
        width: Int,
        height: Int
    ): Bitmap {
        return Glide.with(context)
            .asBitmap()
            .load(model)
            .override(width, height)
            .submit()
            .also(targets::add)
            .get()
    }

    private companion object {
        /**
         * WIDTH and HEIGHT are the output pixel size; the DESIGN_* values divided by
         * MINI_DESIGN_WIDTH give the design size per dp of screen width.
         */
        const val WIDTH = 1_000
        const val HEIGHT = 1_472
        const val DESIGN_WIDTH = 552f
        const val DESIGN_HEIGHT = 812f
        const val MINI_DESIGN_WIDTH = 750f
        const val CACHE_AGE = 24 * 60 * 60 * 1_000L
    }
}
