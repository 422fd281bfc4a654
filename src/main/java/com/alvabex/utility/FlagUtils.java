package com.alvabex.utility;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 位运算工具类
 * <p>
 * 位运算符无非就是`&amp;`与、`|`或、`~`非、`^`异或，这里一一介绍其用法。<br/>
 * `&amp;`与运算	判断两个数二进制中，指定位置的值是否均为1<br/>
 * `|`或运算	判断两个数二进制中，指定位置的值是否至少一个为1<br/>
 * `~`非运算	对一个数的二进制取反，即1变为0，0变为1<br/>
 * `^`异或运算	判断两个数二进制中，指定位置的值是否不同<br/>
 * 用恰当的符号，便可以对多个参数进行同意的判断(将多个参数同时设置到一个参数中)<br/>
 * <p>
 * # 公式 #<br/>
 * 判断指定位置的值是否同为1→与运算&amp;<br/>
 * 判断指定位置的值是否至少一个为1→或运算|<br/>
 * 清除指定位置的值→~清除位&amp;原数据<br/>
 * 判断指定位置的值是否不同→异或运算^
 */
public final class FlagUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * 设置指定标志位
     *
     * @param value 标志位存储的目标值
     * @param flag  要被设置的标志位
     * @return 返回设置后的标志位存储的目标值
     */
    public static long setFlag(long value, final long flag) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("setFlag", "(JJ)J", null, new Object[]{value, flag});
            if (result != null) {
                return (Long) result.value;
            }
        }
        // Sets every bit of flag, e.g. 0b0100 | 0b0011 = 0b0111.
        value |= flag;
        return value;
    }

    /**
     * 判断标志位中是否包含指定标志位
     *
     * @param value 标志位存储的目标值
     * @param flag  需要判断的指定标志位
     * @return 是否包含
     */
    public static boolean hasFlag(final int value, final int flag) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("hasFlag", "(II)Z", null, new Object[]{value, flag});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // True only when all bits of flag are set: value 0b0110 with flag 0b0100 is true, with
        // flag 0b0101 false. A flag of 0 is always true.
        return (value & flag) == flag;
    }

    /**
     * 判断标志位中是否包含指定标志位
     *
     * @param value 标志位存储的目标值
     * @param flag  需要判断的指定标志位
     * @return 是否包含
     */
    public static boolean hasFlag(final long value, final long flag) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("hasFlag", "(JJ)Z", null, new Object[]{value, flag});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Same rule for long. An int constant with bit 31 set widens to a negative long, e.g.
        // 0x80000000 becomes 0xFFFFFFFF80000000L, so pass long masks.
        return (value & flag) == flag;
    }

    /**
     * 清除指定标志位
     *
     * @param value 标志位存储的目标值
     * @param flag  要被清除的标志位
     * @return 返回清除后的标志位存储的目标值
     */
    public static int clearFlag(final int value, final int flag) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("clearFlag", "(II)I", null, new Object[]{value, flag});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        // Clears only the bits of flag, e.g. 0b0111 & ~0b0010 = 0b0101. Bits that are already
        // clear stay clear.
        return value & ~flag;
    }

    /**
     * 清除指定标志位
     *
     * @param value 标志位存储的目标值
     * @param flag  要被清除的标志位
     * @return 返回清除后的标志位存储的目标值
     */
    public static long clearFlag(final long value, final long flag) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("clearFlag", "(JJ)J", null, new Object[]{value, flag});
            if (result != null) {
                return (Long) result.value;
            }
        }
        return value & ~flag;
    }

}
