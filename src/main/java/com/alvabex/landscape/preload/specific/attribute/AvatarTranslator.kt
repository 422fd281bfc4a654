/*
 * Applies attribute keys to an XGAvatarView in two phases. translate sets the placeholder image,
 * shining enable, shining border width and mask visibility on the view at once, and stores the
 * other recognised values in fields. Keys it does not recognise go to
 * AttrUtils.translateByDefault. onTranslateEnd then applies the stored values together, because
 * the size calls need both dimensions and the circle call needs padding, color and width at once.
 * Fields are never reset, so each instance should serve one view, with onTranslateEnd called after
 * all translate calls.
 */
package com.alvabex.landscape.preload.specific.attribute

import android.view.ViewGroup
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.by.vallaro.utils.AttrUtils
import com.by.vallaro.data.ParamsType

class AvatarTranslator {
    /**
     * Held until onTranslateEnd, where 0 means the size was never set.
     */
    private var avatarWidth = 0
    private var avatarHeight = 0

    private var shiningWidth = 0
    private var shiningHeight = 0

    private var avatarBorderPadding = 0
    private var avatarBorderColor = 0xffffff
    private var avatarBorderWidth = 0

    /**
     * Defaults to true, so updateCircleProcess runs in onTranslateEnd unless a key turns it off.
     */
    private var circleAvatarEnable = true
    private var avatarPendantEnable = false


    private fun translateInner(
        attrKey: String,
        params: ParamsType,
        view: XGAvatarView,
        layoutParams: ViewGroup.LayoutParams
    ): Boolean {
        // Keys are matched after normalizeAttrKey, and dimensions are truncated by toInt, so 12.7
        // becomes 12.
        when (AttrUtils.normalizeAttrKey(attrKey)) {
            "avatarWidth" -> avatarWidth = AttrUtils.getDimension(view.context, params).toInt()

            "avatarHeight" -> avatarHeight = AttrUtils.getDimension(view.context, params).toInt()

            "placeholderImage" -> view.setAvatarPlaceHolderImage(AttrUtils.getDrawable(view.context, params))

            "shiningEnable" -> view.setShiningEnable(AttrUtils.getBoolean(params))

            "shiningWidth" -> shiningWidth = AttrUtils.getDimension(view.context, params).toInt()

            "shiningHeight" -> shiningHeight = AttrUtils.getDimension(view.context, params).toInt()

            "avatarPendantEnable" ->  avatarPendantEnable = AttrUtils.getBoolean(params)

            "shiningBorderWidth" ->  view.updateShiningBorderWidth(AttrUtils.getDimension(view.context, params).toInt())

            "maskViewVisible" -> view.updateMaskView(AttrUtils.getBoolean(params))

            "circleAvatarEnable" -> circleAvatarEnable = AttrUtils.getBoolean(params)

            "avatarBorderWidth" -> avatarBorderWidth = AttrUtils.getDimension(view.context, params).toInt()

            "avatarBorderPadding" -> avatarBorderPadding = AttrUtils.getDimension(view.context, params).toInt()

            "avatarBorderColor" -> avatarBorderColor = AttrUtils.getColor(view.context, params)
            else ->
                return false
        }

        return true
    }


    /**
     * Tries this class's keys first; otherwise returns whatever translateByDefault reports for
     * this class's simple name and the key.
     */
    fun translate(
        attrKey: String,
        params: ParamsType,
        view: XGAvatarView,
        layoutParams: ViewGroup.LayoutParams
    ): Boolean {
        if (translateInner(attrKey, params, view, layoutParams)) return true

        return AttrUtils.translateByDefault(view.context, this::class.java.simpleName, attrKey)
    }

    fun onTranslateEnd(view: XGAvatarView, layoutParams: ViewGroup.LayoutParams) {
        // Both values must be nonzero: a width of 48 with a height of 0 leaves the avatar size
        // unchanged.
        if (avatarWidth != 0 && avatarHeight != 0) {
            view.updateAvatarSize(avatarWidth, avatarHeight)
        }

        if (shiningWidth != 0 && shiningHeight != 0) {
            view.updateShiningSize(shiningWidth, shiningHeight)
        }

        // Padding, color and width are passed even if none were set, giving 0, 0xffffff and 0.
        if (circleAvatarEnable) {
            view.updateCircleProcess(
                view.context,
                avatarBorderPadding,
                avatarBorderColor,
                avatarBorderWidth
            )
        }

        // Runs every time, so the pendant is turned off when no avatarPendantEnable key arrived.
        view.updatePendant(avatarPendantEnable)

    }


}
