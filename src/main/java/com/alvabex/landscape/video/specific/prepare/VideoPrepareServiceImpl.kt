/*
 * Implements the video prepare service by returning a new VideoPrepareHelper for each call, built
 * from the given context and prepare info provider.
 */
package com.alvabex.landscape.video.specific.prepare

import android.content.Context
import com.alvabex.landscape.video.protocol.prepare.PrepareHelper
import com.alvabex.landscape.video.protocol.prepare.PrepareInfoProvider
import com.alvabex.landscape.video.protocol.prepare.IVideoPrepareService

class VideoPrepareServiceImpl : IVideoPrepareService {
    override fun getPrepareHelper(context: Context, prepareCallback: PrepareInfoProvider): PrepareHelper {
        return VideoPrepareHelper(context, prepareCallback)
    }

}
