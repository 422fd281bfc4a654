/*
 * Four callbacks for editing the history list: start, cancel, select all and delete.
 */
package com.alvabex.landscape.profile.specific.userhome.history.adapter;

public interface HistoryEditCallback {
    void onDelete();

    void onEditCancel();

    void onEditStart();

    void onSelectAll();
}
