/*
 * Declares a service that builds a PrepareHelper from a Context and a PrepareInfoProvider.
 */
package com.alvabex.landscape.video.protocol.prepare;

import android.content.Context;

public interface IVideoPrepareService {
    PrepareHelper getPrepareHelper(Context context, PrepareInfoProvider provider);
}
