/*
 * Reacts to Glide loads of an image page: a failure is tracked and closes the page, while a
 * success changes nothing.
 */
package com.peltelin.driver.home.banner.internal.seventyfiveiwojvam

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.peltelin.driver.util.Statistics

/** An image page whose image fails to load closes itself. */
class ImageLoadListener(private val fragment: ImageFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        Statistics.track("d_swan_popup", 3, fragment.getData().id)
        // Only while the fragment is added, since close goes through its parent popup.
        if (fragment.isAdded) fragment.close()
        // Returning false lets Glide carry on with its usual failure handling on the target.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) = false
}
