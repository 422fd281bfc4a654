package com.alvabex.upload.protocol;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * Neither method returns a result; any outcome can reach the caller only through callback.
 */
public interface UploadProtocol {
    void upload(Context context, List<Uri> data, UploadCallback callback);
    void uploadAll(Context context, List<Uri> data, UploadCallback callback);

    /** Uploads a comment's pictures; the callback hears their infos or the failure. */
    void uploadImages(Context context, List<Uri> data, UploadCallback callback);


}
