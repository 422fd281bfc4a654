package com.alvabex.upload.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears how an upload ended: onGetUrl gets the result code (200 on success) and the urls of the
 * uploaded files.
 */
public interface UploadCallback {
    default void onGetUrl(int error, List<String> urls) {
    }

    /** uploadImages: every picture is uploaded, in the order given. */
    default void uploadImageSuccess(ArrayList<UploadImageInfo> infos) {
    }

    default void uploadImageFail() {
    }
}
