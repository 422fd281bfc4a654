/*
 * Builds a URL by appending an ordered list of name/value query parameters to an optional base
 * URL. addParam records pairs in call order and returns the builder for chaining. build, and
 * toString through it, turn the pairs into a query with format, which URL-encodes each pair in
 * UTF-8 and joins them with &. Each method first consults the static fixer field and returns its
 * value when it gives one.
 */
package com.alvabex.utility;

import androidx.core.util.Pair;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class UrlBuilder2 {

    private static volatile IFixer __fixer_ly06__;

    /**
     * Stays null with the no-argument constructor. build then returns just the query string, or
     * null when no parameters were added.
     */
    private String baseUrl = null;
    /**
     * Keeps insertion order and duplicate names; adding the same key twice emits it twice.
     */
    private final List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();

    public UrlBuilder2() {
    }

    public UrlBuilder2(String url) {
        baseUrl = url;
    }


    public static String format(List<Pair<String, String>> parameters, String encoding) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result = null;
        if (iFixer != null) {
            result = iFixer.fix("format", "(Ljava/util/List;Ljava/lang/String;)Ljava/lang/String;", null, new Object[] { parameters, encoding });
        }

        if (result != null) {
            return (String) result.value;
        }

        final StringBuilder result2 = new StringBuilder();
        // Each pair becomes name=value. A null value becomes an empty value, and a pair whose name
        // or value fails to encode is dropped entirely. For example, [("q","a b"),("n",null)]
        // gives "q=a+b&n=".
        for (Pair<String, String> parameter : parameters) {
            final String encodedName;
            try {
                encodedName = encode(parameter.first, encoding);
            } catch (Throwable e) {
                // skip parameters that cannot be encoded
                continue;
            }
            final String value = parameter.second;
            final String encodedValue;
            try {
                encodedValue = value != null ? encode(value, encoding) : "";
            } catch (Throwable e) {
                // skip parameters that cannot be encoded
                continue;
            }
            // "&" is written only before a pair that follows an already kept pair, so a dropped
            // first pair leaves no leading separator.
            if (result2.length() > 0) {
                result2.append("&");
            }
            result2.append(encodedName);
            result2.append("=");
            result2.append(encodedValue);
        }
        return result2.toString();
    }

    private static String encode(String content, String charset) {

        IFixer iFixer = __fixer_ly06__;
        FixerResult result = null;
        if (iFixer != null) {
            result = iFixer.fix("encode", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", null, new Object[] { content, charset });
        }

        if (result != null) {
            return (String) result.value;
        }

        try {
            // A null charset falls back to ISO-8859-1. An unknown charset name becomes an
            // IllegalArgumentException, which format catches per pair, so a bad encoding name
            // drops every pair and format returns "".
            return URLEncoder.encode(content,
                    charset != null ? charset : "ISO-8859-1");
        } catch (UnsupportedEncodingException problem) {
            throw new IllegalArgumentException(problem);
        }
    }

    public UrlBuilder2 addParam(String key, int value) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("addParam", "(Ljava/lang/String;I)Lcom/alvabex/utility/UrlBuilder;", this, new Object[] { key, Integer.valueOf(value) });

            if (result != null) {
                return (UrlBuilder2) result.value;

            }
        }

        // Numbers and booleans are stored as text, so 5 becomes "5" and true becomes "true".
        this.params.add(Pair.create(key, String.valueOf(value)));

        return this;
    }

    public UrlBuilder2 addParam(String key, String value) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("addParam", "(Ljava/lang/String;Ljava/lang/String;)Lcom/alvabex/utility/UrlBuilder;", this, new Object[] { key, value });

            if (result != null) {
                return (UrlBuilder2) result.value;

            }
        }

        this.params.add(Pair.create(key, value));
        return this;
    }

    public UrlBuilder2 addParam(String key, boolean value) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("addParam", "(Ljava/lang/String;Z)Lcom/alvabex/utility/UrlBuilder;", this, new Object[] { key, Boolean.valueOf(value) });

            if (result != null) {
                return (UrlBuilder2) result.value;

            }
        }

        this.params.add(Pair.create(key, String.valueOf(value)));
        return this;
    }

    public String build() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result = null;
        if (iFixer != null) {
            result = iFixer.fix("build", "()Ljava/lang/String;", this, new Object[0]);
        }

        if (result != null) {
            return (String) result.value;

        }

        // With no parameters, the base URL is returned exactly as given, including null.
        if (this.params.isEmpty()) {
            return this.baseUrl;
        } else {
            String queryStr = format(this.params, "UTF-8");

            if (this.baseUrl != null && this.baseUrl.length() != 0) {
                // 63 is the char code of '?'. A base that already has a query gets the new pairs
                // joined with "&": "/p?x=1" plus ("y","2") gives "/p?x=1&y=2", while "/p" gives
                // "/p?y=2".
                if (this.baseUrl.indexOf(63) >= 0) {
                    queryStr = this.baseUrl + "&" + queryStr;
                } else {
                    queryStr = this.baseUrl + "?" + queryStr;
                }
            }

            return queryStr;
        }
    }

    @Override
    public String toString() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result = null;
        if (iFixer != null) {
            result = iFixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
        }

        if (result != null) {
            return (String) result.value;
        }

        // Returns the same string as build, so printing the builder shows the final URL.
        return this.build();
    }
}
