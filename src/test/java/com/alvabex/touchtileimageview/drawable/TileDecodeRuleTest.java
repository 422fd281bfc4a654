package com.alvabex.touchtileimageview.drawable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A queued tile of a large image is decoded only while it is in the visible area at the scale shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TileDecodeRuleTest {

    @Test
    public void onlyVisibleTilesOfTheCurrentScaleAreDecoded() {
        DecodeInfo visible = new DecodeInfo(0, 0, 512, 512, 2);
        assertTrue(TouchTileDrawable.isSuitToDecode(visible, Tile.obtain(0, 0, 512, 512, 2, false)));
        assertFalse("another scale", TouchTileDrawable.isSuitToDecode(visible, Tile.obtain(0, 0, 256, 256, 1, false)));
        assertFalse("out of sight", TouchTileDrawable.isSuitToDecode(visible, Tile.obtain(512, 0, 1024, 512, 2, false)));
    }
}
