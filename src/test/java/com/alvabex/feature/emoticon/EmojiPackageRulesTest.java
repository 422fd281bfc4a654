package com.alvabex.feature.emoticon;

import static com.alvabex.landscape.feed.FeedLaunch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvabex.feature.emoticon.manager.EmojiManager;
import com.alvabex.feature.emoticon.util.EmojiParser;
import com.bytedance.gecko.GeckoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The emoji package as the emoji manager checks it: a package whose first picture is missing is
 * not used and is deleted so that it can be fetched again; only codes of the package count as
 * emoji.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiPackageRulesTest {

    @Test
    public void aPackageWithoutItsPicturesIsDroppedAndItsCodesStayText() throws Exception {
        File res = new File(GeckoManager.getGeckoResourceDir(), "landscape_gecko/emoji/5/res");
        res.mkdirs();
        Files.write(new File(res, "emoticon.conf").toPath(), ("{\"emoji_sort\":[{\"code\":1,\"value\":\"[smile]\"}],"
                + "\"emoji_mapping\":[{\"code\":2,\"value\":\"[grin]\"}]}").getBytes(StandardCharsets.UTF_8));
        assertTrue(GeckoManager.inst().isPackageActivate(GeckoManager.getEmojiChannel()));

        EmojiManager manager = EmojiManager.getInstance();
        assertFalse(manager.isReady());
        assertTrue("the codes are known", manager.hasEmoji("[smile]") && manager.hasEmoji("[grin]"));
        assertEquals(2, EmojiParser.getEmojiCount("[smile] [grin] [nope]"));
        assertNull("no picture to show", manager.getDrawableByEmojiValue(RuntimeEnvironment.getApplication(), "[smile]"));
        assertTrue("the broken package is deleted", waitFor(() -> !GeckoManager.inst().isPackageActivate(GeckoManager.getEmojiChannel())));
    }
}
