// Stand-in for the ImageSlider library's SlideModel: a small working replacement, written from the app's calls.
package com.denzcoskun.imageslider.models

import com.denzcoskun.imageslider.constants.ScaleTypes

/** One slide of an ImageSlider: the image's URL, an optional title and how the image is scaled. */
class SlideModel @JvmOverloads constructor(
    val imageUrl: String? = null,
    val title: String? = null,
    val scaleType: ScaleTypes? = null
)
