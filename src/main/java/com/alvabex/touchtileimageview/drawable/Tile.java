package com.alvabex.touchtileimageview.drawable;

import androidx.core.util.Pools;

/**
 * A square piece of the image (in image pixels) decoded at a sample size (scale). Tiles are
 * pooled: obtain one, copy one to keep it as a key, release one when done with it. Two tiles are
 * equal when they cover the same piece at the same scale, prefetched or not.
 */
final class Tile {
    private static final Pools.SynchronizedPool<Tile> POOL = new Pools.SynchronizedPool<>(64);

    int left;
    int top;
    int right;
    int bottom;
    int scale;
    boolean prefetch;

    private Tile() {
    }

    static Tile obtain(int left, int top, int right, int bottom, int scale, boolean prefetch) {
        Tile tile = POOL.acquire();
        if (tile == null) {
            tile = new Tile();
        }
        tile.left = left;
        tile.top = top;
        tile.right = right;
        tile.bottom = bottom;
        tile.scale = scale;
        tile.prefetch = prefetch;
        return tile;
    }

    static Tile copy(Tile tile) {
        return obtain(tile.left, tile.top, tile.right, tile.bottom, tile.scale, tile.prefetch);
    }

    static void release(Tile tile) {
        if (tile != null) {
            POOL.release(tile);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tile)) {
            return false;
        }
        Tile t = (Tile) o;
        return left == t.left && top == t.top && right == t.right && bottom == t.bottom && scale == t.scale;
    }

    @Override
    public int hashCode() {
        int h = left;
        h = 31 * h + top;
        h = 31 * h + right;
        h = 31 * h + bottom;
        return 31 * h + scale;
    }

    @Override
    public String toString() {
        return "Tile[" + left + "," + top + "," + right + "," + bottom + " x" + scale + (prefetch ? " prefetch]" : "]");
    }
}
