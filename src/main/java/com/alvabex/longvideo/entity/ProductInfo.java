/*
 * Copies a Product message into private fields, putting 0, false or null in each field when the
 * message is null. It then parses the message's logPb string into a JSONObject. The JSON step runs
 * last and is skipped for a null message or for a null or empty logPb string.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public final class ProductInfo {
    private static volatile IFixer __fixer_ly06__;
    private long productId;
    private long price;
    private String name;
    private String slogan;
    private long attribute;
    private String openUrl;
    private String buyButtonText;
    private String label;
    private String bottomText;
    private boolean chosen;
    private int productType;
    private String createOrderParams;
    private String detail;
    private boolean autoPayStatus;
    private JSONObject logPbJson;

    public final void parseFromPb(LvideoCommon.Product product) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$Product;)V", this, new Object[]{product}) != null) {
            return;
        }
        // Each line tests product on its own, so a null product resets every scalar and string
        // field. logPbJson is not reset on that path.
        this.productId = product != null ? product.productId : 0L;
        this.price = product != null ? product.price : 0L;
        this.name = product != null ? product.name : null;
        this.slogan = product != null ? product.slogan : null;
        this.attribute = product != null ? product.attribute : 0L;
        this.openUrl = product != null ? product.openUrl : null;
        this.buyButtonText = product != null ? product.buyButtonText : null;
        this.label = product != null ? product.label : null;
        this.bottomText = product != null ? product.bottomText : null;
        this.chosen = product != null ? product.chosen : false;
        this.productType = product != null ? product.productType : 0;
        this.createOrderParams = product != null ? product.createOrderParams : null;
        this.detail = product != null ? product.detail : null;
        this.autoPayStatus = product != null ? product.autoPayStatus : false;
        // The length() <= 0 test covers the empty string. When this returns, logPbJson keeps its
        // earlier value.
        if (product == null || product.logPb == null || product.logPb.length() <= 0) {
            return;
        }
        // A malformed string makes the JSONObject constructor throw. The exception is caught, and
        // logPbJson keeps its previous value.
        try {
            this.logPbJson = new JSONObject(product.logPb);
        } catch (Exception e) {
        }
    }
}
