/*
 * Pairs a picked avatar image with the action type that produced it, which may be null. Both
 * values are fixed at construction. Each getter first asks the shared fixer and, on a non-null
 * result, returns that result's value instead of the stored field.
 */
package com.alvabex.profile.edit

import com.alvabex.image.Image
import com.alvabex.profile.edit.dialog.AvatarActionType
import com.veldavia.builddependencies.fixer.IFixer

class AvatarActionData(
    image: Image,
    avatarActionType: AvatarActionType?
) {
    val image: Image = image
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val __fixerResult = fixer.fix("getImage", "()Lcom/alvabex/image/Image;", this, arrayOf<Any?>())
                if (__fixerResult != null) {
                    return __fixerResult.value as Image
                }
            }
            return field
        }

    /**
     * A fixer result whose value is null yields null here, because the cast target is nullable.
     */
    val avatarActionType: AvatarActionType? = avatarActionType
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val __fixerResult = fixer.fix("getAvatarActionType", "()Lcom/alvabex/profile/edit/dialog/AvatarActionType;", this, arrayOf<Any?>())
                if (__fixerResult != null) {
                    return __fixerResult.value as AvatarActionType?
                }
            }
            return field
        }

    companion object {
        // Hotfix hook, set by the patch framework
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
