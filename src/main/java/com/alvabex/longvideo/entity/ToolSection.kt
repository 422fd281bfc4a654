/*
 * Mirrors a protobuf tool-section cell into a plain object: parseFromPb copies the text fields and
 * URLs and turns each cover and the icon into ImageUrl objects, unless the hotfix hook returns a
 * result first.
 */
package com.alvabex.longvideo.entity

import com.alvabex.longvideo.entity.pb.LvideoCommon
import com.veldavia.builddependencies.fixer.IFixer

class ToolSection {
    companion object {
        // Hotfix hook: a non-null result from it replaces the method's own work
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    private var title: String? = null
    private var subTitle: String? = null
    private val coverList: ArrayList<ImageUrl> = ArrayList()
    private var icon: ImageUrl? = null
    private var openUrl: String = ""
    private var webUrl: String = ""

    fun parseFromPb(cell: LvideoCommon.ToolSectionCell) {
        __fixer_ly06__?.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon\$ToolSectionCell;)V", this, arrayOf(cell)) ?: run {
            title = cell.title
            subTitle = cell.subTitle
            // Clearing first lets the same object be parsed again without covers from an earlier
            // cell piling up.
            coverList.clear()
            for (coverUrl in cell.coverList) {
                val imageUrl = ImageUrl()
                imageUrl.parseFromPb(coverUrl)
                coverList.add(imageUrl)
            }
            // An ImageUrl is built for the icon on every parse that reaches this point, so icon is
            // non-null afterwards.
            val iconUrl = ImageUrl().also { it.parseFromPb(cell.icon) }
            this.icon = iconUrl
            openUrl = cell.openUrl
            webUrl = cell.webUrl
        }
    }
}
