/*
 * Fetches the still-encoded bytes of an image at a URI string through the Fresco image pipeline,
 * optionally resized, and decodes them into a Bitmap that is passed to a BitmapCallback. The
 * subscriber runs on the UI-thread immediate executor, so its callbacks arrive on that thread. An
 * empty URI, a failed fetch, an unfinished result or a decode exception leads to onReset instead
 * of a bitmap.
 */
@file:JvmName("FrescoBitmapLoader")

package com.alvabex.commonui.utils

import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import com.bytedance.common.utility.io.IOUtils
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferInputStream
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder

fun getBitmapFromFresco(
    imageUri: String,
    resizeOptions: ResizeOptions?,
    callback: BitmapCallback,
) {
    // With an empty URI, no request is built and the callback is reset at once.
    if (TextUtils.isEmpty(imageUri)) {
        callback.onReset()
        return
    }
    val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUri))
    resizeOptions?.let {
        requestBuilder.setResizeOptions(it)
    }
    val request = requestBuilder.build()
    val pipeline = Fresco.getImagePipeline()
    // fetchEncodedImage delivers undecoded bytes, so decoding is done below with BitmapFactory
    // rather than by the pipeline.
    val dataSource = pipeline.fetchEncodedImage(request, null)

    dataSource.subscribe(object :
        BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {

        override fun onFailureImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
            callback.onReset()
        }

        override fun onNewResultImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
            // A result that is not yet final is not decoded; the callback is reset and the
            // finished result is awaited.
            if (!dataSource.isFinished) {
                callback.onReset()
                return
            }
            // This reference is closed in the finally block below; a null result produces no
            // callback at all.
            val result: CloseableReference<PooledByteBuffer>? = dataSource.getResult()
            if (result != null) {
                var `is`: PooledByteBufferInputStream? = null
                try {
                    `is` = PooledByteBufferInputStream(result.get())
                    // decodeStream returns null for data it cannot decode, and that null goes to
                    // onBitmapReady as is.
                    val bitmap = BitmapFactory.decodeStream(`is`)
                    callback.onBitmapReady(bitmap)
                } catch (e: java.lang.Exception) {
                    callback.onReset()
                } finally {
                    // Both the stream and the reference are closed whether decoding succeeded or
                    // threw, releasing the pooled buffer.
                    IOUtils.close(`is`)
                    CloseableReference.closeSafely(result)
                }
            }
        }
    }, UiThreadImmediateExecutorService.getInstance())
}
