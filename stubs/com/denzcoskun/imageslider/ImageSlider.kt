// Stand-in for the ImageSlider library (com.denzcoskun.imageslider): a small working replacement, written from the app's calls.
package com.denzcoskun.imageslider

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewFlipper
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.squareup.picasso.Picasso

/**
 * Shows the images of [setImageList] one after another: one ImageView per slide, flipping every
 * few seconds when there is more than one slide.
 */
class ImageSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    init {
        setFlipInterval(FLIP_INTERVAL_MS)
    }

    /** Replaces the shown slides. An empty list shows nothing. */
    fun setImageList(imageList: List<SlideModel>) {
        stopFlipping()
        removeAllViews()
        for (slide in imageList) {
            val imageView = ImageView(context).apply {
                scaleType = (slide.scaleType ?: ScaleTypes.FIT).imageScaleType
                contentDescription = slide.title
            }
            val match = ViewGroup.LayoutParams.MATCH_PARENT
            addView(imageView, ViewGroup.LayoutParams(match, match))
            val url = slide.imageUrl
            if (!url.isNullOrBlank()) Picasso.get().load(url).into(imageView)
        }
        if (imageList.size > 1) startFlipping()
    }

    private companion object {
        const val FLIP_INTERVAL_MS = 3000
    }
}
