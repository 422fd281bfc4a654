/*
 * Fills a tip from a Tip message. Scalar and title fields are copied, the description becomes a
 * ContentInfo, and each button message becomes a TipButtonInfo through TipButtonInfo.parse. The
 * logPb string is parsed into a JSONObject last. A null message returns early with no field
 * changed.
 */
package com.alvabex.longvideo.entity;

import android.text.TextUtils;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TipInfo {
    private static volatile IFixer __fixer_ly06__;
    public long tipId;
    public int type;
    public int style;
    public long showTime;
    public long showDuration;
    public String title;
    public ContentInfo description;
    public List<TipButtonInfo> buttons;
    public JSONObject logPbJson;
    public TipUIConfig uiConfig;
    public transient boolean parsed = false;

    public void parse(LvideoCommon.Tip tip) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parse", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$Tip;)V", this, new Object[]{tip}) != null) {
            return;
        }
        if (tip == null) {
            return;
        }
        this.tipId = tip.tipId;
        this.type = tip.type;
        this.style = tip.style;
        this.showTime = tip.showTime;
        this.showDuration = tip.showDuration;
        this.title = tip.title;
        ContentInfo contentInfo = new ContentInfo();
        contentInfo.parse(tip.description);
        this.description = contentInfo;
        // A new list is assigned on every non-null call, so buttons is empty, not null, when
        // buttonList is null or empty. Two button messages yield two TipButtonInfo objects in the
        // same order.
        List<TipButtonInfo> buttonInfos = new ArrayList<>();
        if (tip.buttonList != null && tip.buttonList.length > 0) {
            for (int i = 0; i < tip.buttonList.length; i++) {
                TipButtonInfo tipButtonInfo = new TipButtonInfo();
                tipButtonInfo.parse(tip.buttonList[i]);
                buttonInfos.add(tipButtonInfo);
            }
        }
        this.buttons = buttonInfos;
        // TextUtils.isEmpty is true for null and for a zero-length string. In either case, and
        // when the JSONObject constructor below throws, logPbJson keeps its previous value.
        if (TextUtils.isEmpty(tip.logPb)) {
            return;
        }
        try {
            this.logPbJson = new JSONObject(tip.logPb);
        } catch (Exception unused) {
        }
    }
}
