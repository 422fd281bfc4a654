package com.bytedance.crash.anr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.crash.constants.FilePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ANRManagerTest {
    /**
     * A main thread that hasn't run the watchdog's tick by the next check is reported once, with
     * the analysis callbacks' results; once it runs again the watchdog starts over.
     */
    @Test
    public void blockedMainThreadIsReportedOncePerBlocking() {
        Context context = RuntimeEnvironment.getApplication();
        final List<CrashType> told = new ArrayList<>();
        Npth.registerCrashCallback((type, log, thread) -> told.add(type), CrashType.ANR);
        ANRManager manager = new ANRManager(context);
        final List<String> reasons = new ArrayList<>();
        manager.addAnrDataCallback(new AnrDataCallback() {
            @Override
            public void onFindReason(String name, AnrAnalyzeResult result) {
                reasons.add(name);
                result.addCustomResult("page", "feed");
            }
        });
        File dir = new File(context.getFilesDir(), FilePath.EXTERNAL_FILE_LOG_DIR);
        int before = dir.exists() ? dir.list().length : 0;

        manager.startCheck();
        manager.startCheck();
        manager.startCheck();
        assertEquals(1, told.size());
        assertEquals(1, reasons.size());
        assertEquals(before + 1, dir.list().length);

        shadowOf(Looper.getMainLooper()).idle();
        manager.startCheck();
        shadowOf(Looper.getMainLooper()).idle();
        manager.startCheck();
        assertEquals(1, told.size());
    }
}
