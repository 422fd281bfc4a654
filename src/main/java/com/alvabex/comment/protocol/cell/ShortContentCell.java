/*
 * Holds a short text cell of the comment list: its text, a business type and a list of links, all
 * filled from one JSON object by extractFromJson. getCellType reports the fixed type 1002, and
 * getBizType returns the parsed business type. Each method first asks the static fixer, and a
 * non-null result from it replaces the method's own work.
 */
package com.alvabex.comment.protocol.cell;

import com.alvabex.framework.entity.comment.ShortContentLink;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShortContentCell implements CellData {
    private static volatile IFixer __fixer_ly06__;
    private Integer bizType;
    private ArrayList<ShortContentLink> links;
    private String text;

    public ShortContentCell() {
    }

    @Override
    public int getCellType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getCellType", "()I", this, new Object[0]);
            if (fix != null) {
                return (Integer) fix.value;
            }
        }
        return 1002;
    }

    public final Integer getBizType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getBizType", "()Ljava/lang/Integer;", this, new Object[0]);
            if (fix != null) {
                return (Integer) fix.value;
            }
        }
        return bizType;
    }

    public final void extractFromJson(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("extractFromJson", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) != null) {
            return;
        }
        JSONArray linksArray;
        // A null json leaves text and bizType null, but links still ends as an empty list, never
        // null.
        this.text = json != null ? json.optString("text") : null;
        if (json != null) {
            linksArray = json.optJSONArray("links");
        } else {
            linksArray = null;
        }
        // A missing biz_type key yields 0, not null, because optInt supplies 0 for it.
        this.bizType = json != null ? Integer.valueOf(json.optInt("biz_type")) : null;
        ArrayList<ShortContentLink> linkList = new ArrayList<>();
        if (linksArray != null) {
            int length = linksArray.length();
            try {
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws when an element is not an object, for example a string
                    // in links. That stops the parse with text and bizType already set, while
                    // links keeps its earlier value because it is assigned only after the loop.
                    linkList.add(ShortContentLink.extractLinkFromJson(linksArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
        this.links = linkList;
    }

    // Propagates the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
