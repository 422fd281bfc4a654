/*
 * Callback for a click on a setting cell that passes both the clicked view and its view holder.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.cell;

import android.view.View;

import com.alvabex.landscape.profile.specific.userhome.setting.cell.holder.SettingItemViewHolder;

public interface CellClickListener {
    void onItemClick(View view, SettingItemViewHolder settingItemViewHolder);
}
