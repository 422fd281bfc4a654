/*
 * Shows a bottom menu of four comment permission levels for a group, preselects the current level,
 * and on a tap logs a comment_authority_change event and then asks apiHelper to store the new
 * level. No update is sent when the tapped level matches the current one or the network is off.
 * Levels 1 to 4 map to menu positions 0 to 3 and to logged names through the two private
 * converters, while a tapped option is turned back into a level by comparing option ids. section
 * and enterFrom are shared state read each time an event is built. Every method first consults the
 * iFixer field and returns early when its fix call yields a non-null result.
 */
package com.alvabex.feature.comment.manage

import android.content.Context
import android.text.TextUtils
import com.bytedance.common.utility.StringUtils
import com.alvabex.account.IAccountService
import com.alvabex.base.extension.eventV3
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

object CommentLevelDialogHelper {

    /**
     * Volatile so a fixer set on one thread is seen by calls on any other thread; while it is
     * null, every method runs its own body.
     */
    @Volatile
    private var iFixer: IFixer? = null

    /**
     * Writable only inside this object and read inside the click listener, so the value current at
     * tap time, not at dialog creation, is what gets logged.
     */
    var section: String = ""
        private set
    var enterFrom: String = ""
        private set
    /**
     * Entry point used by both fetch callbacks once the server has returned the current level; it
     * only forwards to the private builder.
     */
    fun showCommentLevelDialog(
        context: Context?,
        groupId: Long,
        commentLevel: Int,
        apiHelper: CommentManageApiHelper
    ) {
        showModifyCommentLevelDialog(context, groupId, commentLevel, apiHelper)
    }

    private fun showModifyCommentLevelDialog(
        context: Context?,
        groupId: Long,
        commentLevel: Int,
        apiHelper: CommentManageApiHelper
    ) {
        // Copied into a local so the null check and the fix call use the same instance even if the
        // field changes meanwhile.
        val iFixer = iFixer
        // The fix call receives the method name, its JVM descriptor, a null receiver and the boxed
        // arguments; any non-null result means the dialog is not built here.
        if (iFixer != null && iFixer.fix(
                "showModifyCommentLevelDialog",
                "(Landroid/content/Context;JILcom/alvabex/feature/comment/manage/CommentManageApiHelper;)V",
                null,
                arrayOf<Any?>(context, groupId, Integer.valueOf(commentLevel), apiHelper)
            ) != null
        ) {
            return
        }
        // With a null context nothing is shown, since both the strings and the dialog need it.
        if (context != null) {
            val allComment =
                XGContextCompat.getString(context, R.string.nw)
            // Each option carries a fixed id string; the click listener compares these ids, not
            // list positions, to pick the new level.
            val allItem = XGBottomMenuDialog.MenuOption(
                allComment,
                "all"
            )
            val contactComment =
                XGContextCompat.getString(context, R.string.nz)
            val contactItem: XGBottomMenuDialog.MenuOption =
                XGBottomMenuDialog.MenuOption(
                    contactComment,
                    "mine_follow"
                )
            val toMeComment = XGContextCompat.getString(context, R.string.nx)
            val toMeItem =
                XGBottomMenuDialog.MenuOption(
                    toMeComment,
                    "follow_me"
                )
            val selfComment =
                XGContextCompat.getString(context, R.string.o0)
            val selfItem = XGBottomMenuDialog.MenuOption(
                selfComment,
                "myself"
            )
            // For example, commentLevel 3 gives index 2 and preselects toMeItem, while an unknown
            // level such as 0 or 7 gives index 0, the all option.
            val selectIndex = convertCommentLevelToIndex(commentLevel)
            val datas = listOf<XGBottomMenuDialog.MenuOption>(allItem, contactItem, toMeItem, selfItem)
            // getOrNull leaves nothing selected if a fixer-supplied index falls outside 0..3,
            // instead of throwing.
            var currencyItem = datas.getOrNull(selectIndex)
            currencyItem?.setSelected(true)
            XGBottomMenuDialog.Builder(context)
                .setItems(datas)
                .setBottomMenuItemClickListener { dialog, menuOption, index ->
                    val iFixer = iFixer
                    if (iFixer != null) {
                        val fixedValue =
                            iFixer.fix(
                                "invoke",
                                "(Lcom/alvabex/commonui/uikit/panel/XGBottomMenuDialog;Lcom/alvabex/commonui/uikit/panel/XGBottomMenuDialog\$MenuOption;I)Z",
                                null,
                                arrayOf<Any>(dialog, menuOption, index)
                            )
                        if (fixedValue != null) {
                            // A fixer result replaces the whole tap handling, including logging
                            // and the update request.
                            return@setBottomMenuItemClickListener fixedValue.value as Boolean
                        }
                    }
                    // Levels: 1 = all, 2 = mine follow, 3 = follow me, 4 = myself
                    val newLevel = when {
                        menuOption.id == contactItem.id -> {
                            2
                        }
                        menuOption.id == toMeItem.id -> {
                            3
                        }
                        menuOption.id == selfItem.id -> {
                            4
                        }
                        else -> {
                            // Covers allItem and any option whose id matches none of the three
                            // above.
                            1
                        }
                    }
                    // The event is logged before the unchanged and network checks, so every tap
                    // records one even when no request follows.
                    eventV3("comment_authority_change") {
                        val iFixer = iFixer
                        if (iFixer != null) {
                            val fixedValue =
                                iFixer.fix(
                                    "invoke",
                                    "(Lcom/alvabex/base/extension/JsonObjBuilder;)V",
                                    null,
                                    arrayOf<Any>(this)
                                )
                            if (fixedValue != null) {
                                // Returning here leaves the event with none of the fields below.
                                return@eventV3
                            }
                        }

                        to("user_id", ServiceManager.getService(IAccountService::class.java).iSpipeData.userId)
                        to("group_id", groupId)
                        to("section", section)
                        // The logged value is the converter's name, e.g. newLevel 2 is sent as
                        // myfollow.
                        to("comment_authority_level", getLevelName(newLevel))
                        // enter_from is added only when non-empty, so events from an unset entry
                        // omit the key entirely.
                        if (!TextUtils.isEmpty(enterFrom)) {
                            to("enter_from", enterFrom)
                        }
                    }
                    // Choosing the level that is already active shows the same toast as a
                    // successful update and sends no request.
                    if (newLevel == commentLevel) {
                        ToastUtils.showToast(context, R.string.o1)
                        return@setBottomMenuItemClickListener false
                    }
                    if (!NetworkUtilsCompat.isNetworkOn()) {
                        ToastUtils.showToast(context, R.string.z_)
                        return@setBottomMenuItemClickListener false
                    }

                    // Runs when the update response arrives; it only reports the outcome and does
                    // not reopen or refresh the menu.
                    val callback: (String) -> Unit = callback@{ it: String ->
                        val iFixer = iFixer
                        if (iFixer != null) {
                            val fixedValue =
                                iFixer.fix("invoke", "(Ljava/lang/String;)V", null, arrayOf<Any>(it))
                            if (fixedValue != null) {
                                return@callback
                            }
                        }

                        // An empty response is ignored and shows no toast.
                        if (!StringUtils.isEmpty(it)) {
                            val `object` = JSONObject(it)
                            // optInt yields 0 when err_no is absent, so a response without it is
                            // treated as success.
                            val errNo = `object`.optInt("err_no")
                            val errTip = `object`.optString("err_tips")
                            if (errNo == 0) {
                                ToastUtils.showToast(context, R.string.o1)
                            } else {
                                ToastUtils.showToast(context, errTip)
                            }
                        }
                    }
                    // The request is only started here; the listener returns false at once,
                    // without waiting for the callback.
                    apiHelper.updateCommentLevel(groupId, newLevel, callback)
                    return@setBottomMenuItemClickListener false
                }
                .setTitle(XGContextCompat.getString(context, R.string.ny))
                .create().show()
        }
    }

    // Maps a comment level to its position in the menu
    private fun convertCommentLevelToIndex(commentLevel: Int): Int {
        val iFixer = iFixer
        if (iFixer != null) {
            val fixedValue =
                iFixer.fix(
                    "convertCommentLevelToIndex",
                    "(I)I",
                    null,
                    arrayOf<Any>(Integer.valueOf(commentLevel))
                )
            if (fixedValue != null) {
                return fixedValue.value as Int
            }
        }
        // Inverse of the menu order: levels 2, 3 and 4 go to positions 1, 2 and 3, and anything
        // else, including 1, goes to 0.
        return when (commentLevel) {
            2 -> {
                1
            }
            3 -> {
                2
            }
            4 -> {
                3
            }
            else -> {
                0
            }
        }
    }

    private fun convertCommentLevelToString(commentLevel: Int): String {
        val iFixer = iFixer
        if (iFixer != null) {
            val fixedValue =
                iFixer.fix(
                    "convertCommentLevelToString",
                    "(I)Ljava/lang/String;",
                    null,
                    arrayOf<Any>(Integer.valueOf(commentLevel))
                )
            if (fixedValue != null) {
                return fixedValue.value as String
            }
        }
        // Any level outside 2..4, including 1 and 0, is named all.
        return when (commentLevel) {
            2 -> {
                "myfollow"
            }
            3 -> {
                "followme"
            }
            4 -> {
                "myself"
            }
            else -> {
                "all"
            }
        }
    }

    /**
     * Public wrapper so other code can log the same level names used in the event above.
     */
    fun getLevelName(level: Int): String {
        return convertCommentLevelToString(level)
    }
}
