/*
 * Builds one feed cell from an LvideoCell protobuf message, unless the static fixer hook handles
 * the call. Plain fields are copied, and each nested message that is present becomes its own
 * entity through that entity's parseFromPb, forming a tree of albums, videos, users, banners and
 * other parts. An episode can add a second view: depending on episodeType, its raw data is also
 * parsed as a ShortVideo or a UgcVideo. For ads only the raw string and the type are kept, and the
 * log payload is parsed into a JSONObject.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.alvabex.storage.database.DBData;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

@DBData
public class LVideoCell {

    private static volatile IFixer __fixer_ly06__;

    /**
     * Marked transient, so default Java serialization skips these; parseFromPb never sets
     * isImpressed or adData.
     */
    public transient boolean isImpressed;
    public String logId;

    public int cellType;
    public int cellStyle;
    public int cellSize;
    public Album mAlbum;
    public ImageCell imageCell;
    public ChildChoiceFilter childChoice;
    public SeparatorCell separatorCell;
    public ToolSection toolSectionCell;
    public long offset;
    public String adRawData;
    public int adType;
    public transient Object adData;
    public UserCell userCell;
    public AlbumRank albumRank;
    public String bgColor;
    public FilterWord filterWord;
    public ShortVideo mShortVideo;
    public Episode episode;
    public UgcVideo ugcVideo;


    public PropertyInfo property;
    public TextDiagramInfo textDiagram;
    public SubscribeInfo subscribeInfo;
    public VipUserBannerCell vipUserBannerCell;
    public JSONObject logPb;
    public ProductInfo product;

    public void parseFromPb(LvideoCommon.LvideoCell cell) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$LvideoCell;)V", this, new Object[]{cell}) != null) {
            return;
        }
        // A null message returns early and leaves every field as it was.
        if (cell == null) {
            return;
        }
        cellType = cell.cellType;
        cellSize = cell.cellSize;
        cellStyle = cell.cellStyle;
        offset = cell.offset;
        // Each nested part is parsed only when present; a missing part keeps any earlier value
        // rather than being cleared.
        if (cell.album != null) {
            Album al = new Album();
            al.parseFromPb(cell.album);
            this.mAlbum = al;
        }
        if (cell.imageCell != null) {
            ImageCell imageCellData = new ImageCell();
            imageCellData.parseFromPb(cell.imageCell);
            this.imageCell = imageCellData;
        }
        if (cell.shortVideo != null) {
            ShortVideo shortVideo = new ShortVideo();
            shortVideo.parseFromPb(cell.shortVideo);
            this.mShortVideo = shortVideo;
        }
        if (cell.episode != null) {
            Episode episode = new Episode();
            episode.parseFromPb(cell.episode);
            this.episode = episode;
            // Type 60 parses rawData as a ShortVideo and types 21, 22 and 23 parse it as a
            // UgcVideo; any other type sets only episode. For example, a cell with both shortVideo
            // and a type-60 episode with rawData ends with mShortVideo built from the episode,
            // because this runs after the shortVideo block.
            switch (cell.episode.episodeType) {
                case 60:
                    if (cell.episode.rawData != null) {
                        ShortVideo shortVideo = new ShortVideo();
                        shortVideo.parseFromRawData(cell.episode.rawData);
                        this.mShortVideo = shortVideo;
                    }
                    break;
                case 21:
                case 22:
                case 23:
                    if (cell.episode.rawData != null) {
                        UgcVideo ugcVideo = new UgcVideo();
                        ugcVideo.parseFromRawData(cell.episode.rawData);
                        this.ugcVideo = ugcVideo;
                    }
                    break;
            }
        }
        // Only the raw ad string and the ad type are kept here; adData is not filled by this
        // method.
        if (cell.adCell != null) {
            adRawData = cell.adCell.rawData;
            adType = cell.adCell.type;
        }
        if (cell.userCell != null) {
            UserCell userCell = new UserCell();
            userCell.parseFromPb(cell.userCell);
            this.userCell = userCell;
        }
        if (cell.albumRank != null) {
            AlbumRank albumRank = new AlbumRank();
            albumRank.parseFromPb(cell.albumRank);
            this.albumRank = albumRank;
        }
        // Copied even when null, so a message without a colour clears a previous bgColor.
        bgColor = cell.bgColor;
        if (cell.searchCategoryWord != null) {
            FilterWord filterWord = new FilterWord();
            filterWord.parseFromPb(cell.searchCategoryWord);
            this.filterWord = filterWord;
        }

        if (cell.product != null) {
            product = new ProductInfo();
            product.parseFromPb(cell.product);
        }
        if (cell.property != null) {
            property = new PropertyInfo();
            property.parseFromPb(cell.property);
        }
        if (cell.textDiagram != null) {
            textDiagram = new TextDiagramInfo();
            textDiagram.parseFromPb(cell.textDiagram);
        }

        if (cell.subscribe != null) {
            subscribeInfo = new SubscribeInfo();
            subscribeInfo.parseFromPb(cell.subscribe);
        }

        if (cell.childChoice != null) {
            childChoice = new ChildChoiceFilter();
            childChoice.parseFromPb(cell.childChoice);
        }

        if (cell.separator != null) {
            separatorCell = new SeparatorCell();
            separatorCell.parseFromPb(cell.separator);
        }

        if (cell.vipUserBannerCell != null) {
            VipUserBannerCell vipUserBannerCell = new VipUserBannerCell();
            vipUserBannerCell.parseFromPb(cell.vipUserBannerCell);
            this.vipUserBannerCell = vipUserBannerCell;
        }

        // Malformed JSON is caught and ignored, leaving logPb at its prior value, which is null on
        // a new cell.
        if (cell.logPb != null) {
            try {
                logPb = new JSONObject(cell.logPb);
            } catch (JSONException e) {
            }
        }

        if (cell.toolSectionCell != null) {
            toolSectionCell = new ToolSection();
            toolSectionCell.parseFromPb(cell.toolSectionCell);
        }
    }

}
