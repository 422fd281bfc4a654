/*
 * Holds the visual settings for drawing danmaku: emoji display, rounded-rectangle padding and
 * height, typefaces, digg and fan-group text colours, strokes and font-padding flags, and the
 * author text size. Each property has a private setter, so values start at 0, 0f, false or null
 * and can change only from inside this class. Every getter first asks the companion's volatile
 * fixer and, when it gives a result, returns that value cast to the property's type.
 */
package com.alvabex.danmaku.api.base

import android.graphics.Typeface
import androidx.annotation.ColorInt
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Self-typed generic base: the second type argument is DanmakuStyle itself, as in BehaviorConfig.
 */
class DanmakuStyle : GenericDanmakuBase<Int, DanmakuStyle>(){

    // 是否显示颜色表情
    var isEmojiShowEnable: Boolean = false
        get() {
            // Reading the volatile fixer once lets the null check and the call share one instance.
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getEmojiShowEnable",
                        "()Z",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            // With no fixer, or a null FixerResult, the stored field is returned, which stays
            // false unless it is set inside the class.
            return field
        }
        private set

    // 文字到圆角矩形边框的距离
    var roundRectanglePadding: Float = 0f
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getRoundRectanglePadding",
                        "()F",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Float
                }
            }
            return field
        }
        private set

    /**
     * Paired with roundRectanglePadding; both are 0f until set inside the class or replaced by a
     * fixer result.
     */
    var roundRectangleHeight: Float = 0f
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getRoundRectangleHeight",
                        "()F",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Float
                }
            }
            return field
        }
        private set

    // 假弹幕字体类型
    var fakeTextTypeface: Typeface? = null
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getFakeTextTypeface",
                        "()Landroid/graphics/Typeface;",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Typeface?
                }
            }
            return field
        }
        private set

    // 顶赞设置
    // 顶赞数目显示开关
    var isDiggNumShowEnable: Boolean = false
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getDiggNumShowEnable",
                        "()Z",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return field
        }
        private set

    // 顶赞为非高亮色
    @ColorInt
    var diggColor: Int = 0
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getDiggColor",
                        "()I",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    // The as Int cast unboxes the fixer's value; a Long or a null value would
                    // throw.
                    return result.value as Int
                }
            }
            return field
        }
        private set

    // 顶赞为高亮色
    @ColorInt
    var diggColorHighLight: Int = 0
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getDiggColorHighLight",
                        "()I",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Int
                }
            }
            return field
        }
        private set

    // 顶赞字体类型
    var diggTextTypeface: Typeface? = null
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getDiggTextTypeface",
                        "()Landroid/graphics/Typeface;",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Typeface?
                }
            }
            return field
        }
        private set

    // 顶赞字体描边宽
    var diggTextStrokeWidth: Float = 0f
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getDiggTextStrokeWidth",
                        "()F",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Float
                }
            }
            return field
        }
        private set

    // 顶赞字体描边颜色
    @ColorInt
    var diggTextStrokeColor: Int = 0
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getDiggTextStrokeColor",
                        "()I",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Int
                }
            }
            return field
        }
        private set

    // 是否包含字体padding
    var isDiggTextIncludeFontPadding: Boolean = false
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getDiggTextIncludeFontPadding",
                        "()Z",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return field
        }
        private set

    // 底纹背景颜色
    @ColorInt
    var diggAnimationBgColor: Int = 0
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getDiggAnimationBgColor",
                        "()I",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Int
                }
            }
            return field
        }
        private set

    // 底纹背景透明度
    var diggAnimationBgAlpha: Int = 0
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getDiggAnimationBgAlpha",
                        "()I",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Int
                }
            }
            return field
        }
        private set

    //粉丝团相关参数设置
    // 粉丝团名称字色
    @ColorInt
    var fansgroupTextColor: Int = 0
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getFansgroupTextColor",
                        "()I",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Int
                }
            }
            return field
        }
        private set

    // 粉丝团名称字体样式
    var fansgroupTextTypeface: Typeface? = null
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getFansgroupTextTypeface",
                        "()Landroid/graphics/Typeface;",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Typeface?
                }
            }
            return field
        }
        private set

    // 粉丝团名称描边粗细
    var fansgroupTextStrokeWidth: Float = 0f
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getFansgroupTextStrokeWidth",
                        "()F",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Float
                }
            }
            return field
        }
        private set

    // 粉丝团名称描边颜色
    @ColorInt
    var fansgroupTextStrokeColor: Int = 0
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getFansgroupTextStrokeColor",
                        "()I",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Int
                }
            }
            return field
        }
        private set

    // 是否包含字体padding
    var isFansgroupTextIncludeFontPadding: Boolean = false
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getFansgroupTextIncludeFontPadding",
                        "()Z",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return field
        }
        private set

    /**
     * Starts at 0f like the other sizes; the fixer key is getAuthorTextSize with descriptor ()F.
     */
    var authorTextSize: Float = 0f
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result: FixerResult? = fixer.fix("getAuthorTextSize",
                        "()F",
                        this,
                        arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Float
                }
            }
            return field
        }
        private set

    /**
     * Shared by all instances: one fixer assignment affects every getter of every DanmakuStyle,
     * keyed by the method-name strings above.
     */
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
