package com.alvabex.jupiter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.mira.plugin.Plugin;

import org.junit.Test;

/**
 * The plugin fallback of the app's class lookup: a plugin owns the classes of its package and of
 * its extra packages, at a package boundary.
 */
public class ClassLoaderHelperRulesTest {
    @Test
    public void aPluginOwnsItsPackageAtThePackageBoundary() {
        Plugin plugin = new Plugin("com.a.b", 1);
        assertTrue(ClassLoaderHelper.needLoadPlugin(plugin, "com.a.b.X"));
        assertTrue(ClassLoaderHelper.needLoadPlugin(plugin, "com.a.b.c.Y"));
        assertFalse(ClassLoaderHelper.needLoadPlugin(plugin, "com.a.bc.X"));
        assertFalse(ClassLoaderHelper.needLoadPlugin(null, "com.a.b.X"));
    }

    @Test
    public void extraPackagesGetTheSameBoundaryWithOrWithoutADot() {
        Plugin plugin = new Plugin("com.a.b", 1);
        plugin.mExtraPackages.add("org.x");
        plugin.mExtraPackages.add("org.y.");
        assertTrue(ClassLoaderHelper.needLoadPlugin(plugin, "org.x.Z"));
        assertFalse(ClassLoaderHelper.needLoadPlugin(plugin, "org.xy.Z"));
        assertTrue(ClassLoaderHelper.needLoadPlugin(plugin, "org.y.Z"));
    }
}
