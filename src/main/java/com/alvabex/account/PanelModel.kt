/*
 * Carries display options for a login panel: style, request code, mask and login-action flags,
 * title and extras. The add, hide and set methods change one field each and return the same
 * instance for chaining. It is Parcelable, and writeToParcel and the parcel constructor must
 * handle the fields in the same order.
 */
package com.alvabex.account

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class PanelModel() : Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * misread the parcel.
     */
    constructor(parcel: Parcel) : this() {
        style = parcel.readInt()
        isUserLoginAction = parcel.readByte() != 0.toByte()
        isHideMask = parcel.readByte() != 0.toByte()
        requestCode = parcel.readInt()
        title = parcel.readString()
        extras = parcel.readBundle(Bundle::class.java.classLoader)
    }

    fun addRequestCode(requestCode: Int): PanelModel {
        this.requestCode = requestCode
        return this
    }

    fun addStyle(@LoginDialogAnimStyle style: Int): PanelModel {
        // 超出 1..4 时回退到默认样式
        if (style > 4 || style < 1) {
            this.style = 1
        } else {
            this.style = style
        }
        return this
    }

    /**
     * A null title is ignored, so an earlier title stays.
     */
    fun addTitle(title: String?): PanelModel {
        if (title != null) {
            this.title = title
        }
        return this
    }

    var style: Int = 1
        get() = field

    /**
     * Stays Int.MIN_VALUE unless addRequestCode sets it.
     */
    var requestCode: Int = Int.MIN_VALUE
        get() = field

    var isHideMask: Boolean = true
        get() = field

    fun hideMask(isHideMask: Boolean): PanelModel {
        this.isHideMask = isHideMask
        return this
    }

    var isUserLoginAction: Boolean = false
        get() = field

    fun setLoginAction(isUserLoginAction: Boolean): PanelModel {
        this.isUserLoginAction = isUserLoginAction
        return this
    }

    var title: String? = null
        get() = field

    var extras: Bundle? = null
        get() = field

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(style)
        // Booleans go out as single bytes, 1 for true and 0 for false, matching the != 0 checks in
        // the parcel constructor.
        parcel.writeByte(if (isUserLoginAction) 1 else 0)
        parcel.writeByte(if (isHideMask) 1 else 0)
        parcel.writeInt(requestCode)
        parcel.writeString(title)
        parcel.writeBundle(extras)
    }

    /**
     * Named CREATOR so Android finds it as the Parcelable creator when rebuilding PanelModel from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PanelModel> {
        override fun createFromParcel(parcel: Parcel): PanelModel {
            return PanelModel(parcel)
        }

        override fun newArray(size: Int): Array<PanelModel?> {
            return arrayOfNulls(size)
        }
    }
}
