/*
 * Block record for long-video content, holding cells and cell lists filled from the
 * LvideoCommon.Block protobuf message and marked DBData. parseFromPb copies scalars and builds new
 * entity objects for cells, cell lists, actions, background images, series and intro through each
 * entity's own parseFromPb. Every completed parse stamps timeStamp with the current time, and the
 * static IFixer hook may take over the call first.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.alvabex.storage.database.DBData;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@DBData
public class Block {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Filled from pb.cells; lvideoCellLists below comes from the separate cellsList array.
     */
    public List<LVideoCell> cells;
    public BlockActionInfo[] actionList;
    public ImageUrl[] bgImage;
    public long displayControl;
    public int feedNextBlockStyle;
    public int feedRank;
    public long id;

    public AlbumIntro intro;
    public boolean isHidden;
    public JSONObject logPb;
    public List<LVideoCellList> lvideoCellLists;
    public String name;
    public long offset;
    public List<SeriesInfo> lvSeriesInfos;
    public int showNum;
    public int style;
    /**
     * Local parse time in milliseconds since the epoch, not a value from pb.
     */
    public long timeStamp;
    public String title;
    public int type;
    public UIConfig uiConfig;

    public void parseFromPb(LvideoCommon.Block pb) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$Block;)V", this, new Object[]{pb}) == null) {
            // A null message leaves the block unchanged, timeStamp included.
            if (pb == null) {
                return;
            }
            this.id = pb.id;
            this.name = pb.name;
            this.title = pb.title;
            this.type = pb.type;
            this.style = pb.style;
            this.displayControl = pb.displayControl;
            // Null entries of cellsList are skipped, so lvideoCellLists can be shorter than the
            // source: three entries with one null give a list of two. A null or empty cellsList
            // keeps the earlier list.
            if (pb.cellsList != null && pb.cellsList.length > 0) {
                List<LVideoCellList> arrayList = new ArrayList<>();
                for (int i = 0; i < pb.cellsList.length; i++) {
                    if (pb.cellsList[i] != null) {
                        LVideoCellList lVideoCellList = new LVideoCellList();
                        lVideoCellList.parseFromPb(pb.cellsList[i]);
                        arrayList.add(lVideoCellList);
                    }
                }
                this.lvideoCellLists = arrayList;
            }
            // Unlike cellsList, elements are not null-checked here, and an empty cells array
            // yields an empty list rather than keeping the old one.
            if (pb.cells != null) {
                List<LVideoCell> cellList = new ArrayList<>();
                for (int i = 0; i < pb.cells.length; i++) {
                    LVideoCell lVideoCell = new LVideoCell();
                    lVideoCell.parseFromPb(pb.cells[i]);
                    cellList.add(lVideoCell);
                }
                this.cells = cellList;
            }
            this.offset = pb.offset;
            if (pb.actionList != null) {
                this.actionList = new BlockActionInfo[pb.actionList.length];
                for (int i = 0; i < this.actionList.length; i++) {
                    BlockActionInfo blockActionInfo = new BlockActionInfo();
                    blockActionInfo.parseFromPb(pb.actionList[i]);
                    this.actionList[i] = blockActionInfo;
                }
            }
            this.isHidden = pb.isHidden;
            this.showNum = pb.showNum;
            if (pb.bgImage != null) {
                this.bgImage = new ImageUrl[pb.bgImage.length];
                for (int i = 0; i < this.bgImage.length; i++) {
                    ImageUrl imageUrl = new ImageUrl();
                    imageUrl.parseFromPb(pb.bgImage[i]);
                    this.bgImage[i] = imageUrl;
                }
            }
            // Set on every parse that gets past the null check, recording when the data was read
            // rather than any field of pb.
            this.timeStamp = System.currentTimeMillis();
            // logPb is only rebuilt when present; unparsable JSON is swallowed and the old value
            // stays.
            if (pb.logPb != null) {
                try {
                    this.logPb = new JSONObject(pb.logPb);
                } catch (JSONException ignored) {
                }
            }
            // An empty seriesList keeps the earlier lvSeriesInfos; the enhanced for passes every
            // element, null ones included, to SeriesInfo.parseFromPb.
            if (pb.seriesList != null && pb.seriesList.length > 0) {
                List<SeriesInfo> seriesInfos = new ArrayList<>();
                for (LvideoCommon.LvSeriesInfo lvSeriesInfo : pb.seriesList) {
                    SeriesInfo seriesInfo = new SeriesInfo();
                    seriesInfo.parseFromPb(lvSeriesInfo);
                    seriesInfos.add(seriesInfo);
                }
                this.lvSeriesInfos = seriesInfos;
            }
            if (pb.intro != null) {
                AlbumIntro albumIntro = new AlbumIntro();
                albumIntro.parseFromPb(pb.intro);
                this.intro = albumIntro;
            }
        }
    }
}
