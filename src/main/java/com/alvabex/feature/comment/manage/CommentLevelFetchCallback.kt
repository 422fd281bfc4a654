/*
 * Handles the server response carrying a group's current comment level: on success it opens the
 * level menu with that level preselected, otherwise it shows the server's error tip.
 */
package com.alvabex.feature.comment.manage

import android.content.Context
import com.bytedance.common.utility.StringUtils
import com.alvabex.commonui.utils.ToastUtils
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

internal class CommentLevelFetchCallback(
    private val context: Context?,
    private val groupId: Long,
    private val apiHelper: CommentManageApiHelper
) : (String) -> Unit {
    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    /**
     * An empty string returns quietly; otherwise the fields are read with opt getters, so missing
     * keys fall back to 0.
     */
    override fun invoke(it: String) {
        val iFixer = iFixer
        if (iFixer != null) {
            val fixedValue =
                iFixer.fix("invoke", "(Ljava/lang/String;)V", this, arrayOf(it))
            if (fixedValue != null) {
                return
            }
        }

        if (StringUtils.isEmpty(it)) return

        val `object` = JSONObject(it)
        val errNo: Int = `object`.optInt("err_no")
        val errTip: String = `object`.optString("err_tips")
        // A missing can_comment_level reads as 0, which the dialog preselects as the all option.
        val currLevel: Int = `object`.optInt("can_comment_level")
        if (errNo == 0) {
            CommentLevelDialogHelper.showCommentLevelDialog(context, groupId, currLevel, apiHelper)
        } else {
            ToastUtils.showToast(context, errTip)
        }
    }
}
