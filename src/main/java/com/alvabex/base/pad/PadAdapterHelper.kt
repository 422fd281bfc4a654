/*
 * Decides once per process which pad adapter type the app uses and exposes it to the rest of the
 * module. A lazy value runs the device checks, reads the experiment and logs it. The
 * padAdapterType getter reads that value, and both internal methods go through the getter. Every
 * member first asks the companion's IFixer, and a non-null answer from it replaces the normal
 * result.
 */
package com.alvabex.base.pad

import com.alvabex.abclient.specific.AbClientExperiments
import com.alvabex.abclient.specific.AbClientInitializer
import com.alvabex.base.log.AppLogCompat
import com.alvabex.quality.specific.base.DeviceQualityChecker
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer

class PadAdapterHelper {
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * A fixer result here bypasses adapterTypeLazy, so it is never cached; without one the
         * cached lazy value is returned.
         */
        private val padAdapterType: Int
            get() {
                val fix = __fixer_ly06__
                if (fix != null) {
                    val ret = fix.fix("getPadAdapterType", "()I", this, emptyArray<Any>())
                    if (ret != null) {
                        return ret.value as Int
                    }
                }
                return adapterTypeLazy.value
            }

        // 0 when not a pad, 3 when the device check fails, otherwise the experiment value
        private val adapterTypeLazy = lazy {
            val fix = __fixer_ly06__
            if (fix != null) {
                val ret = fix.fix("invoke", "()I", this, emptyArray<Any>())
                if (ret != null) {
                    return@lazy ret.value as Int
                }
            }
            if (!PadDeviceUtils.isPad()) return@lazy 0
            val context =
                GlobalContext.getApplication()
            if (!DeviceQualityChecker.isQualified(context)) return@lazy 3
            AppLogCompat.onEventV3(
                "pad_experiment_adapter_type_v2",
                "adapter_type_test_v2",
                AbClientExperiments.getPadAdapterTypeTestV2().toString()
            )
            val adapterType = AbClientExperiments.getPadAdapterType()
            AppLogCompat.onEventV3(
                "pad_experiment_adapter_type",
                "adapter_type",
                adapterType.toString(),
                "adapter_type_test",
                AbClientExperiments.getPadAdapterTypeTest()
                    .toString()
            )
            adapterType
        }

        @JvmStatic
        internal fun isAdapterDefaultImmersive(): Boolean {
            val fix = __fixer_ly06__
            if (fix != null) {
                val ret =
                    fix.fix("isAdapterDefaultImmersive\$Base_release", "()Z", this, emptyArray())
                if (ret != null) {
                    return ret.value as Boolean
                }
            }
            // Until the AB client reports init this returns false without reading padAdapterType,
            // so this path never triggers the one-time lazy computation early.
            if (!AbClientInitializer.hasInit()) {
                return false
            }
            // isPad is checked again because a fixer-supplied type skips the lazy's own pad test.
            // Example: a pad with type 2 gives true, while a non-pad gives false whatever the
            // type.
            return PadDeviceUtils.isPad() && padAdapterType == 2
        }

        @JvmStatic
        internal fun getAdapterType(): Int {
            val fix = __fixer_ly06__
            if (fix != null) {
                val ret = fix.fix("getAdapterType\$Base_release", "()I", this, emptyArray())
                if (ret != null) {
                    return ret.value as Int
                }
            }
            return padAdapterType
        }
    }
}
