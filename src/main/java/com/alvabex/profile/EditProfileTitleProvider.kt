/*
 * Picks localized title strings for the edit-profile page from the entry source and the root view
 * style. getSubTile joins a prefix chosen by style with a postfix chosen by source, and
 * getMainTile chooses by source alone. isSimpleDialogStylePage reports whether the source is one
 * of the four named sources.
 */
package com.alvabex.profile

import android.content.Context
import com.alvabex.profile.edit.EditProfileRootViewStyle
import com.ss.android.article.video.landscape.R

object EditProfileTitleProvider {
    private fun getSubTilePrefix(context: Context, style: EditProfileRootViewStyle?): String {
        // A null style, or any style other than the two named, falls through to the else resource.
        val resId = when (style) {
            EditProfileRootViewStyle.DEFAULTNAME -> {
                R.string.dz
            }
            EditProfileRootViewStyle.DEFAULTAVATAT -> {
                R.string.dy
            }
            else -> {
                R.string.e0
            }
        }
        return context.getString(resId)
    }

    private fun getSubTilePostfix(context: Context, enterSource: String): String {
        // Unknown sources reuse the same string as "comment", so any source yields a postfix.
        val resId: Int = when (enterSource) {
            "comment" -> {
                R.string.du
            }
            "danmaku" -> {
                R.string.dv
            }
            "moment" -> {
                R.string.dw
            }
            "private_letter" -> {
                R.string.dx
            }
            else -> {
                R.string.du
            }
        }
        return context.getString(resId)
    }


    fun getMainTile(context: Context, enterSource: String): String {
        // "comment" has no branch of its own here and takes the else resource like any unknown
        // source.
        val resId: Int = when (enterSource) {
            "danmaku" -> {
                R.string.da
            }
            "moment" -> {
                R.string.f5
            }
            "private_letter" -> {
                R.string.g1
            }
            else -> {
                R.string.cy
            }
        }
        return context.getString(resId)
    }

    fun getSubTile(
        context: Context,
        enterSource: String,
        style: EditProfileRootViewStyle?
    ): String {
        // No separator is added; the two strings are joined exactly as stored, prefix first.
        return getSubTilePrefix(context, style) + getSubTilePostfix(
            context, enterSource
        )
    }

    /**
     * 是使用弹窗使用的编辑资料页样式
     */
    fun isSimpleDialogStylePage(enterSource: String): Boolean {
        // Matches are exact and case-sensitive, and cover the same four sources the postfix lookup
        // names.
        return "comment" == enterSource
                || "danmaku" == enterSource
                || "moment" == enterSource
                || "private_letter" == enterSource
    }
}
