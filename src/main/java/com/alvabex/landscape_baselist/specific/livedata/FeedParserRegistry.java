/*
 * Singleton registry of the feed parsers this module supports, keyed by integer type.
 */
package com.alvabex.landscape_baselist.specific.livedata;

import com.alvabex.feeddataflow.protocol.api.FeedParser;
import com.alvabex.landscape_baselist.specific.parser.ArticleParser;
import com.alvabex.landscape_baselist.specific.parser.HighlightEpisodeParser;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class FeedParserRegistry {
    private static volatile IFixer __fixer_ly06__;
    public static final FeedParserRegistry INSTANCE = new FeedParserRegistry();

    private FeedParserRegistry() {
    }

    public final HashMap<Integer, FeedParser> getSupportFeedParsers() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // A new map is built on each call, mapping 0 to an ArticleParser and 359 to a
        // HighlightEpisodeParser, so a caller that changes the map does not affect later calls.
        return (iFixer == null || (fix = iFixer.fix("getSupportFeedParsers", "()Ljava/util/HashMap;", this, new Object[0])) == null) ? MapsKt.hashMapOf(TuplesKt.to(0, new ArticleParser()), TuplesKt.to(359, new HighlightEpisodeParser())) : (HashMap) fix.value;
    }
}
