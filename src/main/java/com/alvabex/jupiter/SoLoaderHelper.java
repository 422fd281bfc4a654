/*
 * Initializes SoLoader and persists a one-byte state to a file. A non-zero write runs at once and
 * sets state to STATE_DONE. A zero write is queued on a ThreadPlus task and dropped if state is
 * already STATE_DONE. Both writes hold the class lock, so a queued zero never lands after a
 * non-zero write.
 */
package com.alvabex.jupiter;

import android.content.Context;

import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.facebook.soloader.SoLoader;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SoLoaderHelper {
    private static volatile IFixer __fixer_ly06__;
    private static final byte STATE_DONE = 1;
    private static final byte STATE_INIT = 0;
    /**
     * This only ever moves from STATE_INIT to STATE_DONE; it is volatile so the unlocked check in
     * writeState sees the latest value.
     */
    public static volatile byte state = STATE_INIT;

    public static void initSoLoader(Context context, int flags) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("init", "(Landroid/content/Context;I)V", null, new Object[]{context, Integer.valueOf(flags)}) != null) {
            return;
        }
        try {
            // A flags value of 0 becomes 2 before SoLoader.init; an IOException from init is
            // swallowed and the method returns normally.
            if (flags == 0) {
                flags = 2;
            }
            SoLoader.init(context, flags);
        } catch (IOException unused) {
        }
    }

    public static void writeState(final File file, final byte value) throws IOException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("writeState", "(Ljava/io/File;B)V", null, new Object[]{file, Byte.valueOf(value)}) != null) {
            return;
        }
        if (value != STATE_INIT) {
            synchronized (SoLoaderHelper.class) {
                state = STATE_DONE;
                writeStateSync(file, value);
            }
        } else if (state != STATE_DONE) {
            ThreadPlus.submitRunnable(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        synchronized (SoLoaderHelper.class) {
                            if (SoLoaderHelper.state != SoLoaderHelper.STATE_DONE) {
                                try {
                                    SoLoaderHelper.writeStateSync(file, value);
                                } catch (IOException unused) {
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    public static void writeStateSync(File file, byte value) throws IOException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("writeStateBack", "(Ljava/io/File;B)V", null, new Object[]{file, Byte.valueOf(value)}) == null) {
            // Writes the byte at offset 0, truncates the file to that one byte and syncs the
            // descriptor before try-with-resources closes it.
            try (RandomAccessFile accessFile = new RandomAccessFile(file, "rw")) {
                accessFile.seek(0);
                accessFile.write(value);
                accessFile.setLength(accessFile.getFilePointer());
                accessFile.getFD().sync();
            }
        }
    }
}
