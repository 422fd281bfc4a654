package com.alvabex.framework.entity.feed;

/**
 * A feed cell's panel data (cell type 25); CellItem keys the cell by the panel's id.
 */
public class Panel {
    public long id;
}
