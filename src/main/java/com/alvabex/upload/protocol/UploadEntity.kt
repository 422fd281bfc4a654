package com.alvabex.upload.protocol

/**
 * A comment ready to send once its pictures are uploaded: the uploaded pictures as image_info
 * JSON, the text, its type and the fake id of the row that stands for it.
 */
class UploadEntity(val imageInfo: String, val content: String, val type: Int, val fakeId: Long)
