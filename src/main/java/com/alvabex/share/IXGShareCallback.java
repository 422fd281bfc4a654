package com.alvabex.share;

import android.os.Bundle;

/**
 * Told when a share through XGShareSDK has finished: whether it went through, what was shared and
 * any extra result data (null when there is none).
 */
public interface IXGShareCallback {
    void onFinish(boolean success, IShareData shareData, Bundle extra);
}
