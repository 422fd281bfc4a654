package com.alvabex.base.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import jdk.security.jarsigner.JarSigner;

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

    @Test
    public void aPatchSignedWithTheAppsKeyIsPreparedWithItsDirectoryEntries() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = Files.createTempDirectory("patch").toFile();
        File keyStore = new File(dir, "key.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "RSA", "-alias", "app", "-dname", "CN=app", "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", "secret", "-keypass", "secret")
                .inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            store.load(in, "secret".toCharArray());
        }
        X509Certificate cert = (X509Certificate) store.getCertificate("app");
        // The app is signed with that key.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature(cert.getEncoded())};

        // A patch packed as jar tools pack it: a directory entry, then the dex and its config.
        File unsigned = new File(dir, "unsigned.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(unsigned))) {
            zip.putNextEntry(new ZipEntry("META-INF/"));
            zip.putNextEntry(new ZipEntry("patch.dex"));
            zip.write(new byte[]{'d', 'e', 'x'});
            zip.putNextEntry(new ZipEntry("configure.json"));
            zip.write(("{\"patchVersion\": 11201, \"minSupportVersion\": 112, \"maxSupportVersion\": 112,"
                    + " \"patchClasses\": {\"com.alvabex.base.helper.PatchManager\": \"a.Fixer\"}}").getBytes(StandardCharsets.UTF_8));
        }
        File patch = new File(dir, "11201.patch");
        try (ZipFile in = new ZipFile(unsigned); FileOutputStream out = new FileOutputStream(patch)) {
            new JarSigner.Builder((PrivateKey) store.getKey("app", "secret".toCharArray()),
                    CertificateFactory.getInstance("X.509").generateCertPath(Collections.singletonList(cert)))
                    .build().sign(in, out);
        }

        com.veldavia.builddependencies.fixer.PatchManager.verifyAndPreparePatch(context, patch, 112, context.getPackageName());
        assertEquals(Integer.valueOf(11201), com.veldavia.builddependencies.fixer.PatchManager.getInstalledPatchVersion(context));
    }
}
