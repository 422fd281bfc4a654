/*
 * Builds the display models for danmaku from two sources: server proto danmaku through
 * convertToDanmakuData, and locally composed entries through buildFakeDanmakuData. Each entry
 * point checks isAuthorDanmakuType and hands off to an author builder or a general builder. The
 * author builder returns XGDanmakuData with an avatar, a name and a tag. The general builder
 * returns NormalDanmakuData with a solid or gradient text colour and an optional fans group row.
 * Both paths share buildDiggData for the like counter and buildFansGroupData for badges, and
 * received text also goes through parseEmoji. For received danmaku, the code works out whether the
 * entry is the viewer's own from DanmakuPresenter.mIsMineVideo and IDanmakuDepend values, and that
 * flag then drives highlighting, layer fallback and colour enabling.
 */
package com.alvabex.danmaku.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import com.alvabex.common.meteor.control.DanmakuController
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.common.meteor.render.image.ImageData
import com.alvabex.common.meteor.render.text.TextData
import com.alvabex.danmaku.DanmakuPresenter
import com.alvabex.danmaku.api.IDanmakuDepend
import com.alvabex.danmaku.api.config.AppearanceConfig
import com.alvabex.danmaku.data2.XGDanmakuData
import com.alvabex.danmaku.data.NormalDanmakuData
import com.alvabex.danmaku.digg.DiggData
import com.alvabex.danmaku.fans.DanmakuUserDrawData
import com.alvabex.danmaku.pb.UserInfo
import com.alvabex.danmaku.pb.VideoDanmaku
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.utility.getDp
import com.alvabex.utility.getSp
import com.veldavia.builddependencies.dependency.ServiceManager
import com.alvabex.danmaku.utils.DanmakuUtils.getConvertColorTypeToColor
import com.alvabex.danmaku.utils.DanmakuUtils.getConvertPositionToLayerType
import com.alvabex.danmaku.utils.DanmakuUtils.isAuthorDanmakuType
import kotlin.math.max

// 弹幕View数据构建工厂

/**
 * 创建本地模板的弹幕数据
 */
fun buildFakeDanmakuData(
    danmakuType: Int,
    depend: IDanmakuDepend,
    content: CharSequence,
    positionType: Int,
    colorType: Int,
    time: Long,
    sourceType: Int,
    isFansGroup: Boolean,
    discipulus: VideoDanmaku.Discipulus?,
    danmakuStyle: AppearanceConfig,
    userInfo: UserInfo?,
    authorTagInfo: VideoDanmaku.AvatarTagInfo?,
    danmakuColors: Array<VideoDanmaku.DanmakuColor>?
): DanmakuData {
    // Author types use the avatar, name and tag layout and ignore colorType, isFansGroup,
    // discipulus and danmakuColors. Other types ignore userInfo and authorTagInfo.
    return if (isAuthorDanmakuType(danmakuType)) {
        // 创建假的自己的作者弹幕
        buildFakeXGAuthorDanmakuData(
            depend,
            content,
            positionType,
            time,
            sourceType,
            userInfo,
            authorTagInfo,
            danmakuStyle
        )
    } else {
        // 创建假的自己的弹幕
        buildFakeXGDanmakuData(
            depend,
            content,
            positionType,
            colorType,
            time,
            sourceType,
            isFansGroup,
            discipulus,
            danmakuStyle,
            danmakuColors
        )
    }
}

/**
 * proto弹幕 --> 自动区分【author 作者弹幕】 与【general 普通弹幕】
 */
fun convertToDanmakuData(
    context: Context,
    controller: DanmakuController?,
    depend: IDanmakuDepend,
    danmaku: VideoDanmaku.Danmaku,
    authorBitmap: Bitmap?,
    uploaderId: Long,
    danmakuStyle: AppearanceConfig,
    showDiggNum: Boolean,
    showFansGroup: Boolean,
    debugMode: Boolean = false
): DanmakuData {
    // This type check is the only thing that differs between the two paths. showFansGroup reaches
    // only the general converter, so author danmaku never get a fans group row.
    return if (isAuthorDanmakuType(danmaku.danmakuType)) {
        convertToXGAuthorDanmakuData(
            context,
            controller,
            depend,
            danmaku,
            authorBitmap,
            uploaderId,
            danmakuStyle,
            showDiggNum,
            debugMode
        )
    } else {
        convertToXGDanmakuData(
            context,
            controller,
            depend,
            danmaku,
            authorBitmap,
            uploaderId,
            danmakuStyle,
            showDiggNum,
            showFansGroup,
            debugMode
        )
    }
}

/**
 * 转换 作者弹幕 （大头弹幕/Author弹幕）
 */
fun convertToXGAuthorDanmakuData(
    context: Context,
    controller: DanmakuController?,
    depend: IDanmakuDepend,
    danmaku: VideoDanmaku.Danmaku,
    authorBitmap: Bitmap?,
    uploaderId: Long,
    danmakuStyle: AppearanceConfig,
    showDiggNum: Boolean,
    debugMode: Boolean,
): XGDanmakuData {
    // Kept in a local so the nested avatarTag block, whose receiver is the tag, can still reach
    // this object by name.
    val xgDanmakuData = XGDanmakuData()
    xgDanmakuData.apply {
        id = danmaku.danmakuId
        this.deviceId = danmaku.deviceId
        userInfo = danmaku.userInfo
        // A missing userInfo leaves userId at 0, and the > 0 checks below keep 0 from ever
        // matching.
        this.userId = danmaku.userInfo?.userId ?: 0L
        sourceType = danmaku.source
        // Decides whether the danmaku is the viewer's own. With DanmakuPresenter.mIsMineVideo set,
        // userId is compared to uploaderId; otherwise it is compared to depend.startTime. In both
        // modes, a positive deviceId equal to depend.lastSendTime also counts. Example: with
        // mIsMineVideo true, userId 42 and uploaderId 42, the result is true whatever the deviceId
        // is.
        val isMineVideo =
            if (DanmakuPresenter.mIsMineVideo) (this.userId > 0L && this.userId == uploaderId) || (this.deviceId > 0L && this.deviceId == depend.lastSendTime) else (this.userId > 0L && this.userId == depend.startTime) || (this.deviceId > 0L && this.deviceId == depend.lastSendTime)
        setOneselfSend(isMineVideo)
        score = danmaku.score
        showAtTime = danmaku.offsetTime
        // positionType 1 maps to 1003, 2 maps to 1002, and any other value, including 0, maps to
        // 1001. originLayerType keeps this value even when layerType falls back below.
        originLayerType =
            when (danmaku.positionType) {
                1 -> 1003
                2 -> 1002
                else -> 1001
            }
        // 受配置限制时回落到 1001 图层
        layerType =
            when (danmaku.positionType) {
                // When a config is present, position 2 keeps its layer only if top display is
                // enabled or the danmaku is the viewer's own. Example: isTopEnabled false and
                // isMineVideo false give 1001. With no controller, config or common, the original
                // layer is kept.
                2 -> {
                    controller?.config?.common?.let {
                        if (it.isTopEnabled || isMineVideo) originLayerType else 1001
                    } ?: originLayerType
                }

                // Same rule as position 2, but gated by isBottomEnabled.
                1 -> {
                    controller?.config?.common?.let {
                        if (it.isBottomEnabled || isMineVideo) originLayerType else 1001
                    } ?: originLayerType
                }

                else -> 1001
            }
        this.textData = TextData().apply {
            this.highlight = isMineVideo
            // In debug mode the offset time is prefixed straight onto the text, so offsetTime 1500
            // and text hi give 1500hi. The string template turns any emoji-parsed CharSequence
            // into a plain String.
            this.text = parseEmoji(
                context,
                danmaku.text,
                depend,
                controller
            ).let { if (debugMode) "${danmaku.offsetTime}${it}" else it }
            this.textSize = danmakuStyle.authorTextSize
            this.textColor = Color.WHITE
            this.hasUnderline = false
        }
        // The avatar is always attached at 24dp square; only its url comes from the danmaku.
        this.authorAvatar = ImageData().apply {
            this.width = 24.getDp()
            this.height = 24.getDp()
            this.url = danmaku.userInfo.avatarUrl
        }
        if (!danmaku.userInfo.name.isNullOrBlank()) {
            this.authorName = TextData().apply {
                // The colon is appended only when a non-blank name exists; otherwise authorName
                // stays unset.
                this.text = "${danmaku.userInfo.name}" + ":"
                this.textSize = danmakuStyle.authorTextSize
                this.textColor = Color.parseColor("#B7FFFFFF");
                this.drawColor = Color.parseColor("#B7FFFFFF")
                this.hasUnderline = false
            }
        }
        // The labelled receiver lets the inner TextData block read the tag's text and colours
        // while xgDanmakuData is addressed explicitly. A blank tag text adds neither the tag nor
        // its start and end colours.
        danmaku.avatarTag?.apply avatarTag@{
            if (!this.text.isBlank()) {
                xgDanmakuData.authorTag = TextData().apply {
                    this.text = this@avatarTag.text
                    this.textSize = 8.getDp()
                    this.drawColor = DanmakuUtils.getDecodeColor(this@avatarTag.fontColor)
                    this.textStrokeWidth = 0f
                    this.textStrokeColor = Color.TRANSPARENT
                }
                // getDecodeColor gets the tag colour string plus a fixed Long second argument
                // here, while the fontColor call above passes only the string.
                xgDanmakuData.setAuthorTagStartColor(
                    DanmakuUtils.getDecodeColor(this@avatarTag.startColor, (0xFFFF3466).toLong()))
                xgDanmakuData.setAuthorTagEndColor(
                    DanmakuUtils.getDecodeColor(this@avatarTag.endColor, (0xFFFF3333).toLong()))
            }
        }
        // diggStyle is copied every time, but the counter is built only when the proto flag, the
        // caller flag and the style setting are all true.
        this.diggStyle = danmaku.diggStyle
        if (danmaku.showDiggNum && showDiggNum && danmakuStyle.isDiggNumShowEnable) {
            // authorBitmap becomes the digg icon. The count is diggCount minus buryCount, so 10
            // and 3 give 7.
            this.diggData = buildDiggData(
                danmaku.actionStatus,
                authorBitmap,
                (danmaku.diggCount - danmaku.buryCount).toLong(),
                danmakuStyle
            )
        }
    }
    return xgDanmakuData
}

/**
 * 创建本地模板的作者弹幕
 */
fun buildFakeXGAuthorDanmakuData(
    depend: IDanmakuDepend?,
    content: CharSequence,
    positionType: Int,
    time: Long,
    sourceType: Int,
    userInfo: UserInfo?,
    authorTagInfo: VideoDanmaku.AvatarTagInfo?,
    danmakuStyle: AppearanceConfig
): XGDanmakuData {
    val xgDanmakuData = XGDanmakuData()
    xgDanmakuData.apply {
        this.userInfo = userInfo
        userId = userInfo?.userId ?: 0L
        setOneselfSend(true)
        // Overwrites the userId read from userInfo two lines above. The stored id ends up as
        // depend.startTime, or 0 when depend is null, which is the value the general converter
        // compares against when mIsMineVideo is false.
        this.userId = (depend?.startTime ?: 0L)
        this.sourceType = sourceType
        this.showAtTime = time
        // The layer comes only from getConvertPositionToLayerType. layerType copies it without the
        // config-based fallback that received danmaku go through.
        this.originLayerType = getConvertPositionToLayerType(positionType)
        this.layerType = this.originLayerType
        // Maximum score and isFake mark the locally built entry. Highlight is forced on, since
        // setOneselfSend(true) has already been applied.
        this.score = Double.MAX_VALUE
        isFake = true
        this.textData = TextData().apply {
            this.highlight = true
            this.text = content
            this.textSize = danmakuStyle.authorTextSize
            this.textColor = Color.WHITE
            this.hasUnderline = false
        }
        this.authorAvatar = ImageData().apply {
            this.width = 24.getDp()
            this.height = 24.getDp()
            // userInfo may be null here, which leaves the avatar url null while the image box is
            // still added.
            this.url = userInfo?.avatarUrl
        }
        // A null userInfo makes the null-safe chain count as blank, so no name is drawn in that
        // case.
        if (!userInfo?.name.isNullOrBlank()) {
            this.authorName = TextData().apply {
                this.text = "${userInfo?.name}" + ":"
                this.textSize = danmakuStyle.authorTextSize
                this.textColor = Color.parseColor("#A3FFFFFF");
                this.drawColor = Color.parseColor("#A3FFFFFF")
                this.hasUnderline = false
            }
        }
        authorTagInfo?.apply authorTag@{
            if (!this.text.isBlank()) {
                xgDanmakuData.authorTag = TextData().apply {
                    this.text = this@authorTag.text
                    this.textSize = 8.getDp()
                    this.drawColor = DanmakuUtils.getDecodeColor(this@authorTag.fontColor)
                    this.textStrokeWidth = 0f
                    this.textStrokeColor = Color.TRANSPARENT
                }
                xgDanmakuData.setAuthorTagStartColor(
                    DanmakuUtils.getDecodeColor(this@authorTag.startColor, (0xFFFF3466).toLong()))
                xgDanmakuData.setAuthorTagEndColor(
                    DanmakuUtils.getDecodeColor(this@authorTag.endColor, (0xFFFF3333).toLong()))
            }
        }
    }
    return xgDanmakuData
}


/**
 * 创建点赞数据
 */
fun buildDiggData(
    actionStatus: Int,
    bitmap: Bitmap?,
    diggCount: Long,
    danmakuStyle: AppearanceConfig,
    clickDelta: Int = 0
): DiggData {
    // The icon tint and the text colour switch together on diggState == 1, picking
    // diggColorHighLight over diggColor; drawColor then copies the text colour.
    return DiggData().apply {
        diggState = actionStatus
        diggIcon = ImageData().apply {
            this.width = 12.getDp()
            this.height = 12.getDp()
            this.bitmap = bitmap
            tintColor =
                if (diggState == 1) danmakuStyle.diggColorHighLight else danmakuStyle.diggColor
        }
        diggText = TextData().apply {
            this.highlight = (diggState == 1)
            this.text =
                if (clickDelta == 1) "+1" else max(0L, diggCount).toString()
            this.textSize = getSp(10)
            this.textColor =
                if (diggState == 1) danmakuStyle.diggColorHighLight else danmakuStyle.diggColor
            this.drawColor = this.textColor
            this.typeface = danmakuStyle.diggTextTypeface
            this.textStrokeWidth = danmakuStyle.diggTextStrokeWidth
            this.textStrokeColor = danmakuStyle.diggTextStrokeColor
            this.includeFontPadding = danmakuStyle.isDiggTextIncludeFontPadding
        }
    }
}

/**
 * 创建本地模板的弹幕
 */
fun buildFakeXGDanmakuData(
    depend: IDanmakuDepend,
    content: CharSequence,
    positionType: Int,
    colorType: Int,
    time: Long,
    sourceType: Int,
    isFansGroup: Boolean,
    discipulus: VideoDanmaku.Discipulus?,
    danmakuStyle: AppearanceConfig,
    danmakuColors: Array<VideoDanmaku.DanmakuColor>?
): NormalDanmakuData {
    val xgDanmakuData = NormalDanmakuData()
    xgDanmakuData.apply {
        setOneselfSend(true)
        // Matches the depend.startTime comparison the general converter uses when mIsMineVideo is
        // false.
        this.userId = depend.startTime
        this.showAtTime = time
        this.originLayerType = getConvertPositionToLayerType(positionType)
        this.layerType = this.originLayerType
        setScore(Double.MAX_VALUE)
        setSourceType(sourceType)
        isFake = true
        // The outline box and the underline are opposite states of depend.isDanmakuPlaying: a
        // round rectangle while not playing, an underline while playing.
        hasRoundRectangle = !depend.isDanmakuPlaying
        this.textData = TextData().apply {
            this.text = content
            this.hasUnderline = depend.isDanmakuPlaying
            // These padding and height values are set on the danmaku object, not on the TextData
            // being built around them.
            xgDanmakuData.roundRectanglePaddingHorizental = danmakuStyle.roundRectanglePadding
            xgDanmakuData.roundRectangleHeight = danmakuStyle.roundRectangleHeight
            typeface = danmakuStyle.fakeTextTypeface
        }
        // When danmakuColors is given, colorType indexes it and the first two gradientColorsDark
        // strings are decoded. OR with 0xFF000000 forces full alpha, so #FF8800 becomes
        // 0xFFFF8800. Equal ends give a solid colour; different ends give a two-stop gradient.
        try {
            if (danmakuColors != null) {
                val colorStart =
                    Integer.decode(danmakuColors[colorType].gradientColorsDark[0]) or 0xFF000000.toInt()
                val colorEnd =
                    Integer.decode(danmakuColors[colorType].gradientColorsDark[1]) or 0xFF000000.toInt()
                if (colorStart == colorEnd) {
                    this.textData.textColor = colorStart
                } else {
                    this.textData.textGradientColor = arrayOfNulls<Int>(2).apply {
                        this[0] = colorStart
                        this[1] = colorEnd
                    }
                }
            } else {
                this.textData.textColor = getConvertColorTypeToColor(colorType)
            }
        } catch (e: Exception) {
            // Any exception, such as colorType past the array end or a string Integer.decode
            // rejects, falls back to the colour mapped from colorType.
            this.textData.textColor = getConvertColorTypeToColor(colorType)
        }
        // Runs after every branch. In the gradient case textColor was not set above, so drawColor
        // copies whatever TextData already holds.
        this.textData.drawColor = this.textData.textColor
        if (isFansGroup) {
            // Passes true as the oneself flag and depend.danmakuTip as the avatar url. A null
            // discipulus gives null badge and name values.
            this.fansGroupData =
                buildFansGroupData(
                    true,
                    depend.danmakuTip,
                    discipulus?.brandUrl,
                    discipulus?.title,
                    danmakuStyle
                )
        }
    }
    return xgDanmakuData
}

/**
 * Wraps an avatar, a badge image and a group name in one DanmakuUserDrawData; the boolean is used
 * only for setOneselfSend. Sizes are fixed: 20dp avatar, 50x16dp badge and 9sp name. Colour,
 * typeface, stroke and font padding come from danmakuStyle.
 */
fun buildFansGroupData(
    isFansGroup: Boolean,
    avatarUrl: String?,
    fansGroupIcon: String?,
    fansGroupName: String?,
    danmakuStyle: AppearanceConfig
): DanmakuUserDrawData {
    return DanmakuUserDrawData().apply {
        setOneselfSend(isFansGroup)
        avatarData = ImageData().apply {
            this.width = 20.getDp()
            this.height = 20.getDp()
            this.url = avatarUrl
        }
        this.fansGroupBadgeData = ImageData().apply {
            this.width = 50.getDp()
            this.height = 16.getDp()
            this.url = fansGroupIcon
        }
        this.fansGroupNameData = TextData().apply {
            this.text = fansGroupName
            this.textSize = getSp(9)
            this.textColor = danmakuStyle.fansgroupTextColor
            this.drawColor = this.textColor
            this.typeface = danmakuStyle.fansgroupTextTypeface
            this.textStrokeWidth = danmakuStyle.fansgroupTextStrokeWidth
            this.textStrokeColor = danmakuStyle.fansgroupTextStrokeColor
            this.includeFontPadding = danmakuStyle.isFansgroupTextIncludeFontPadding
        }
    }
}

/**
 * Emoticon replacement runs only when getDanmakuEmojiEnableSettings(false) returns a positive
 * value; a null config counts as 0 and returns the raw string. Parsing uses the controller's text
 * size, or 0f without one, and ratio 0.85. A null result from the service also keeps the raw
 * string.
 */
fun parseEmoji(
    context: Context,
    strContent: String,
    config: IDanmakuDepend?,
    controller: DanmakuController?
): CharSequence {
    var content: CharSequence = strContent
    if ((config?.getDanmakuEmojiEnableSettings(false) ?: 0) > 0) {
        ServiceManager.getService(IEmoticonService::class.java).parseEmoJiWithRatio(
            context,
            content,
            controller?.config?.text?.textSize ?: 0f,
            true,
            0.85
        )?.let {
            content = it
        }
    }
    return content
}

fun convertToXGDanmakuData(
    context: Context,
    controller: DanmakuController?,
    depend: IDanmakuDepend,
    danmaku: VideoDanmaku.Danmaku,
    authorBitmap: Bitmap?,
    uploaderId: Long,
    danmakuStyle: AppearanceConfig,
    showDiggNum: Boolean,
    showFansGroup: Boolean,
    debugMode: Boolean
): NormalDanmakuData {
    // Kept in a local so the TextData block can set round-rectangle fields on the danmaku itself.
    val xgDanmakuData = NormalDanmakuData()
    xgDanmakuData.apply {
        setId(danmaku.danmakuId)
        setSourceType(danmaku.source)
        this.deviceId = danmaku.deviceId
        this.userId = danmaku.userInfo?.userId ?: 0L
        val isMineVideo =
            if (DanmakuPresenter.mIsMineVideo) (this.userId > 0L && this.userId == uploaderId) || (this.deviceId > 0L && this.deviceId == depend.lastSendTime) else (this.userId > 0L && this.userId == depend.startTime) || (this.deviceId > 0L && this.deviceId == depend.lastSendTime)
        // Round rectangle and underline both require the sender to be the uploader, and they split
        // on isDanmakuPlaying. A null userInfo compares null to uploaderId, which gives false for
        // both.
        this.hasRoundRectangle =
            (danmaku.userInfo?.userId == uploaderId) && !depend.isDanmakuPlaying
        setOneselfSend(isMineVideo)
        setScore(danmaku.score)
        showAtTime = danmaku.offsetTime
        originLayerType =
            when (danmaku.positionType) {
                1 -> 1003
                2 -> 1002
                else -> 1001
            }
        // 受配置限制时回落到 1001 图层
        layerType =
            when (danmaku.positionType) {
                2 -> {
                    controller?.config?.common?.let {
                        if (it.isTopEnabled || isMineVideo) originLayerType else 1001
                    } ?: originLayerType
                }

                1 -> {
                    controller?.config?.common?.let {
                        if (it.isBottomEnabled || isMineVideo) originLayerType else 1001
                    } ?: originLayerType
                }

                else -> 1001
            }
        this.textData = TextData().apply {
            this.highlight = isMineVideo
            this.text = parseEmoji(
                context,
                danmaku.text,
                depend,
                controller
            ).let { if (debugMode) "${danmaku.offsetTime}${it}" else it }
            this.hasUnderline = (danmaku.userInfo?.userId == uploaderId) && depend.isDanmakuPlaying
            xgDanmakuData.roundRectanglePaddingHorizental = danmakuStyle.roundRectanglePadding
            xgDanmakuData.roundRectangleHeight = danmakuStyle.roundRectangleHeight
        }
        //彩色弹幕配置
        this.textData.enableColours =
            controller?.config?.common?.isColorfulEnabled == true || isMineVideo
        // Colours are enabled when the config allows colourful danmaku or the danmaku is the
        // viewer's own. A non-empty gradientColors list uses its first two entries, as in the fake
        // builder, and the solid case sets drawColor as well. Otherwise textColor is decoded with
        // full alpha, and an empty string gives white. A NumberFormatException leaves the TextData
        // colours as they were; other exceptions are not caught here.
        try {
            if (!danmaku.gradientColors?.isEmpty()!!) {
                val colorStart = Integer.decode(danmaku.gradientColors[0]) or 0xFF000000.toInt()
                val colorEnd = Integer.decode(danmaku.gradientColors[1]) or 0xFF000000.toInt()
                if (colorStart == colorEnd) {
                    this.textData.textColor = colorStart
                    this.textData.drawColor = colorStart
                } else {
                    this.textData.textGradientColor = arrayOfNulls<Int>(2).apply {
                        this[0] = colorStart
                        this[1] = colorEnd
                    }
                }
            } else {
                this.textData.textColor =
                    if (TextUtils.isEmpty(danmaku.textColor)) Color.WHITE else Integer.decode(
                        danmaku.textColor
                    ) or 0xFF000000.toInt()
                this.textData.drawColor = this.textData.textColor
            }
        } catch (e: NumberFormatException) {
            // 颜色格式错误时保持默认颜色
        }
        // A fans group row needs both a discipulus in the proto and showFansGroup. Its oneself
        // flag is isMineVideo, and the sender's avatar url is used.
        if (danmaku.discipulus != null && showFansGroup) {
            this.fansGroupData =
                buildFansGroupData(
                    isMineVideo,
                    danmaku.userInfo?.avatarUrl,
                    danmaku.discipulus?.brandUrl,
                    danmaku.discipulus?.title,
                    danmakuStyle
                )
        }
        // Mirrors the author path: the style is always set, and the counter uses authorBitmap as
        // its icon and diggCount minus buryCount as its value.
        setDiggStyle(danmaku.diggStyle)
        if (danmaku.showDiggNum && showDiggNum && danmakuStyle.isDiggNumShowEnable) {
            setDiggData(buildDiggData(
                danmaku.actionStatus,
                authorBitmap,
                (danmaku.diggCount - danmaku.buryCount).toLong(),
                danmakuStyle
            ))
        }
    }
    return xgDanmakuData
}
