package com.alvabex.emoticon.protocol;

/** The favourites list answer: the same fields as any sticker list. */
public class EmoticonCollectListResponse extends StickerListResponse {
}
