/*
 * Reads the current comment level from a server response and, when err_no is 0, opens the level
 * selection menu for groupId; a non-zero err_no only shows err_tips as a toast.
 */
package com.alvabex.feature.comment.manage

import android.content.Context
import com.bytedance.common.utility.StringUtils
import com.alvabex.commonui.utils.ToastUtils
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

internal class CommentLevelLoadCallback  constructor(
    private val context: Context?,
    private val groupId: Long,
    private val apiHelper: CommentManageApiHelper
) : (String) -> (Unit) {
    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    /**
     * The fix call passes this instance as receiver; a non-null result skips all parsing.
     */
    override fun invoke(p1: String) {
        val iFixer = iFixer
        if (iFixer != null) {
            val fixedValue =
                iFixer.fix("invoke", "(Ljava/lang/String;)V", this, arrayOf(p1))
            if (fixedValue != null) {
                return
            }
        }

        if (StringUtils.isEmpty(p1)) return

        val `object` = JSONObject(p1)
        val errNo: Int = `object`.optInt("err_no")
        val errTip: String = `object`.optString("err_tips")
        // An absent key gives 0, so the menu then opens with the all option marked.
        val currLevel: Int = `object`.optInt("can_comment_level")
        if (errNo == 0) {
            CommentLevelDialogHelper.showCommentLevelDialog(context, groupId, currLevel, apiHelper)
        } else {
            ToastUtils.showToast(context, errTip)
        }
    }
}
