/*
 * Carries photo chooser crop settings between Android components as a Parcelable: an aspect ratio,
 * crop and mask flags, and two target URLs. Values come either from a CropOptions builder or from
 * a Parcel. All setters are private, so nothing outside the class can change an instance after
 * construction. writeToParcel and the Parcel constructor must keep the same field order: two ints,
 * three flag bytes, then two strings. ParcelCreator's overrides forward to its own methods, which
 * consult a separate hotfix hook before building the object or array.
 */
package com.alvabex.mediachooser.protocol

import android.os.Parcel
import android.os.Parcelable
import com.veldavia.builddependencies.fixer.IFixer

class PhotoChooserConfig : Parcelable {

    companion object {
        // Hotfix hook: a non-null result from it replaces the method's own work
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        @JvmField
        val CREATOR = ParcelCreator()
    }

    var aspectRatioX = 1
        get() {
            __fixer_ly06__?.fix("getAspectRatioX", "()I", this, arrayOf()) ?.let {
                return it.value as Int
            }

            return field
        }
        private set

    /**
     * The getter's JVM name is getAspectRationY, the same name passed to the hotfix hook below, so
     * Java callers must use that spelling.
     */
    @get:JvmName("getAspectRationY")
    var aspectRatioY = 1
        get() {
            __fixer_ly06__?.fix("getAspectRationY", "()I", this, arrayOf()) ?.let {
                return it.value as Int
            }

            return field
        }
        private set

    var enableCrop = true
        get() {
            __fixer_ly06__?.fix("getEnableCrop", "()Z", this, arrayOf()) ?.let {
                return it.value as Boolean
            }

            return field
        }
        private set

    var enableCropWindowCenterInVertical = true
        get() {
            __fixer_ly06__?.fix("getEnableCropWindowCenterInVertical", "()Z", this, arrayOf()) ?.let {
                return it.value as Boolean
            }

            return field
        }
        private set

    var enableShowMaskImageView = false
        get() {
            __fixer_ly06__?.fix("getEnableShowMaskImageView", "()Z", this, arrayOf()) ?.let {
                return it.value as Boolean
            }

            return field
        }
        private set

    var targetUrl = ""
        get() {
            __fixer_ly06__?.fix("getTargetUrl", "()Ljava/lang/String;", this, arrayOf()) ?.let {
                return it.value as String
            }

            return field
        }
        private set

    var targetPhotographUrl = ""
        get() {
            __fixer_ly06__?.fix("getTargetPhotographUrl", "()Ljava/lang/String;", this, arrayOf()) ?.let {
                return it.value as String
            }

            return field
        }
        private set


    private constructor()

    constructor(builder: CropOptions) {

        aspectRatioX = builder.aspectRatioX
        aspectRatioY = builder.aspectRatioY
        enableCrop = builder.enableCrop
        enableShowMaskImageView = builder.enableShowMaskImageView
        enableCropWindowCenterInVertical = builder.enableCropWindowInVertical
        // A null URL from the builder is stored as an empty string, so the getters and the later
        // writeString calls always see a non-null value.
        targetUrl = builder.targetUrl ?: ""
        targetPhotographUrl = builder.targetPhotographUrl ?: ""
    }

    constructor(parcel: Parcel) {
        aspectRatioX = parcel.readInt()
        aspectRatioY = parcel.readInt()
        // A flag is true for any nonzero byte, which matches the 1 or 0 that writeToParcel writes.
        enableCrop = parcel.readByte().compareTo(0) != 0
        enableShowMaskImageView = parcel.readByte().compareTo(0) != 0
        enableCropWindowCenterInVertical = parcel.readByte().compareTo(0) != 0
        // A null string in the parcel throws NullPointerException, so creation fails rather than
        // holding a null URL.
        val targetUrl = parcel.readString() ?: throw kotlin.NullPointerException()
        this.targetUrl = targetUrl
        val targetPhotographUrl = parcel.readString() ?: throw kotlin.NullPointerException()
        this.targetPhotographUrl = targetPhotographUrl
    }

    override fun describeContents(): Int {
        __fixer_ly06__?.fix("describeContents", "()I", this, arrayOf()) ?.let {
            return it.value as Int
        }

        // Zero means the parcel holds no file descriptors or other special objects.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any non-null hook result ends the write, and the parcel then gets none of this object's
        // fields.
        __fixer_ly06__?.fix("writeToParcel", "(Landroid/os/Parcel;I)V", this, arrayOf(dest, flags)) ?.let {
            return
        }

        dest?.writeInt(aspectRatioX)
        dest?.writeInt(aspectRatioY)
        dest?.writeByte((if (enableCrop) 1 else 0).toByte())
        dest?.writeByte((if (enableShowMaskImageView) 1 else 0).toByte())
        dest?.writeByte((if (enableCropWindowCenterInVertical) 1 else 0).toByte())
        dest?.writeString(targetUrl)
        dest?.writeString(targetPhotographUrl)
    }

    class ParcelCreator : Parcelable.Creator<PhotoChooserConfig> {
        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }

        fun createConfig(parcel: Parcel): PhotoChooserConfig {
            __fixer_ly06__?.fix("createFromParcel", "(Landroid/os/Parcel;)Lcom/alvabex/mediachooser/protocol/PhotoChooserConfig;", this, arrayOf(parcel)) ?.let {
                return it.value as PhotoChooserConfig
            }

            return PhotoChooserConfig(parcel)
        }


        /**
         * arrayOfNulls gives an array of size i with every slot null, for the caller to fill.
         */
        fun newConfigArray(i: Int): Array<PhotoChooserConfig?> {
            __fixer_ly06__?.fix("newArray", "(I)[Lcom/alvabex/mediachooser/protocol/PhotoChooserConfig;", this, arrayOf(i)) ?.let {
                return it.value as Array<PhotoChooserConfig?>
            }

            return arrayOfNulls(i)
        }

        override fun createFromParcel(parcel: Parcel): PhotoChooserConfig {
            return createConfig(parcel)
        }

        override fun newArray(size: Int): Array<PhotoChooserConfig?> {
            return newConfigArray(size)
        }
    }
}
