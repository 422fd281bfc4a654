/*
 * Encodes a bitmap as JPEG bytes that fit within a kilobyte budget, first lowering the quality and
 * then shrinking the pixels. The single static method first lets an installed fixer supply the
 * whole result. Otherwise it works on one byte stream and resets it before each new encoding, so
 * only the latest attempt is measured. Failures are passed to Logger2.throwException, which
 * rethrows only in debug mode, and otherwise yield null.
 */
package com.bytedance.ug.sdk.share.impl.support;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapCompressor {

    private static volatile IFixer __fixer_ly06__;

    /**
     * 将Bitmap 转换成字节数组，并进行压缩
     *
     * @param kb     允许图片最大为多少k
     */
    public static byte[] compressBitmapToByteArray(Bitmap bitmap, int kb) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("compressBitmapToByteArray", "(Landroid/graphics/Bitmap;I)[B", null, new Object[]{bitmap, Integer.valueOf(kb)});
            if (fix != null) {
                return (byte[]) fix.value;
            }
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // Quality for the stepwise loop; it is lowered before each encoding, so the first quality
        // tried there is 90, not 100.
        int i = 100;
        ByteArrayOutputStream outPut = null;
        try {
            outPut = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);

            // 如果图片还是大于kb，继续压缩
            if (outPut.toByteArray().length > kb * 1024) {
                // 重置pos
                outPut.reset();

                // 质量压缩方法，这里50表示压缩质量，把压缩后的数据放到outPut中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outPut);

                // 质量压缩可压缩至不大于kb
                if (outPut.toByteArray().length <= kb * 1024) {
                    // 从较高质量开始循环压缩，大于kb则继续压缩
                    do {
                        // 重置outPut，并把质量缩小10
                        outPut.reset();
                        i -= 10;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, i, outPut);
                    } while (outPut.toByteArray().length > kb * 1024);
                    // 成功压缩至小于kb
                    return outPut.toByteArray();
                } else {
                    // 质量压缩无法压缩至小于kb，使用尺寸压缩法
                    float scale = (float) Math.sqrt(((float) (kb * 1024)) / outPut.toByteArray().length);

                    // The scale is the square root of the size ratio because width and height both
                    // shrink by it: with a 100 kb limit (102400 bytes) and 409600 bytes at quality
                    // 50, the ratio 0.25 gives a scale of 0.5, which keeps a quarter of the
                    // pixels.
                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale);
                    Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    outPut.reset();
                    // 质量压缩方法，这里50表示压缩质量，把压缩后的数据存放到outPut中
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outPut);

                    // 循环判断如果压缩后图片是否大于kb,大于继续压缩
                    while (outPut.toByteArray().length > kb * 1024) {
                        // Each further pass shrinks the previous result by another 10 percent per
                        // side, keeping quality at 50, until the bytes fit.
                        matrix.setScale(0.9f, 0.9f);
                        resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0,
                                resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);
                        outPut.reset();
                        // 质量压缩方法，这里50表示压缩质量，把压缩后的数据存放到outPut中
                        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outPut);
                    }
                    return outPut.toByteArray();
                }
            } else {
                // 如果图片小于最大值，直接返回
                return outPut.toByteArray();
            }
        } catch (Exception e) {
            // Reached on any encoding or scaling error; the method falls through to the null
            // return unless debug mode turns the error into a thrown RuntimeException.
            Logger2.throwException(e);
        } finally {
            if (outPut != null) {
                try {
                    outPut.close();
                } catch (IOException e) {
                    Logger2.error(e.toString());
                }
            }
        }
        return null;
    }
}
