package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a block's cells (LvideoCommon.LvideoCellList), in message order.
 */
public class LVideoCellList {
    public List<LVideoCell> cells = new ArrayList<>();

    public void parseFromPb(LvideoCommon.LvideoCellList cellList) {
        if (cellList == null || cellList.cells == null) {
            return;
        }
        List<LVideoCell> list = new ArrayList<>(cellList.cells.length);
        for (LvideoCommon.LvideoCell cell : cellList.cells) {
            LVideoCell lVideoCell = new LVideoCell();
            lVideoCell.parseFromPb(cell);
            list.add(lVideoCell);
        }
        this.cells = list;
    }
}
