package com.alvabex.touchtileimageview.drawable;

import android.graphics.Bitmap;

import androidx.collection.ArrayMap;

/**
 * The decoded tiles of one scale.
 */
final class TileMap {
    final int scale;
    final ArrayMap<Tile, Bitmap> tiles = new ArrayMap<>();

    TileMap(int scale) {
        this.scale = scale;
    }
}
