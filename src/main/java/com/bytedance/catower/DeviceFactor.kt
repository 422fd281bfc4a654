/*
 * Holds per-capability device scores, each defaulting to 0, and builds a fallback factor whose
 * overall score comes only from total memory, leaving every other score at 0.
 */
package com.bytedance.catower

import android.content.Context
import com.bytedance.catower.utils.Logger2

data class DeviceFactor(
    val overAllScore: Float = 0f,
    val cpuScore: Float = 0f,
    val h264DecodeScore: Float = 0f,
    val h264EncodeScore: Float = 0f,
    val h265DecodeScore: Float = 0f,
    val decodeImageScore: Float = 0f,
    val faceBeautyScore: Float = 0f,
    val gpuScore: Float = 0f,
    val memoryScore: Float = 0f,
    val videoScore: Float = 0f
) {

    companion object{
        fun getDefaultDeviceFactor(context: Context): DeviceFactor {
            val ram = MemoryUtils.getTotalMemory(context)
            // Branches are checked top to bottom, so exactly 3072 * 1048576 scores 6, 2048 *
            // 1048576 or less scores 4, and anything above 3072 * 1048576 scores 9.
            val score =
            when{
                ram <= 2048 * 1048576L -> 4f
                ram <= 3072 * 1048576L -> 6f
                ram == -1L -> 0f
                else -> 9f
            }
            Logger2.log("DeviceFactor","getDefault DeviceFactor ram[$ram] -> score[$score]")
            return DeviceFactor(overAllScore = score)
        }
    }
}
