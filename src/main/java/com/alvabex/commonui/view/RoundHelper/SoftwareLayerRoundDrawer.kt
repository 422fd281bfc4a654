/*
 * Applies the inherited path clipping and puts the view on a hardware layer at construction.
 */
package com.alvabex.commonui.view.RoundHelper

import android.view.View

class SoftwareLayerRoundDrawer(view: View, rids: FloatArray, caller: SuperCaller?) :
    ClipRoundDrawer(rids, caller) {

    init {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
}
