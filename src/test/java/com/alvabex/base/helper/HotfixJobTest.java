package com.alvabex.base.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import localserver.ServerTest;
import localserver.handlers.FileEndpoint;

/**
 * Hot patches: the patch config server lists a patch for this build, the patch is downloaded and
 * its md5 checked, and a patch not signed with the app's certificate is never applied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HotfixJobTest extends ServerTest {
    @Test
    public void aListedPatchIsDownloadedButAnUnsignedOneIsNotApplied() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PatchManager.init(context, 112, context.getPackageName());
        // What HotfixConfigTask does in the feed startup graph: fetch the patch config now.
        com.bytedance.frameworks.a.a(true);

        File patch = new File(PatchManager.getPatchDownloadDir(context), "11201.patch");
        byte[] expected = FileEndpoint.content("patch-11201.patch");
        long deadline = System.currentTimeMillis() + 20_000;
        while (!(patch.isFile() && patch.length() == expected.length) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue("the listed patch is downloaded", patch.isFile());
        assertArrayEquals(expected, Files.readAllBytes(patch.toPath()));
        Thread.sleep(500);
        assertNull("an unsigned patch is not applied", com.veldavia.builddependencies.fixer.PatchManager.getAppliedVersion());
        assertNull(com.veldavia.builddependencies.fixer.PatchManager.getInstalledPatchVersion(context));
    }
}
