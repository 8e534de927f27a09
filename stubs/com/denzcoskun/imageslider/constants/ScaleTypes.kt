// Stand-in for the ImageSlider library's ScaleTypes: a small working replacement, written from the app's calls.
package com.denzcoskun.imageslider.constants

import android.widget.ImageView

/** How a slide's image fills the slider. */
enum class ScaleTypes(internal val imageScaleType: ImageView.ScaleType) {
    FIT(ImageView.ScaleType.FIT_XY)
}
