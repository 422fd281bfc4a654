/*
 * Fills a channel page model from its protobuf message. parseFromPb copies the scalar fields and
 * builds each nested model (base response, filter categories, UI config, top bar, blocks) by
 * calling that model's own parse method on the matching sub-message. Every block is handed the
 * channel's UIConfig, and the raw log string is turned into a JSONObject.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoApi;
import com.alvabex.storage.database.DBData;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

@DBData
public class ChannelResponse {

    /**
     * Static hook, read once per call; when it is set and its fix call returns non-null,
     * parseFromPb returns without parsing anything.
     */
    private static volatile IFixer __fixer_ly06__;
    public BaseResponse baseResp;
    public long channelId;
    public long toolbarConfig;
    public boolean hasMore;
    public FilterCategoryInfo filterCategoryInfo;
    public UIConfig channelUIConfig;
    public TopbarConfig topbarConfig;
    public Block[] blockList;
    public JSONObject logPb;
    public String logId;

    public void parseFromPb(LvideoApi.ChannelResponse pbChannelResponse) {
        IFixer iFixer = __fixer_ly06__;
        // A null message is ignored as well, so every field keeps what it held before, which is
        // the defaults on a fresh object.
        if ((iFixer != null && iFixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelResponse;)V", this, new Object[]{pbChannelResponse}) != null) || pbChannelResponse == null) {
            return;
        }
        // Nested models are replaced only when their sub-message is present, so a reused instance
        // keeps its earlier value for any absent section.
        if (pbChannelResponse.baseResp != null) {
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.parseFromPb(pbChannelResponse.baseResp);
            this.baseResp = baseResponse;
        }
        this.channelId = pbChannelResponse.channelId;
        this.toolbarConfig = pbChannelResponse.toolbarConfig;
        this.hasMore = pbChannelResponse.hasMore;
        if (pbChannelResponse.searchCategoryInfo != null) {
            FilterCategoryInfo filterCategoryInfo = new FilterCategoryInfo();
            filterCategoryInfo.parseFromPb(pbChannelResponse.searchCategoryInfo);
            this.filterCategoryInfo = filterCategoryInfo;
        }
        if (pbChannelResponse.channelUiConfig != null) {
            UIConfig uiConfig = new UIConfig();
            uiConfig.parseFromPb(pbChannelResponse.channelUiConfig);
            this.channelUIConfig = uiConfig;
        }
        // topbarConfig is always a new object, even without a UI config, so it is non-null after
        // any parse that runs; it is left unparsed in that case.
        this.topbarConfig = new TopbarConfig();
        if (pbChannelResponse.channelUiConfig != null) {
            this.topbarConfig.parse(pbChannelResponse.channelUiConfig.topbarConfigs);
        }
        if (pbChannelResponse.blockList != null) {
            this.blockList = new Block[pbChannelResponse.blockList.length];
            for (int i = 0; i < pbChannelResponse.blockList.length; i++) {
                Block block = new Block();
                block.parseFromPb(pbChannelResponse.blockList[i]);
                // Assigned after block.parseFromPb, so the channel's config replaces whatever the
                // block parse set. All blocks share this one UIConfig object, and it is null when
                // channelUiConfig was absent.
                block.uiConfig = this.channelUIConfig;
                this.blockList[i] = block;
            }
        }
        if (pbChannelResponse.logPb != null) {
            try {
                // Invalid JSON is swallowed, which leaves logPb at its previous value.
                this.logPb = new JSONObject(pbChannelResponse.logPb);
            } catch (JSONException unused) {
            }
        }
        this.logId = pbChannelResponse.logId;
    }
}
