/*
 * Holds a private File for head2.jpeg inside the application's individual "head" cache directory.
 */
package com.alvabex.profile.edit.helper

import com.alvabex.framework.ui.AbsApplication
import com.alvabex.storage.cache.CacheDirs
import java.io.File

class AvatarFileHolder {

    private val avatarFile = File(CacheDirs.getIndividualCacheDirectory(AbsApplication.getInst(), "head"), "head2.jpeg")

    companion object
}
