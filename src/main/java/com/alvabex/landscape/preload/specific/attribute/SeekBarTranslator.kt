/*
 * Applies seek bar attribute keys straight to a SeekBarForNewUI as each one arrives, so it keeps
 * no state and onTranslateEnd has nothing to do. Colors and dimensions are resolved through
 * AttrUtils against the view's context. Unmatched keys fall back to AttrUtils.translateByDefault,
 * tagged with this class's simple name.
 */
package com.alvabex.landscape.preload.specific.attribute

import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import com.by.vallaro.utils.AttrUtils
import com.by.vallaro.data.ParamsType
import com.ss.android.videoshop.commonbase.widget.SeekBarForNewUI

class SeekBarTranslator {
    private fun translateInner(
        attrKey: String,
        params: ParamsType,
        view: SeekBarForNewUI,
        layoutParams: ViewGroup.LayoutParams
    ): Boolean {
        // Dimensions go to the view as getDimension returns them, with no integer truncation.
        when (AttrUtils.normalizeAttrKey(attrKey)) {
            "track_color" -> view.setProgressColor(AttrUtils.getColor(view.context, params))

            "secondary_progress_color" -> view.setSecondaryProgressColor(AttrUtils.getColor(view.context, params))

            "background_progress_color" -> view.setProgressBackgroundColor(AttrUtils.getColor(view.context, params))

            "thumb_color" -> view.setThumbColor(AttrUtils.getColor(view.context, params))

            "progress_height" -> view.setProgressHeight(AttrUtils.getDimension(view.context, params))

            "thumb_radius" -> view.setThumbRadius(AttrUtils.getDimension(view.context, params))

            // Accepted, but not applied to the view
            "thumb_border_radius" -> {

            }

            "thumb_radius_on_dragging" -> view.setThumbRadiusOnDragging(AttrUtils.getDimension(view.context, params))

            // Accepted, but not applied to the view
            "round_point_style" -> {

            }

            else -> {
                Guideline(view.context)
                return false
            }
        }

        // Also reached for the two empty branches, so those keys count as handled and never fall
        // back.
        return true
    }


    fun translate(
        attrKey: String,
        params: ParamsType,
        view: SeekBarForNewUI,
        layoutParams: ViewGroup.LayoutParams
    ): Boolean {
        if (translateInner(attrKey, params, view, layoutParams)) return true

        return AttrUtils.translateByDefault(view.context, this::class.java.simpleName, attrKey)
    }

    /**
     * Empty because every handled key has already taken effect during translate.
     */
    fun onTranslateEnd(view: SeekBarForNewUI, layoutParams: ViewGroup.LayoutParams) {

    }
}
