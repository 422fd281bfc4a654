package com.alvabex.share;

/**
 * An item that has a key identifying it in the local caches and the feed database
 * (for example the item or group id plus its tag).
 */
public interface ItemKeyProvider {
    String getItemKey();
}
