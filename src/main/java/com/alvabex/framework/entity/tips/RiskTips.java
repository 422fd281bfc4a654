package com.alvabex.framework.entity.tips;

import org.json.JSONObject;

/**
 * A risk warning shown on a video ("risk_warning").
 */
public class RiskTips {
    public int code;
    public String iconColor;
    public int level;
    public String tipsStr;

    /**
     * Null when json is null.
     */
    public static RiskTips extractFields(JSONObject json) {
        if (json == null) {
            return null;
        }
        RiskTips tips = new RiskTips();
        tips.code = json.optInt("code");
        tips.iconColor = json.optString("icon_color");
        tips.level = json.optInt("level");
        tips.tipsStr = json.optString("tips");
        return tips;
    }
}
