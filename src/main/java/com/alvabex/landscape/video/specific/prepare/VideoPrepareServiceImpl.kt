package com.alvabex.landscape.video.specific.prepare

import android.content.Context
import com.alvabex.landscape.video.protocol.prepare.IVideoPrepareCallback
import com.alvabex.landscape.video.protocol.prepare.IVideoPrepareHelper
import com.alvabex.landscape.video.protocol.prepare.IVideoPrepareService

class VideoPrepareServiceImpl : IVideoPrepareService {
    /**
     * Builds a new helper on every call; nothing is cached or shared between callers.
     */
    override fun getPrepareHelper(context: Context, prepareCallback: IVideoPrepareCallback): IVideoPrepareHelper {
        return VideoPrepareHelper(context, prepareCallback)
    }

}
