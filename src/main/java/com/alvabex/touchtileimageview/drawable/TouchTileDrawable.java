/*
 * Draws a large, possibly rotated image as a grid of square tiles that are decoded on demand from
 * region decoders on background threads. On the main thread, updateVisibleAreaIfNeeded maps the
 * view's visible rectangle back into image coordinates, picks a power-of-two sample scale and
 * publishes both in decodeInfoRef. draw then paints the tiles it already has, fills gaps from the
 * previous scale's tiles, and enqueues missing tiles on tileQueue. Each TileDecodeTask takes tiles
 * from that queue, decodes them and posts the bitmaps back to the main thread for visibleTileMap.
 * Bitmaps that go out of view move to an LRU cache or a reuse pool, or are recycled; recycle()
 * shuts all of this down.
 */
package com.alvabex.touchtileimageview.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;

import androidx.collection.ArrayMap;
import androidx.collection.LruCache;

import com.alvabex.touchtileimageview.utils.MatrixScale;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 显示高清大图的Drawable
 */
public final class TouchTileDrawable extends Drawable {
    /**
     * Shared hook found at the start of nearly every method in this class: when the field is set
     * and its fix call returns non-null, the method returns at once, with that result's value if
     * it returns anything. Otherwise the body below runs as normal.
     */
    private static volatile IFixer __fixer_ly06__;
    //参考tile尺寸，每个Tile实际像素会乘以一个scale值
    private static final int REF_TILE_SIZE = 256;
    //Bitmap复用池中最多可以存放几个Bitmap
    private static final int INBITMAP_POOL_SIZE = 10;
    //是否开启调试绘制
    private boolean debugEnabled = false;
    /**
     * Decode threads post invalidations and error rethrows through this handler, so those
     * runnables run on the main looper.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries finished tile bitmaps from the decode threads to the main looper, where they are put
     * into visibleTileMap.
     */
    final MainThreadExecutor mainExecutor = new MainThreadExecutor(Looper.getMainLooper());
    //提前创建Matrix,避免每次draw都创建临时对象
    private final Matrix tempMatrix = new Matrix();
    /**
     * Inverse of the full image-to-view transform; it maps the view's visible rectangle back into
     * unrotated image pixels.
     */
    private final Matrix inverseMatrix = new Matrix();
    /**
     * Visible part of the image in original image coordinates, before it is clamped to the image
     * and aligned to tiles.
     */
    private final RectF visibleImageRect = new RectF();
    /**
     * Last view container passed to updateVisibleAreaIfNeeded; a change in it resizes the LRU
     * cache and feeds initTileSize and the memory estimates.
     */
    private final RectF viewRect = new RectF();
    /**
     * Rotation that turns the stored image upright, followed by a shift that moves the rotated
     * bounds back to the origin; it stays identity when rotation is 0.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Carries the alpha and color filter set on this drawable into every tile draw.
     */
    private final Paint bitmapPaint = new Paint();
    /**
     * Translucent paints used only while debug drawing is on.
     */
    private final Paint debugBackgroundPaint = new Paint();
    private final Paint tileBorderPaint = new Paint();
    private final Paint overlayPaint = new Paint();
    /**
     * Reused scratch objects for tile drawing in draw, so no objects are allocated per frame.
     */
    private final Rect tileRect = new Rect();
    private final Matrix tileMatrix = new Matrix();

    //`tileSize`为REF_TILE_SIZE乘以scale
    private int tileSize = -1;
    //当前可见区域和scale
    final AtomicReference<DecodeInfo> decodeInfoRef = new AtomicReference<>();

    //待解码的Tile
    final BlockingQueue<Tile> tileQueue = new SetBlockingQueue<>();
    /**
     * One decode task is submitted per decoder, so the number of decoders sets how many tiles can
     * be decoded at once.
     */
    private final List<PictureRegionDecoder> regionDecoders;
    /**
     * Decoders whose task has not started yet. A running task removes its decoder and recycles it
     * itself; recycle() recycles whatever is left here.
     */
    private final List<PictureRegionDecoder> pendingDecoders;
    /**
     * Taken from the first decoder; tile bounds are clamped to these sizes before each region
     * decode.
     */
    private final int imageWidth;
    private final int imageHeight;
    /**
     * Degrees; getIntrinsicWidth and getIntrinsicHeight swap the image sizes unless this is 0 or
     * 180.
     */
    private final int rotation;
    /**
     * Runs the decode tasks; because each task loops until interrupted, every one of them holds a
     * thread from this executor until recycle() cancels it.
     */
    private final ExecutorService decodeExecutor;
    /**
     * True when the constructor built a rotation into baseMatrix; draw then wraps its painting in
     * a save/concat/restore of that matrix.
     */
    private final boolean rotated;

    //是否启用LruCache
    private boolean useLruCache = false;
    //是否使用预加载
    private boolean usePrefetch = false;
    //是否启用复用Bitmap
    private boolean useInBitmap = false;
    //当前scale下可见Tile对应的Bitmap
    TileMap visibleTileMap = null;
    //scale变化时，之前的TileMap变为不同级别的TileMap，以便缩放期间有素材可以绘制
    private TileMap visibleDifferentScaleMap = null;
    //缓存不可见的同级别的Bitmap
    private LruCache<Tile, Bitmap> lruCache = null;
    //复用Bitmap，避免每次解码都创建新的Bitmap
    private final BitmapPool<Bitmap> inBitmapPool = new BitmapPool<>(INBITMAP_POOL_SIZE);
    //辅助判断同一个Tile不会启动多个解码任务
    final Set<Tile> decodingTiles = Collections.newSetFromMap(new ConcurrentHashMap<Tile, Boolean>());
    //标识Drawable已回收
    volatile boolean recycled = false;
    //正在执行消失动画
    volatile boolean disappearing = false;
    //记录耗时信息
    private final TimeCostTracker timeCostTracker = new TimeCostTracker();
    //解码颜色配置类型
    private Bitmap.Config bitmapConfig = null;
    //在主线程刷新Drawable
    Runnable invalidateRunnable = new Runnable() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void run() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                return;
            }
            // Decode threads post this runnable through mainHandler, so invalidateSelf always runs
            // on the main looper, not on a decode thread.
            invalidateSelf();
            log("invalidateSelf");
        }
    };

    /**
     * Only drawDebugTileIndex uses these; they are fields so the debug text does not allocate on
     * every frame.
     */
    private TextPaint debugTextPaint = new TextPaint();
    private Rect debugTextBounds = new Rect();

    //缓存不可见的同级别Tile，被淘汰的Bitmap回收到复用池
    private class TileLruCache extends LruCache<Tile, Bitmap> {
        private static volatile IFixer __fixer_ly06__;

        /**
         * With the default entry size of 1, the capacity here is a count of tiles, not bytes.
         */
        private TileLruCache(int size) {
            super(size);
        }

        /**
         * LruCache calls this for put replacements, removals and evictions, including the
         * evictions that evictAll and resize cause. A removal passes a null new value, so the
         * bitmap is left alone because the caller now holds it.
         */
        @Override
        protected void entryRemoved(boolean evicted, Tile key, Bitmap oldValue, Bitmap newValue) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("entryRemoved", "(ZLcom/alvabex/touchtileimageview/drawable/Tile;Landroid/graphics/Bitmap;Landroid/graphics/Bitmap;)V", this, new Object[]{evicted, key, oldValue, newValue}) != null) {
                return;
            }
            // A replacing put frees the old bitmap at once, while a trimmed entry is offered to
            // the reuse pool; so evictAll and resize both feed the pool.
            super.entryRemoved(evicted, key, oldValue, newValue);
            if (!evicted) {
                //put替换时回收旧值，remove时由调用方接管Bitmap
                if (oldValue != null && newValue != null) {
                    oldValue.recycle();
                }
            } else {
                //被淘汰时回收到复用池
                recycleToInBitmapPool(key, oldValue);
            }
        }
    }

    //从队列中取Tile解码，运行在decode线程池中
    private class TileDecodeTask implements Runnable {
        private static volatile IFixer __fixer_ly06__;
        //每个`TileDecodeTask`对应一个`PictureRegionDecoder`
        final Rect tileBounds = new Rect();
        /**
         * Each task has its own options and bounds objects, which it reuses for every tile it
         * decodes, so no options object is shared between threads.
         */
        final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        final PictureRegionDecoder regionDecoder;

        /**
         * The decoder is owned by this task once run() has removed it from pendingDecoders.
         */
        private TileDecodeTask(PictureRegionDecoder regionDecoder) {
            this.regionDecoder = regionDecoder;
        }

        /**
         * Loops until the thread is interrupted. It takes a tile, drops it if the scale or visible
         * area has moved on, decodes it, checks the area again, and hands good bitmaps to the main
         * thread, asking for a redraw now and then.
         */
        private void decoding() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("decoding", "()V", this, new Object[0]) != null) {
                return;
            }
            // Counts successful hand-offs since the last invalidation; a redraw is posted after 4
            // of them, or sooner once the queue is empty.
            int decodeCountdown = 4;
            while (!Thread.currentThread().isInterrupted()) {
                Tile tile;
                try {
                    // Blocks until a tile is queued; cancel(true) from recycle() interrupts this
                    // wait and ends the loop.
                    tile = tileQueue.take();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag cleared by the exception before breaking out, so
                    // run() still sees the thread as interrupted.
                    Thread.currentThread().interrupt();
                    break;
                }
                //动画期间，`TouchBaseImageView`将要消失，不进行解码
                if (disappearing) {
                    log("TouchBaseImageView is in disappear animation, skip decode");
                    continue;
                }
                //取出的时候，有可能已经变了
                DecodeInfo decodeInfoSnapshot = decodeInfoRef.get();
                //预加载的Tile只要求scale相同，可见区域的Tile要求与当前区域相交
                if (tile.prefetch && tile.scale != decodeInfoSnapshot.scale) {
                    Tile.release(tile);
                    continue;
                }
                // A visible tile must still overlap the current aligned area at the current scale,
                // since the user may have scrolled or zoomed after it was queued.
                if (!tile.prefetch && !isSuitToDecode(decodeInfoSnapshot, tile)) {
                    log("before decode, tile is not in visible area or scale changed, skip");
                    Tile.release(tile);
                    continue;
                }
                // Marks the tile as in flight so draw does not queue it again while this decode
                // runs; a copy is stored because the queued tile object is released later.
                decodingTiles.add(Tile.copy(tile));
                // May return a bitmap taken from the LRU cache instead of decoding; it returns
                // null when the decode fails or runs out of memory.
                Bitmap bitmap = decodeTile(regionDecoder, tile, tileBounds, decodeOptions);
                if (bitmap == null) {
                    decodingTiles.remove(tile);
                    Tile.release(tile);
                }
                // recycle() may have run during the decode; the bitmap is then freed here, because
                // the main-thread maps are already gone.
                if (recycled && bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                    decodingTiles.remove(tile);
                    Tile.release(tile);
                }
                // Before the second check the in-flight mark is removed, and it is added again
                // only if the tile is kept, so it covers the gap until the main thread takes the
                // bitmap.
                if (bitmap != null) {
                    decodingTiles.remove(tile);
                    //解码完成时，再比较下，是否应该回收
                    if (!isSuitToDecode(decodeInfoRef.get(), tile)) {
                        // The tile went out of view while decoding; recycleTileAndBitmap keeps it
                        // in the LRU cache if it still has the current scale and caching is on,
                        // and otherwise pools or frees it.
                        log("after decode, tile is not in visible area or scale changed, recycle");
                        recycleTileAndBitmap(tile, bitmap);
                    } else {
                        //解码tile bitmap完成，放入到`tileMap`中
                        decodingTiles.add(Tile.copy(tile));
                        // Copied into final locals for the runnable, which runs later on the main
                        // thread.
                        int tileZoom = tile.scale;
                        Bitmap decodedBitmap = bitmap;
                        // visibleTileMap is only written from this runnable, on the main thread,
                        // and never directly from the decode thread.
                        mainExecutor.execute(new Runnable() {
                            private static volatile IFixer __fixer_ly06__;

                            @Override
                            public void run() {
                                IFixer fixer = __fixer_ly06__;
                                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                                    return;
                                }
                                // Runs on the main thread. The bitmap goes into visibleTileMap
                                // only if that map still has the same scale and has no bitmap for
                                // this tile; otherwise it is offered to the pool, so a duplicate
                                // decode never replaces a bitmap already drawn.
                                decodingTiles.remove(tile);
                                if (recycled) {
                                    //Drawable已被recycle
                                    Tile.release(tile);
                                    decodedBitmap.recycle();
                                } else if (visibleTileMap != null && visibleTileMap.scale == tileZoom
                                        && visibleTileMap.tiles.get(tile) == null) {
                                    visibleTileMap.tiles.put(tile, decodedBitmap);
                                } else {
                                    //scale已变化或已存在，回收到复用池
                                    recycleToInBitmapPool(tile, decodedBitmap);
                                }
                            }
                        });
                        log("put Tile to tileMap" + tile.toString());
                        // Only successful hand-offs count toward the batch of 4; skipped or failed
                        // tiles do not.
                        decodeCountdown--;
                    }
                }
                //每解码4个Tile或队列为空时，刷新一次
                if (decodeCountdown > 0 && !tileQueue.isEmpty()) {
                    // More tiles are waiting and fewer than 4 results arrived since the last
                    // redraw, so the loop goes on without invalidating.
                    continue;
                }
                // Either 4 tiles were handed off or the queue is empty, so one redraw covers the
                // whole batch.
                mainHandler.post(invalidateRunnable);
                decodeCountdown = 4;
            }
        }

        /**
         * Exits at once if recycle() already took this decoder out of pendingDecoders and recycled
         * it. The list is synchronized on itself, as is recycle()'s loop over it, so each decoder
         * is recycled in exactly one place.
         */
        @Override
        public void run() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                return;
            }
            if (!pendingDecoders.remove(regionDecoder)) {
                return;
            }
            try {
                decoding();
            } catch (final Throwable error) {
                //在主线程抛出异常
                mainHandler.post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                            // Wrapping the error and throwing it from a main-looper runnable makes
                            // a decode failure show up on the main thread instead of being lost in
                            // the executor's Future.
                            throw new RuntimeException(error);
                        }
                    }
                });
            }
            // Each task owns one decoder. Once the task has started, the decoder is recycled here,
            // after the loop has ended, and not in recycle(). This avoids freeing a decoder while a decodeRegion call on it
            // may still be running. The loop ends when cancel(true) interrupts take().
            if (recycled) {
                // Runs after decoding() returns, whether through an interrupt or an error.
                regionDecoder.recycle();
            }
        }
    }

    //记录单个scale起始和结束timing
    private class TimeCostTracker {
        /**
         * Used only when debug is on: for each scale it keeps the time of the first draw and of
         * the first draw that queued no new tile, and logs the gap once.
         */
        private static volatile IFixer __fixer_ly06__;
        private class ScaleTiming {
            final long startTimestamp;
            long endTimestamp;
            boolean logged = false;

            private ScaleTiming(long startTimestamp) {
                this.startTimestamp = startTimestamp;
            }
        }

        /**
         * Keyed by sample scale; an entry is created once and never removed, so re-entering a
         * scale keeps its first start time.
         */
        private ArrayMap<Integer, ScaleTiming> timestamps = new ArrayMap<>();

        /**
         * Logs each scale that has an end time and has not been logged yet, then marks it so later
         * draws do not repeat it.
         */
        void logTimeCost() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("logTimeCost", "()V", this, new Object[0]) != null) {
                return;
            }
            Set<Integer> keys = timestamps.keySet();
            for (Integer key : keys) {
                ScaleTiming st = timestamps.get(key);
                if (st.endTimestamp != 0 && !st.logged) {
                    log("performance scale " + key + " fill cost " + (st.endTimestamp - st.startTimestamp));
                    st.logged = true;
                }
            }
        }

        /**
         * Only the first start time for a scale is kept; later calls for the same scale do
         * nothing.
         */
        void putStartTimestamp(int scale, long timestamp) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("putStartTimestamp", "(IJ)V", this, new Object[]{scale, timestamp}) != null) {
                return;
            }
            ScaleTiming st = timestamps.get(scale);
            if (st == null) {
                st = new ScaleTiming(timestamp);
                timestamps.put(scale, st);
            }
        }

        /**
         * Sets the end time once, and only for a scale whose start time was recorded.
         */
        void putEndTimestamp(int scale, long timestamp) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("putEndTimestamp", "(IJ)V", this, new Object[]{scale, timestamp}) != null) {
                return;
            }
            ScaleTiming st = timestamps.get(scale);
            if (st != null && st.endTimestamp == 0) {
                st.endTimestamp = timestamp;
            }
        }
    }

    /**
     * The first decoder gives the image size and the list is copied twice: regionDecoders keeps
     * every decoder for submitting tasks, while the synchronized pendingDecoders loses each one as
     * its task starts.
     */
    public TouchTileDrawable(List<PictureRegionDecoder> decoders, int rotation, Bitmap.Config config, ExecutorService executor) {
        this.regionDecoders = new ArrayList<>(decoders);
        this.pendingDecoders = Collections.synchronizedList(new ArrayList<>(decoders));
        this.imageWidth = this.regionDecoders.get(0).getWidth();
        this.imageHeight = this.regionDecoders.get(0).getHeight();
        this.rotation = rotation;
        this.bitmapConfig = config;
        this.decodeExecutor = executor;
        // Alpha 0x36 keeps the debug fills translucent so the tiles below stay visible.
        debugBackgroundPaint.setColor(0x36ffff00);
        tileBorderPaint.setColor(0x36ff0000);
        overlayPaint.setColor(0x360000ff);
        if (this.rotation != 0) {
            // Rotating about the origin moves the image into negative coordinates. For a 4000x3000
            // image at 90 degrees the mapped bounds are (-3000, 0, 0, 4000), so the translate
            // below shifts by +3000 to bring the left edge back to 0.
            baseMatrix.setRotate(this.rotation);
            RectF imageRect = new RectF(0, 0, this.imageWidth, this.imageHeight);
            baseMatrix.mapRect(imageRect, imageRect);
            //旋转后平移回原点
            baseMatrix.postTranslate(-imageRect.left, -imageRect.top);
            rotated = true;
        } else {
            rotated = false;
        }
    }

    /**
     * 预加载区域内未缓存的Tile，返回加入队列的Tile个数
     */
    private int prefetch(int prefetchLeft, int prefetchTop, int prefetchRight, int prefetchBottom, int preScale, int maxTileCount) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("prefetch", "(IIIIII)I", this, new Object[]{prefetchLeft, prefetchTop, prefetchRight, prefetchBottom, preScale, maxTileCount});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        // No quota left, or an empty region (for example no rows above the visible area when top
        // is 0), means nothing is queued.
        if (maxTileCount <= 0) {
            return 0;
        }
        if (prefetchLeft >= prefetchRight) {
            return 0;
        }
        if (prefetchTop >= prefetchBottom) {
            return 0;
        }
        int tileCount = 0;
        // Tiles at this scale cover tileSize*preScale image pixels per side; e.g. tileSize 256 at
        // scale 2 steps 512 pixels.
        int maxTileWidth = tileSize * preScale;
        // The grid starts at the region's own origin. The callers pass either 0 or edges of the
        // tile-aligned visible area, so these tiles line up with the ones draw builds.
        for (int top = prefetchTop; top < prefetchBottom; top += maxTileWidth) {
            for (int left = prefetchLeft; left < prefetchRight; left += maxTileWidth) {
                if (tileCount >= maxTileCount) {
                    return tileCount;
                }
                int right = left + maxTileWidth;
                int bottom = top + maxTileWidth;
                // Skips a tile with no area; this can only happen if the step is not positive or
                // the coordinates overflow.
                if (!(left < right && top < bottom)) {
                    continue;
                }
                // Marked as prefetch, so the decode loop checks only its scale and not its overlap
                // with the visible area.
                Tile prefetchNeededTile = Tile.obtain(left, top, right, bottom, preScale, true);
                // get, not remove, so a cached tile stays in the LRU cache for draw to take when
                // it comes into view.
                Bitmap bitmap = lruCache.get(prefetchNeededTile);
                if (bitmap != null) {
                    //已在缓存中，释放临时Tile
                    Tile.release(prefetchNeededTile);
                } else {
                    tileQueue.add(prefetchNeededTile);
                    log("add Tile to queue for fill invisible area prefetch, current size " + tileQueue.size());
                    tileCount++;
                }
            }
        }
        return tileCount;
    }

    //用之前级别的Tile填充当前区域
    private int tryDrawVisibleDifferentScaleTiles(Canvas canvas, int visibleLeft, int visibleTop, int visibleRight, int visibleBottom, int currentScale) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("tryDrawVisibleDifferentScaleTiles", "(Landroid/graphics/Canvas;IIIII)I", this, new Object[]{canvas, Integer.valueOf(visibleLeft), Integer.valueOf(visibleTop), Integer.valueOf(visibleRight), Integer.valueOf(visibleBottom), Integer.valueOf(currentScale)});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        // With no previous-scale tiles kept, nothing is drawn and 0 is returned.
        if (visibleDifferentScaleMap == null) {
            return 0;
        }
        int scale = visibleDifferentScaleMap.scale;
        int tileCount = 0;
        // The grid step is taken from the old map's scale, not currentScale, because the stored
        // tiles are keyed on that scale's grid.
        int maxTileWidth = tileSize * scale;
        // Integer division rounds the start down to the old grid. E.g. with an old step of 1024
        // and visibleLeft 1536, drawing starts at 1024 and the clip cuts off the part left of
        // 1536.
        int startX = visibleLeft / maxTileWidth * maxTileWidth;
        int startY = visibleTop / maxTileWidth * maxTileWidth;
        //增加区域限制，防止显示出外部Tile
        canvas.save();
        canvas.clipRect(visibleLeft, visibleTop, visibleRight, visibleBottom);
        // With an old step of 256 filling a 512 current tile at 1024, x runs over 1024 and 1280,
        // so two old tiles cover it.
        for (int y = startY; y < visibleBottom; y += maxTileWidth) {
            for (int x = startX; x < visibleRight; x += maxTileWidth) {
                // A temporary key built only for the lookup; it is released below whether or not a
                // bitmap was found.
                Tile visibleDifferentScaleTile = Tile.obtain(x, y, x + maxTileWidth, y + maxTileWidth, scale, false);
                Bitmap visibleDifferentScaleTileBitmap = visibleDifferentScaleMap.tiles.get(visibleDifferentScaleTile);
                if (visibleDifferentScaleTileBitmap != null) {
                    tileCount++;
                    tileMatrix.reset();
                    tileMatrix.postTranslate(visibleDifferentScaleTile.left, visibleDifferentScaleTile.top);
                    // The translate is applied after the scale, so bitmap pixel (x, y) lands at
                    // (left + x*scale, top + y*scale); a 256-pixel bitmap at scale 2 covers 512
                    // image pixels.
                    tileMatrix.preScale(visibleDifferentScaleTile.scale, visibleDifferentScaleTile.scale);
                    canvas.drawBitmap(visibleDifferentScaleTileBitmap, tileMatrix, bitmapPaint);
                }
                Tile.release(visibleDifferentScaleTile);
            }
        }
        // Undoes the clip so the next tile in draw is not limited to this one's bounds.
        canvas.restore();
        return tileCount;
    }

    //估算指定Tile尺寸下需要的最大内存，单位byte
    private long maxNeedMemory(int maxTileWidth, int bytesPerPixel) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("maxNeedMemory", "(II)J", this, new Object[]{maxTileWidth, bytesPerPixel});
            if (result != null) {
                return (Long) result.value;
            }
        }
        // The area that may need tiles at once is capped at twice the view size per side, or the
        // whole image if that is smaller.
        float maxViewableImageWidth = Math.min(getIntrinsicWidth(), viewRect.width() * 2.0F);
        float maxViewableImageHeight = Math.min(getIntrinsicHeight(), viewRect.height() * 2.0F);
        // Tiles per side are rounded up plus one for a partly covered edge. E.g. for a 4000x3000
        // image in a 1080x1920 view with 1024-pixel tiles: 2160/1024 gives 3+1 and 3000/1024 gives
        // 3+1, so 4*4*1024*1024*4 is 67108864 bytes at 4 bytes per pixel.
        return ((int) Math.ceil(maxViewableImageWidth / (float) maxTileWidth) + 1) *
                ((int) Math.ceil(maxViewableImageHeight / (float) maxTileWidth) + 1) *
                maxTileWidth * maxTileWidth * bytesPerPixel;
    }

    /**
     * Supplies a tileSize-by-tileSize bitmap for reuse in a decode: it takes one from the pool and
     * clears it, or creates one in the requested config. It returns null when a new bitmap would
     * not fit in memory.
     */
    private Bitmap obtainBitmap(Tile tile, BitmapFactory.Options options) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("obtainBitmap", "(Lcom/alvabex/touchtileimageview/drawable/Tile;Landroid/graphics/BitmapFactory$Options;)Landroid/graphics/Bitmap;", this, new Object[]{tile, options});
            if (result != null) {
                return (Bitmap) result.value;
            }
        }
        Bitmap inBitmap = inBitmapPool.acquire();
        if (inBitmap != null) {
            log("inBitmap acquire " + inBitmap.toString() + " tile " + tile.toString());
            // A pooled bitmap still holds an old tile; it is cleared to transparent so a partial
            // decode into it shows no old pixels.
            inBitmap.eraseColor(Color.TRANSPARENT);
        } else {
            try {
                inBitmap = Bitmap.createBitmap(tileSize, tileSize, options.inPreferredConfig);
                if (inBitmap != null) {
                    log("inBitmap create new Bitmap " + inBitmap.toString() + " tile " + tile.toString());
                }
            } catch (OutOfMemoryError oom) {
                // Frees pooled bitmaps now and asks the main thread to drop the cached tiles, then
                // falls through and returns null, so decodeTile decodes without a reuse bitmap.
                releaseCacheBecauseOfOOM();
            }
        }
        return inBitmap;
    }

    //显示Tile Index for debug
    private void drawDebugTileIndex(Canvas canvas, Tile tile, int index) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("drawDebugTileIndex", "(Landroid/graphics/Canvas;Lcom/alvabex/touchtileimageview/drawable/Tile;I)V", this, new Object[]{canvas, tile, Integer.valueOf(index)}) != null) {
            return;
        }
        // The index is drawn only in debug mode; the numbers follow the order of buildTileArray,
        // row by row.
        if (!debugEnabled) {
            return;
        }
        int left = tile.left;
        int top = tile.top;
        int tileScale = tile.scale;
        debugTextPaint.setColor(Color.RED);
        debugTextPaint.setTextSize(170);
        String indexStr = String.valueOf(index);
        debugTextPaint.getTextBounds(indexStr, 0, indexStr.length(), debugTextBounds);
        // Centres the text in the tile's image area: half of tileSize*scale, corrected by the text
        // bounds' centre.
        float x = left + tileSize * tileScale / 2 - debugTextBounds.centerX();
        float y = top + tileSize * tileScale / 2 - debugTextBounds.centerY();
        canvas.drawText(indexStr, x, y, debugTextPaint);
    }

    //Tile与当前可见区域相交且scale相同
    static boolean isSuitToDecode(DecodeInfo decodeInfoSnapshot, Tile tile) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isSuitToDecode", "(Lcom/alvabex/touchtileimageview/drawable/DecodeInfo;Lcom/alvabex/touchtileimageview/drawable/Tile;)Z", null, new Object[]{decodeInfoSnapshot, tile});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        int left = decodeInfoSnapshot.left;
        int top = decodeInfoSnapshot.top;
        int right = decodeInfoSnapshot.right;
        int bottom = decodeInfoSnapshot.bottom;
        int scale = decodeInfoSnapshot.scale;
        // The overlap tests are strict, so a tile that only touches the area's edge does not
        // count; e.g. a tile ending at x=512 does not overlap an area starting at 512.
        return tile.scale == scale && tile.right > left && tile.bottom > top &&
                tile.left < right && tile.top < bottom;
    }

    //生成覆盖区域的Tile数组
    private Tile[] buildTileArray(int left, int top, int right, int bottom, int scale) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("buildTileArray", "(IIIII)[Lcom/alvabex/touchtileimageview/drawable/Tile;", this, new Object[]{left, top, right, bottom, scale});
            if (result != null) {
                return (Tile[]) result.value;
            }
        }
        // One tile covers tileSize*scale image pixels per side, as the decode's inSampleSize
        // shrinks that region back to about tileSize pixels.
        int maxTileWidth = tileSize * scale;
        // The callers pass tile-aligned bounds, so the counts are exact; e.g. 512..2048 with a
        // step of 512 gives ceil(1536/512) = 3 columns. Equal bounds give an empty array.
        Tile[] tiles = new Tile[(int) Math.ceil((right - left) / (float) maxTileWidth) * (int) Math.ceil((bottom - top) / (float) maxTileWidth)];
        int tileIndex = 0;
        for (int y = top; y < bottom; y += maxTileWidth) {
            for (int x = left; x < right; x += maxTileWidth) {
                // Edge tiles may run past the image; decodeTile clamps them to the image bounds.
                tiles[tileIndex++] = Tile.obtain(x, y, x + maxTileWidth, y + maxTileWidth, scale, false);
            }
        }
        return tiles;
    }

    /**
     * Runs at the start of each draw and removes from both maps every tile that no longer overlaps
     * the current aligned area. Current-scale tiles also go when their scale differs, while
     * previous-scale tiles are judged only by position, since their scale is meant to differ.
     */
    private void recycleInvisibleOrDifferentScaleTiles(int left, int top, int right, int bottom, int scale) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("recycleInvisibleOrDifferentScaleTiles", "(IIIII)V", this, new Object[]{left, top, right, bottom, scale}) != null) {
            return;
        }
        if (visibleTileMap != null && visibleTileMap.tiles.size() > 0) {
            for (Iterator<Map.Entry<Tile, Bitmap>> iterator = visibleTileMap.tiles.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<Tile, Bitmap> entry = iterator.next();
                Tile tileKey = entry.getKey();
                Bitmap val = entry.getValue();
                // Uses the same strict overlap test as isSuitToDecode, with the scale check added.
                boolean applicable = tileKey.right > left && tileKey.bottom > top &&
                        tileKey.left < right && tileKey.top < bottom && tileKey.scale == scale;
                if (!applicable) {
                    recycleInvisibleTile(tileKey, val);
                    // Removing through the iterator keeps the loop valid while the map shrinks.
                    iterator.remove();
                }
            }
        }
        if (visibleDifferentScaleMap != null && visibleDifferentScaleMap.tiles.size() > 0) {
            for (Iterator<Map.Entry<Tile, Bitmap>> iterator = visibleDifferentScaleMap.tiles.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<Tile, Bitmap> entry = iterator.next();
                Tile tileKey = entry.getKey();
                Bitmap val = entry.getValue();
                // No scale test here: this map only holds tiles from a scale that is no longer
                // current.
                boolean applicable = tileKey.right > left && tileKey.bottom > top &&
                        tileKey.left < right && tileKey.top < bottom;
                if (!applicable) {
                    recycleVisibleDifferentScaleTiles(tileKey, val);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Queues up to 4 tiles at the current scale from four bands around the visible area, each band
     * using whatever quota the earlier ones left. If the band above queues 3, the left band may
     * add 1 and the right and bottom bands add none.
     */
    private void executePrefetch(int left, int top, int right, int bottom, int scale) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("executePrefetch", "(IIIII)V", this, new Object[]{left, top, right, bottom, scale}) != null) {
            return;
        }
        //上、左、右、下四个区域合计最多预加载4个
        int prefetchTileCount = 0;
        // The band above spans the full image width; the left and right bands run from the visible
        // top to the image bottom, and the band below covers only the visible columns, so the
        // bands do not overlap.
        prefetchTileCount += prefetch(0, 0, imageWidth, top, scale, 4 - prefetchTileCount);
        prefetchTileCount += prefetch(0, top, left, imageHeight, scale, 4 - prefetchTileCount);
        prefetchTileCount += prefetch(right, top, imageWidth, imageHeight, scale, 4 - prefetchTileCount);
        prefetch(left, bottom, right, imageHeight, scale, 4 - prefetchTileCount);
    }

    /**
     * A visible tile that went out of view is kept in the LRU cache when either the cache or
     * prefetch is on, and otherwise offered to the reuse pool.
     */
    private void recycleInvisibleTile(Tile tileKey, Bitmap tileVal) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("recycleInvisibleTile", "(Lcom/alvabex/touchtileimageview/drawable/Tile;Landroid/graphics/Bitmap;)V", this, new Object[]{tileKey, tileVal}) != null) {
            return;
        }
        if (useLruCache || usePrefetch) {
            //放入`lruCache`的是`tileKey`的拷贝
            lruCache.put(Tile.copy(tileKey), tileVal);
            // The cache holds a copy of the key, so the original can be released here without
            // leaving the cache with a freed key.
            Tile.release(tileKey);
        } else {
            recycleToInBitmapPool(tileKey, tileVal);
        }
    }

    /**
     * Tiles from a previous scale are never cached, only pooled or freed.
     */
    private void recycleVisibleDifferentScaleTiles(Tile tileKey, Bitmap tileVal) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("recycleVisibleDifferentScaleTiles", "(Lcom/alvabex/touchtileimageview/drawable/Tile;Landroid/graphics/Bitmap;)V", this, new Object[]{tileKey, tileVal}) != null) {
            return;
        }
        recycleToInBitmapPool(tileKey, tileVal);
    }

    /**
     * Chooses the tile side once as 256 times a factor from 1 to 4, based on a quarter of the
     * image's longer side and half of the view's longer side. On API 11 to 25 it may lower the
     * factor or switch to RGB_565 when free heap looks too small.
     */
    private void initTileSize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("initTileSize", "()V", this, new Object[0]) != null) {
            return;
        }
        // -1 marks "not chosen yet"; once set, the size never changes, because cached and pooled
        // bitmaps depend on it.
        if (tileSize != -1) {
            return;
        }
        float maxImageWidthHeight = Math.max(imageWidth, imageHeight);
        float maxViewWidthHeight = Math.max(viewRect.width(), viewRect.height());
        // E.g. a 4000x3000 image in a 1080x1920 view gives 1000 and 960; min/256 = 3.75 rounds to
        // 4, so tiles are 1024 pixels.
        maxImageWidthHeight /= 4;
        maxViewWidthHeight /= 2;
        //按REF_TILE_SIZE取整，scale限定在1到4之间
        int tileScaleValue = Math.min(Math.max(1, Math.round(Math.min(maxImageWidthHeight, maxViewWidthHeight) / REF_TILE_SIZE)), 4);
        if (tileScaleValue <= 0) {
            throw new IllegalArgumentException("tileScaleValue must > 0");
        }
        //内存不够时，减小Tile尺寸，仍不够则改用RGB_565
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            long currentFreeMemory = getFreeMemory();
            // Lowers the factor one step at a time while the estimate at 4 bytes per pixel is
            // above free memory, stopping at 1.
            while (currentFreeMemory < maxNeedMemory(REF_TILE_SIZE * tileScaleValue, 4)) {
                if (tileScaleValue - 1 < 1) {
                    break;
                }
                tileScaleValue--;
            }
            // Even factor 1 does not fit, so ARGB_8888 is changed to RGB_565, which halves the
            // bytes per pixel; any other config is kept.
            if (currentFreeMemory < maxNeedMemory(REF_TILE_SIZE * tileScaleValue, 4)) {
                log("current free memory " + currentFreeMemory / 1024 / 1024 +
                        " mb is < " + maxNeedMemory(REF_TILE_SIZE * tileScaleValue, 4) / 1024 / 1024 + " mb, use RGB_565 to decode");
                if (this.bitmapConfig == Bitmap.Config.ARGB_8888) {
                    this.bitmapConfig = Bitmap.Config.RGB_565;
                }
                // Only logged; decoding still goes ahead and relies on the OOM handling in
                // obtainBitmap and decodeTile.
                if (currentFreeMemory < maxNeedMemory(REF_TILE_SIZE * tileScaleValue, 2)) {
                    log("free memory is too small, even use RGB_565, will throw OOM");
                }
            }
            if (tileScaleValue <= 0) {
                throw new IllegalArgumentException("tileScaleValue must > 0");
            }
        }
        // Applied on every API level; the memory checks above only lower the factor.
        tileSize = REF_TILE_SIZE * tileScaleValue;
        log("Tile size " + tileSize);
    }


    //返回内存尺寸为byte
    private static long getFreeMemory() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getFreeMemory", "()J", null, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        Runtime runtime = Runtime.getRuntime();
        long allocatedMemory = runtime.totalMemory() - runtime.freeMemory();
        // Headroom: the most the heap may grow to, minus what is allocated now.
        return runtime.maxMemory() - allocatedMemory;
    }

    /**
     * Returns the cache capacity in tiles. It is 1 when neither caching nor prefetch is on,
     * because LruCache rejects a capacity of 0 or less.
     */
    private int computeLruCacheSize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("computeLruCacheSize", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (!useLruCache && !usePrefetch) {
            return 1;
        }
        // Prefetch can bring in tiles from anywhere in the image, so the capacity covers the whole
        // image. E.g. 4000x3000 with 1024-pixel tiles gives (4+1)*(3+1) = 20 tiles.
        if (usePrefetch) {
            float allImageWidth = getIntrinsicWidth();
            float allImageHeight = getIntrinsicHeight();
            // Rounding to the nearest whole count, plus one, allows for partly covered tiles at
            // the edges.
            return (Math.round(allImageWidth / tileSize) + 1) *
                    (Math.round(allImageHeight / tileSize) + 1);
        }
        //按两倍View范围计算
        float maxViewableImageWidth = Math.min(getIntrinsicWidth(), viewRect.width() * 2.0F);
        float maxViewableImageHeight = Math.min(getIntrinsicHeight(), viewRect.height() * 2.0F);
        return (Math.round(maxViewableImageWidth / tileSize) + 1) *
                (Math.round(maxViewableImageHeight / tileSize) + 1);
    }

    /**
     * Starts one long-lived decode task per decoder the first time it is called; the future list
     * doubles as the "already started" flag.
     */
    private void startDecodeTaskIfNeeded() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("startDecodeTaskIfNeeded", "()V", this, new Object[0]) != null) {
            return;
        }
        // recycle() sets the futures back to null, so a call after recycle would submit tasks
        // again; in that case each task returns at once because pendingDecoders is empty.
        if (decodeFutures != null) {
            return;
        }
        log("submit decode task");
        decodeFutures = new ArrayList<>();
        for (PictureRegionDecoder decoder : regionDecoders) {
            // The futures are kept so recycle() can cancel them with interruption.
            decodeFutures.add(decodeExecutor.submit(new TileDecodeTask(decoder)));
        }
    }

    /**
     * Produces the bitmap for one tile. A cached bitmap is returned if there is one; otherwise the
     * clamped region is decoded at inSampleSize = tile.scale, into a pooled bitmap when allowed. A
     * failed reuse decode is tried again without one, and null is returned if both fail.
     */
    Bitmap decodeTile(PictureRegionDecoder regionDecoder, Tile tile, Rect tileBounds, BitmapFactory.Options decodeOptions) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("decodeTile", "(Lcom/alvabex/touchtileimageview/drawable/PictureRegionDecoder;Lcom/alvabex/touchtileimageview/drawable/Tile;Landroid/graphics/Rect;Landroid/graphics/BitmapFactory$Options;)Landroid/graphics/Bitmap;", this, new Object[]{regionDecoder, tile, tileBounds, decodeOptions});
            if (result != null) {
                return (Bitmap) result.value;
            }
        }
        log("decode Tile " + tile.toString());
        if (lruCache != null) {
            // remove hands the bitmap to the caller; entryRemoved does not recycle on remove.
            // LruCache is synchronized, so calling it from a decode thread is allowed.
            Bitmap lruCacheBitmap = lruCache.remove(tile);
            if (lruCacheBitmap != null) {
                log("find tile from lrucache, return");
                return lruCacheBitmap;
            }
        }
        //右下角限定在原图范围内
        int imageTileRight = Math.min(imageWidth, tile.right);
        int imageTileBottom = Math.min(imageHeight, tile.bottom);
        tileBounds.set(tile.left, tile.top, imageTileRight, imageTileBottom);
        // The scale is a power of two from updateVisibleAreaIfNeeded, so a region of 256*scale
        // pixels decodes to about 256 pixels.
        decodeOptions.inSampleSize = tile.scale;
        decodeOptions.inPreferredConfig = bitmapConfig;
        boolean tryUseInBitmap = false;
        // Reset on every call because the options object is reused across tiles by the same task.
        decodeOptions.inMutable = false;
        decodeOptions.inBitmap = null;
        // Tile bounds span tileSize*scale image pixels, so only unclipped tiles at scale 1 pass
        // this test and get a reuse bitmap; edge tiles and tiles at coarser scales are always
        // decoded into new bitmaps.
        if (useInBitmap && tileBounds.width() == tileSize && tileBounds.height() == tileSize) {
            tryUseInBitmap = true;
            decodeOptions.inBitmap = obtainBitmap(tile, decodeOptions);
            if (decodeOptions.inBitmap != null) {
                decodeOptions.inMutable = true;
            }
        }
        Bitmap decodeImageFromCurrentTileRect = null;
        try {
            // An out-of-memory error is caught, so a failed decode leaves the result null instead
            // of killing the task.
            decodeImageFromCurrentTileRect = regionDecoder.decodeRegion(tileBounds, decodeOptions);
        } catch (OutOfMemoryError oom) {
            releaseCacheBecauseOfOOM();
        }
        if (decodeImageFromCurrentTileRect != null) {
            log("decode Tile success " + decodeImageFromCurrentTileRect.toString() + " tile " + tile.toString());
            //返回的Bitmap不是`inBitmap`时，回收`inBitmap`
            if (tryUseInBitmap) {
                // The decoder returned a different bitmap than the one it was given, so the unused
                // reuse bitmap is freed here; keeping it in the options would tie it to the next
                // decode.
                if (decodeOptions.inBitmap != null && decodeImageFromCurrentTileRect != decodeOptions.inBitmap) {
                    decodeOptions.inBitmap.recycle();
                    decodeOptions.inBitmap = null;
                }
            }
        } else {
            log("decode Tile failed  tile " + tile.toString());
            //如果用inbitmap没有解码成功，不用inBitmap再retry一次
            if (tryUseInBitmap) {
                log("decode Tile failed, retry without inBitmap  tile " + tile.toString());
                // The reuse bitmap is freed before the retry, and with inBitmap now null the retry
                // allocates a fresh bitmap.
                if (decodeOptions.inBitmap != null) {
                    decodeOptions.inBitmap.recycle();
                    decodeOptions.inBitmap = null;
                }
                try {
                    decodeImageFromCurrentTileRect = regionDecoder.decodeRegion(tileBounds, decodeOptions);
                } catch (OutOfMemoryError oom) {
                    releaseCacheBecauseOfOOM();
                }
                if (decodeImageFromCurrentTileRect != null) {
                    log("decode Tile failed, retry without inBitmap success " + decodeImageFromCurrentTileRect.toString() + " tile " + tile.toString());
                } else {
                    log("decode Tile failed, retry without inBitmap failed  tile " + tile.toString());
                }
            }
        }
        return decodeImageFromCurrentTileRect;
    }

    /**
     * Frees the reuse pool at once on the calling thread, then posts a main-thread pass that also
     * empties the previous-scale map and the LRU cache. That second pass clears the pool again,
     * because those two feed bitmaps back into it.
     */
    private void releaseCacheBecauseOfOOM() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("releaseCacheBecauseOfOOM", "()V", this, new Object[0]) != null) {
            return;
        }
        clearInBitmapReusePool();
        mainHandler.post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fix = __fixer_ly06__;
                if (fix != null && fix.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                log("releaseCacheBecauseOfOOM");
                // Order matters: both clears send bitmaps to the pool, and the pool clear after
                // them recycles what they sent.
                clearVisibleDifferentScaleTileMap();
                clearInvisibleSameScaleTileCache();
                clearInBitmapReusePool();
            }
        });
    }

    /**
     * Debug-only summary of every place tile bitmaps are held, with a heap estimate of 4 bytes per
     * pixel for a square tile.
     */
    private void logCurrentCacheSize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("logCurrentCacheSize", "()V", this, new Object[0]) != null) {
            return;
        }
        if (!debugEnabled) {
            return;
        }
        // Needs visibleTileMap set, which updateVisibleAreaIfNeeded does before the first draw.
        int visibleTileSize = visibleTileMap.tiles.size();
        int invisibleSameScaleTileSize = 0;
        if (visibleDifferentScaleMap != null) {
            invisibleSameScaleTileSize = visibleDifferentScaleMap.tiles.size();
        }
        int invisibleDifferentScaleTileSize = 0;
        if (lruCache != null) {
            invisibleDifferentScaleTileSize = lruCache.size();
        }
        int inBitmapSize = inBitmapPool.size();
        int total = visibleTileSize + invisibleSameScaleTileSize + invisibleDifferentScaleTileSize + inBitmapSize;
        // E.g. 20 tiles of 1024 pixels give 20*1024*1024*4/1024/1024 = 80 MB.
        int totalMb = total * tileSize * tileSize * 4 / 1024 / 1024;
        StringBuilder dumpInfo = new StringBuilder();
        dumpInfo.append("current tile count");
        dumpInfo.append(" visible ").append(visibleTileSize);
        dumpInfo.append(" visibleDifferentScaleTileCount ").append(invisibleSameScaleTileSize);
        dumpInfo.append(" lruCache ").append(invisibleDifferentScaleTileSize);
        dumpInfo.append(" inBitmap pool ").append(inBitmapSize);
        dumpInfo.append(" total ").append(total);
        dumpInfo.append(" heap ").append(totalMb).append(" mb");
        log(dumpInfo.toString());
    }

    /**
     * Only the hook call runs here; the message is not written anywhere.
     */
    void log(String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("log", "(Ljava/lang/String;)V", this, new Object[]{msg}) != null) {
            return;
        }
        //不输出日志
    }

    //=========override methods begin for outer=========
    // Debug
    public void setDebug(boolean debug) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDebug", "(Z)V", this, new Object[]{Boolean.valueOf(debug)}) != null) {
            return;
        }
        // Redraws at once so debug overlays appear or vanish without waiting for another change.
        this.debugEnabled = debug;
        invalidateSelf();
    }

    //根据当前矩阵更新可见区域和scale
    public void updateVisibleAreaIfNeeded(Matrix animationDrawableBaseMatrix, Matrix animationMatrix, RectF viewableImageContainer, RectF availableViewableImageContainer) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("updateVisibleAreaIfNeeded", "(Landroid/graphics/Matrix;Landroid/graphics/Matrix;Landroid/graphics/RectF;Landroid/graphics/RectF;)V", this, new Object[]{animationDrawableBaseMatrix, animationMatrix, viewableImageContainer, availableViewableImageContainer}) != null) {
            return;
        }
        // Builds the full image-to-view transform: upright rotation first, then the drawable's
        // base matrix, then the animation matrix.
        tempMatrix.set(baseMatrix);
        tempMatrix.postConcat(animationDrawableBaseMatrix);
        tempMatrix.postConcat(animationMatrix);
        //通过逆矩阵把可见区域映射回原图坐标
        tempMatrix.invert(inverseMatrix);
        // When a second, available container is given, only the part of the view inside both
        // containers counts as visible.
        if (availableViewableImageContainer != null) {
            // A copy is made because intersect changes the rectangle it is called on.
            RectF imageViewContainerCopy = new RectF(viewableImageContainer);
            if (imageViewContainerCopy.intersect(availableViewableImageContainer)) {
                inverseMatrix.mapRect(visibleImageRect, imageViewContainerCopy);
            } else {
                // No overlap: an empty rectangle gives an empty tile area, so buildTileArray
                // returns no tiles and nothing is queued.
                visibleImageRect.set(0, 0, 0, 0);
            }
        } else {
            inverseMatrix.mapRect(visibleImageRect, viewableImageContainer);
        }
        // The scale is measured without baseMatrix, so a rotation does not change the chosen
        // sample scale.
        tempMatrix.set(animationDrawableBaseMatrix);
        tempMatrix.postConcat(animationMatrix);
        float scale = MatrixScale.getScale(tempMatrix);
        //缩小显示时，按2的倍数加大采样率
        int needTileLoadScale = 1;
        // Doubles the sample scale until 0.5/scaleStep drops below the display scale. E.g. 0.3
        // gives 2, 0.2 gives 4, and 0.5 gives 2, while any display scale of 1 or more keeps 1.
        if (scale < 1.0F) {
            while (0.5F / needTileLoadScale >= scale) {
                needTileLoadScale *= 2;
            }
        }
        // Image pixels per tile side at the chosen sample scale.
        int maxTileWidth = tileSize * needTileLoadScale;
        //限定到原图的范围
        float imageLeft = Math.min(Math.max(0, visibleImageRect.left), imageWidth);
        float imageTop = Math.min(Math.max(0, visibleImageRect.top), imageHeight);
        float imageRight = Math.max(Math.min(imageWidth, visibleImageRect.right), 0);
        float imageBottom = Math.max(Math.min(imageHeight, visibleImageRect.bottom), 0);
        //按Tile尺寸对齐
        int mainLeft = (int) (Math.floor(imageLeft / (float) maxTileWidth) * maxTileWidth);
        // Floor on the top-left edges and ceil on the bottom-right edges widen the area to whole
        // tiles. E.g. with a 512 step, 700..1900 becomes 512..2048.
        int mainTop = (int) (Math.floor(imageTop / (float) maxTileWidth) * maxTileWidth);
        int mainRight = (int) (Math.ceil(imageRight / (float) maxTileWidth) * maxTileWidth);
        int mainBottom = (int) (Math.ceil(imageBottom / (float) maxTileWidth) * maxTileWidth);
        // A new DecodeInfo is published only when the aligned area or scale really changed, so
        // decode threads comparing against it see a stable object.
        DecodeInfo decodeInfo = decodeInfoRef.get();
        if (decodeInfo == null || decodeInfo.left != mainLeft || decodeInfo.top != mainTop
                || decodeInfo.right != mainRight || decodeInfo.bottom != mainBottom
                || decodeInfo.scale != needTileLoadScale) {
            // A scale change keeps the old scale's visible tiles as a fallback for drawing, after
            // freeing the fallback set before them, so at most one previous scale is kept.
            if (decodeInfo == null || decodeInfo.scale != needTileLoadScale) {
                //保存上一级别的`visibleTileMap`为`visibleDifferentScaleMap`
                clearVisibleDifferentScaleTileMap();
                // On the first call both maps are still null, so there is no fallback yet.
                visibleDifferentScaleMap = visibleTileMap;
                visibleTileMap = new TileMap(needTileLoadScale);
            }
            // A new object is published rather than changing the old one, so a snapshot read on a
            // decode thread stays consistent.
            decodeInfoRef.set(new DecodeInfo(mainLeft, mainTop, mainRight, mainBottom, needTileLoadScale));
        }
        // The cache is created on the first call and resized whenever the view container changes,
        // since its capacity depends on the view size.
        if (!viewRect.equals(viewableImageContainer)) {
            viewRect.set(viewableImageContainer);
            if (lruCache == null) {
                lruCache = new TileLruCache(computeLruCacheSize());
            } else {
                //ImageView可见矩形变化时，调整缓存大小
                lruCache.resize(computeLruCacheSize());
            }
        }
        // Runs after viewRect is set, because the tile size depends on the view size; it then has
        // no effect on later calls.
        initTileSize();
        startDecodeTaskIfNeeded();
    }

    /**
     * Keeps a bitmap for reuse only if reuse is on, the bitmap is mutable and it is exactly
     * tileSize square; otherwise, or when the pool refuses it, the bitmap is recycled. The tile
     * key is released in every case.
     */
    void recycleToInBitmapPool(Tile tile, Bitmap bitmap) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("recycleToInBitmapPool", "(Lcom/alvabex/touchtileimageview/drawable/Tile;Landroid/graphics/Bitmap;)V", this, new Object[]{tile, bitmap}) != null) {
            return;
        }
        // Pooled bitmaps are later decoded into for full tiles of tileSize, so any other size
        // would not fit.
        if (!useInBitmap || !bitmap.isMutable() || bitmap.getWidth() != tileSize ||
                bitmap.getHeight() != tileSize) {
            bitmap.recycle();
        } else {
            log("inBitmap try to recycle invisible Bitmap to pool " + bitmap.toString() + " tile " + tile.toString());
            if (!inBitmapPool.release(bitmap)) {
                //复用池已满，直接回收
                log("inBitmap recycle invisible Bitmap to pool fail, call Bitmap recycle");
                bitmap.recycle();
            } else {
                log("inBitmap recycle invisible Bitmap to pool success " + bitmap.toString() + " tile " + tile.toString());
            }
        }
        // Releasing the key here means callers must not use the tile afterwards.
        Tile.release(tile);
    }

    /**
     * evictAll calls entryRemoved with evicted set, so the cached bitmaps go to the reuse pool or
     * are freed, not dropped.
     */
    void clearInvisibleSameScaleTileCache() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("clearInvisibleSameScaleTileCache", "()V", this, new Object[0]) != null) {
            return;
        }
        log("clearInvisibleSameScaleTileCache");
        if (lruCache != null) {
            lruCache.evictAll();
        }
    }

    /**
     * Drains the pool one bitmap at a time and recycles each one until acquire returns null.
     */
    void clearInBitmapReusePool() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("clearInBitmapReusePool", "()V", this, new Object[0]) != null) {
            return;
        }
        log("clearInBitmapReusePool");
        while (true) {
            Bitmap inBitmap = inBitmapPool.acquire();
            if (inBitmap != null) {
                inBitmap.recycle();
            } else {
                break;
            }
        }
    }

    /**
     * Called from a decode thread for a bitmap that is no longer in view: tiles at the current
     * scale are cached when caching or prefetch is on, and anything else goes to the pool.
     */
    void recycleTileAndBitmap(Tile tile, Bitmap bitmap) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("recycleTileAndBitmap", "(Lcom/alvabex/touchtileimageview/drawable/Tile;Landroid/graphics/Bitmap;)V", this, new Object[]{tile, bitmap}) != null) {
            return;
        }
        // Reads the latest published scale, not the snapshot taken before the decode.
        int lastTileScale = decodeInfoRef.get().scale;
        if (tile.scale != lastTileScale ||
                !useLruCache && !usePrefetch) {
            recycleToInBitmapPool(tile, bitmap);
            return;
        }
        //放入`lruCache`的是`tile`的拷贝
        lruCache.put(Tile.copy(tile), bitmap);
        // The cache keeps a copy of the key, so the original is released here.
        Tile.release(tile);
    }

    /**
     * Gives every previous-scale bitmap to the pool or frees it, then drops the map; the next
     * scale change or OOM pass starts from nothing.
     */
    void clearVisibleDifferentScaleTileMap() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("clearVisibleDifferentScaleTileMap", "()V", this, new Object[0]) != null) {
            return;
        }
        log("clearVisibleDifferentScaleTileMap");
        if (visibleDifferentScaleMap != null) {
            // Index access works through the map's keyAt/valueAt; the map itself is thrown away
            // after the loop, so its entries are not removed one by one.
            for (int i = 0; i < visibleDifferentScaleMap.tiles.size(); i++) {
                Tile tile = visibleDifferentScaleMap.tiles.keyAt(i);
                Bitmap bitmap = visibleDifferentScaleMap.tiles.valueAt(i);
                recycleToInBitmapPool(tile, bitmap);
            }
            visibleDifferentScaleMap = null;
        }
    }

    /**
     * Setting the same value again does nothing; turning reuse off empties the pool at once, since
     * pooled bitmaps would never be used again.
     */
    public void setUseInBitmap(boolean useInBitmap) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setUseInBitmap", "(Z)V", this, new Object[]{Boolean.valueOf(useInBitmap)}) != null) {
            return;
        }
        if (this.useInBitmap == useInBitmap) {
            return;
        }
        this.useInBitmap = useInBitmap;
        if (!this.useInBitmap) {
            clearInBitmapReusePool();
        }
    }

    /**
     * Capacity depends on this flag, so an existing cache is resized; shrinking evicts tiles
     * through entryRemoved into the pool.
     */
    public void setUseLruCache(boolean useLruCache) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setUseLruCache", "(Z)V", this, new Object[]{Boolean.valueOf(useLruCache)}) != null) {
            return;
        }
        if (this.useLruCache == useLruCache) {
            return;
        }
        this.useLruCache = useLruCache;
        // No cache exists before the first updateVisibleAreaIfNeeded, which sizes it from the
        // flags at that time.
        if (lruCache != null) {
            lruCache.resize(computeLruCacheSize());
        }
    }

    /**
     * Prefetch sizes the cache for the whole image, so switching it on or off resizes an existing
     * cache.
     */
    public void setUsePrefetch(boolean usePrefetch) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setUsePrefetch", "(Z)V", this, new Object[]{Boolean.valueOf(usePrefetch)}) != null) {
            return;
        }
        if (this.usePrefetch == usePrefetch) {
            return;
        }
        this.usePrefetch = usePrefetch;
        if (lruCache != null) {
            lruCache.resize(computeLruCacheSize());
        }
    }

    //=========override methods begin for system=========
    @SuppressWarnings("ConstantConditions")
    @Override
    public void draw(Canvas canvas) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("draw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) != null) {
            return;
        }
        log("draw");
        // Tiles are kept in unrotated image coordinates; applying baseMatrix to the canvas draws
        // them upright.
        if (rotated) {
            canvas.save();
            canvas.concat(baseMatrix);
        }
        if (debugEnabled) {
            canvas.drawRect(0, 0, imageWidth, imageHeight, debugBackgroundPaint);
        }
        // Needs updateVisibleAreaIfNeeded to have run first; that call publishes this info and
        // also creates visibleTileMap and lruCache, which draw uses without null checks.
        DecodeInfo decodeInfoSnapshot = decodeInfoRef.get();
        int scale = decodeInfoSnapshot.scale;
        int left = decodeInfoSnapshot.left;
        int top = decodeInfoSnapshot.top;
        int right = decodeInfoSnapshot.right;
        int bottom = decodeInfoSnapshot.bottom;
        // Records when this scale was first drawn, for the debug fill timing.
        if (debugEnabled) {
            timeCostTracker.putStartTimestamp(scale, System.currentTimeMillis());
        }
        // Clears tiles that left the area before the grid is walked, so the maps only hold what
        // may still be drawn.
        recycleInvisibleOrDifferentScaleTiles(left, top, right, bottom, scale);
        Map<Tile, Bitmap> reuseDecodedTileMap = visibleTileMap.tiles;
        // The keys are temporary and released at the end of each loop step; copies are made for
        // anything stored.
        Tile[] linearTileKeyArray = buildTileArray(left, top, right, bottom, scale);
        // Counts down per missing tile that is not already being decoded; because the test is >=
        // 0, up to 5 tiles are queued per draw. Staying at 4 means every tile was drawn or was
        // already in flight.
        int maxPrefetch = 4;
        int invisibleSameScaleTileHit = 0;
        for (int i = 0; i < linearTileKeyArray.length; i++) {
            Tile tileKey = linearTileKeyArray[i];
            int tileLeft = tileKey.left;
            int tileTop = tileKey.top;
            int tileRight = tileKey.right;
            int tileBottom = tileKey.bottom;
            // Looks in the visible map first, then takes the tile out of the LRU cache and moves
            // it into the visible map under a copied key.
            Bitmap tile = reuseDecodedTileMap.get(tileKey);
            if (tile == null) {
                tile = lruCache.remove(tileKey);
                if (tile != null) {
                    reuseDecodedTileMap.put(Tile.copy(tileKey), tile);
                    log("reuse LruCache bitmap, put to TileMap");
                }
            }
            if (tile != null) {
                tileMatrix.reset();
                // The translate is applied after the scale, so a 256-pixel bitmap at scale 2
                // placed at (512, 0) covers image pixels 512..1024.
                tileMatrix.postTranslate(tileKey.left, tileKey.top);
                tileMatrix.preScale(tileKey.scale, tileKey.scale);
                canvas.drawBitmap(tile, tileMatrix, bitmapPaint);
            } else {
                // While this tile is missing, any previous-scale tiles under it are drawn clipped
                // to its bounds, so zooming does not show gaps.
                invisibleSameScaleTileHit += tryDrawVisibleDifferentScaleTiles(canvas, tileLeft, tileTop, tileRight, tileBottom, scale);
                // Tiles in decodingTiles are skipped so one tile is not decoded twice; the quota
                // is still used up while disappearing, even though nothing is queued.
                if (maxPrefetch >= 0 && !decodingTiles.contains(tileKey)) {
                    if (disappearing) {
                        //动画期间，`TouchBaseImageView`将要消失，不进行解码
                        log("TouchBaseImageView is in disappear animation, skip add Tile to queue");
                    } else {
                        //当前Tile没有Bitmap，加入解码队列
                        tileQueue.add(Tile.obtain(tileLeft, tileTop, tileRight, tileBottom, scale, false));
                        log("add Tile to queue for fill visible area, current size " + tileQueue.size());
                    }
                    maxPrefetch--;
                }
                // Debug outline of each missing tile, drawn in the same scaled tile space as the
                // bitmaps.
                if (debugEnabled) {
                    tileMatrix.reset();
                    tileMatrix.postTranslate(tileLeft, tileTop);
                    tileMatrix.preScale(scale, scale);
                    tileRect.set(0, 0, tileRight - tileLeft, tileBottom - tileTop);
                    canvas.save();
                    canvas.concat(tileMatrix);
                    canvas.drawRect(tileRect, tileBorderPaint);
                    canvas.restore();
                }
            }
            drawDebugTileIndex(canvas, tileKey, i);
            // Released after its last use, including by drawDebugTileIndex above.
            Tile.release(tileKey);
        }
        log("reuse " + invisibleSameScaleTileHit + " previous tiles to fill visible area");
        // Nothing new was queued, so the previous-scale fallback is freed and, with prefetch on,
        // the tiles around the view are queued.
        if (maxPrefetch == 4) {
            //可见区域已全部填充，清除不同级别的TileMap
            clearVisibleDifferentScaleTileMap();
        }
        if (maxPrefetch == 4) {
            //可见区域已全部填充，预加载周围的Tile
            if (usePrefetch) {
                executePrefetch(left, top, right, bottom, scale);
            }
        }
        if (rotated) {
            canvas.restore();
        }
        // Ends the debug timing for this scale on the first draw that queued nothing.
        if (maxPrefetch == 4 && debugEnabled) {
            timeCostTracker.putEndTimestamp(scale, System.currentTimeMillis());
            timeCostTracker.logTimeCost();
        }
        // Returns at once unless debug is on.
        logCurrentCacheSize();
    }

    /**
     * A 90 or 270 degree turn swaps the sides; e.g. a 4000x3000 image at 90 degrees reports 3000
     * wide and 4000 high.
     */
    @Override
    public int getIntrinsicWidth() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getIntrinsicWidth", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return rotation == 0 || rotation == 180 ? imageWidth : imageHeight;
    }

    @Override
    public int getIntrinsicHeight() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getIntrinsicHeight", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return rotation == 0 || rotation == 180 ? imageHeight : imageWidth;
    }

    @Override
    public void setAlpha(int alpha) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setAlpha", "(I)V", this, new Object[]{Integer.valueOf(alpha)}) != null) {
            return;
        }
        // Redraws only when the alpha really changes.
        if (alpha != bitmapPaint.getAlpha()) {
            bitmapPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAlpha", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return bitmapPaint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setColorFilter", "(Landroid/graphics/ColorFilter;)V", this, new Object[]{colorFilter}) != null) {
            return;
        }
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }


    @Override
    public int getOpacity() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getOpacity", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        // Tiles may be missing or translucent, so no opacity is promised.
        return PixelFormat.UNKNOWN;
    }

    /**
     * Set by startDecodeTaskIfNeeded and cleared by recycle(); null means the decode tasks are not
     * running.
     */
    private List<Future<?>> decodeFutures;

    /**
     * Tears down in order: it raises the flag that decode threads check, interrupts the tasks,
     * recycles decoders whose tasks never started, frees visible bitmaps outright, and then
     * empties the fallback map, the LRU cache and the pool.
     */
    public void recycle() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("recycle", "()V", this, new Object[0]) != null) {
            return;
        }
        // Set first, so any decode that finishes after this point frees its own bitmap instead of
        // handing it over.
        recycled = true;
        if (decodeFutures != null) {
            for (Future<?> future : decodeFutures) {
                // Interrupting ends a task waiting in take(); a task in the middle of a decode
                // finishes it and then recycles its own decoder.
                future.cancel(true);
            }
            decodeFutures = null;
        }
        // Holding the list's lock keeps a task from taking a decoder while it is being recycled
        // here.
        synchronized (pendingDecoders) {
            for (PictureRegionDecoder decoder : pendingDecoders) {
                decoder.recycle();
            }
            pendingDecoders.clear();
        }
        if (visibleTileMap != null) {
            for (int i = 0; i < visibleTileMap.tiles.size(); i++) {
                Tile tileKey = visibleTileMap.tiles.keyAt(i);
                Bitmap bitmap = visibleTileMap.tiles.valueAt(i);
                Tile.release(tileKey);
                // Visible bitmaps are recycled directly instead of pooled, because the pool is
                // emptied below anyway.
                bitmap.recycle();
            }
            visibleTileMap = null;
        }
        // The map and cache clears send bitmaps to the pool, so the pool is cleared last and
        // recycles them too.
        clearVisibleDifferentScaleTileMap();
        clearInvisibleSameScaleTileCache();
        clearInBitmapReusePool();
    }

    /**
     * Sets a flag that the decode loop and draw both read: queued tiles are skipped and draw
     * queues nothing new, while tiles already held still draw.
     */
    public void prepareToDisappear() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("prepareToDisappear", "()V", this, new Object[0]) != null) {
            return;
        }
        disappearing = true;
    }
}
