/*
 * Wraps a parsed item with display values copied once from its itemExtra at construction, with the
 * state initializer always replaced by cellType; the id text is empty for ids of 0 or below.
 */
package com.alvabex.comment.protocol.model;

public class UpdateItemInfo<T extends BaseUpdateItem> {
    private final String idText;
    public final T item;
    public String summary;
    public long timestamp;
    public int state = 1;
    public int count;

    public UpdateItemInfo(T t) {
        String idText;
        if (t.id > 0) {
            idText = String.valueOf(t.id);
        } else {
            idText = "";
        }
        this.idText = idText;
        this.item = t;
        this.summary = t.itemExtra.reason;
        this.timestamp = t.itemExtra.cursor;
        this.count = t.itemExtra.count;
        this.state = t.itemExtra.cellType;
    }
}
