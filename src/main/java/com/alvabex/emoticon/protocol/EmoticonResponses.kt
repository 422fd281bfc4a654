package com.alvabex.emoticon.protocol

/** A trending, search or associate sticker list: the sticker list answer. */
typealias EmoticonListResponse = StickerListResponse

/** The favourites list answer under the name the favourites code uses. */
typealias CollectEmoticonListResponse = EmoticonCollectListResponse

/** The answer to deleting favourites. */
typealias EmoticonDeleteCollectResponse = DeleteCollectResponse
