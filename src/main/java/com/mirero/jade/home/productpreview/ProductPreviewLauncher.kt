/*
 * Hands the rows to the preview through a shared cache instead of Intent extras, so the cache must
 * be filled before the activity starts.
 */
package com.mirero.jade.home.productpreview

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.productpreview.data.ProductPreviewCache
import com.mirero.jade.home.productpreview.ui.ProductPreviewActivity

/**
 * Opens the product preview from a home feed card: the feed rows go into ProductPreviewCache with
 * the clicked product selected, then the preview screen pages through them.
 */
object ProductPreviewLauncher {
    @JvmStatic
    fun launch(context: Context, items: List<HomeBean>, productNo: String) {
        // A blank product number opens nothing and leaves the cache as it was.
        if (productNo.isBlank()) return
        ProductPreviewCache.update(items, productNo)
        val intent = Intent(context, ProductPreviewActivity::class.java)
        // Android refuses an activity start from a non-Activity context without a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
