package com.alvabex.landscape.profile;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alvabex.landscape.profile.specific.cache.CacheItemFactory;
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.ArrowItem;
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem;
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem2;
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.ToggleItem;
import com.alvabex.landscape.profile.specific.userhome.setting.tab.SettingTabAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Rules the settings list rests on: the cache size its clear-cache row shows (unknown, KB below a
 * megabyte, MB from one), and the log-out section going in just before the version row and out
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingRulesTest {
    @Test
    public void cacheSizeText() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(" - ", CacheItemFactory.genCacheSize(context, -1));
        assertEquals("0KB", CacheItemFactory.genCacheSize(context, 1023));
        assertEquals("2.00KB", CacheItemFactory.genCacheSize(context, 2048));
        assertEquals("1.00MB", CacheItemFactory.genCacheSize(context, 1048576));
        assertEquals("1.50MB", CacheItemFactory.genCacheSize(context, 1572864));
    }

    @Test
    public void logOutSectionGoesBeforeTheVersionRow() {
        SettingItem version = new ArrowItem();
        SettingTabAdapter adapter = new SettingTabAdapter(new ArrayList<>(Arrays.asList(
                row("Notifications"), row("About"), version)));
        assertEquals(2, adapter.findReleaseItemIndex());
        ArrayList<SettingItem> logOut = new ArrayList<>(Arrays.asList(new ToggleItem(), row("Log out")));
        adapter.addItems(logOut, adapter.findReleaseItemIndex());
        assertEquals(5, adapter.getItemCount());
        assertEquals(4, adapter.findReleaseItemIndex());
        adapter.removeItems(logOut);
        assertEquals(3, adapter.getItemCount());
        assertEquals(2, adapter.findReleaseItemIndex());
    }

    private static SettingItem2 row(String text) {
        return new SettingItem2(text, null, null, null, false, false, false);
    }
}
