package com.alvabex.feature.longvideo

import com.alvabex.feature.longvideo.depend.ILVDependProvider

object LongVideoDependHolder {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var dependProvider: ILVDependProvider
}
