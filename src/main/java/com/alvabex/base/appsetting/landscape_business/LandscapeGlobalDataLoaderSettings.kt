package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * Global media data loader options ("video_global_data_loader_config"). Each keyN item is the
 * value of data loader option N, handed to the engine as it is.
 */
class LandscapeGlobalDataLoaderSettings : ItemGroup("video_global_data_loader_config") {
    val executionThreadLimited = addSubItem(IntItem("dataloader_execution_thread_limited", 0, true, 60))
    val maxLoadFirstGap = addSubItem(IntItem("dataloader_max_load_first_gap", 0, true, 60))
    val key1 = addSubItem(IntItem("dataloader_option_1", 0, true, 60))
    val key2 = addSubItem(IntItem("dataloader_option_2", 0, true, 60))
    val key3 = addSubItem(IntItem("dataloader_option_3", 0, true, 60))
    val key7 = addSubItem(IntItem("dataloader_option_7", 0, true, 60))
    val key8 = addSubItem(IntItem("dataloader_option_8", 0, true, 60))
    val key9 = addSubItem(IntItem("dataloader_option_9", 0, true, 60))
    val key50 = addSubItem(IntItem("dataloader_option_50", 0, true, 60))
    val key60 = addSubItem(IntItem("dataloader_option_60", 0, true, 60))
    val key61 = addSubItem(IntItem("dataloader_option_61", 0, true, 60))
    val key63 = addSubItem(IntItem("dataloader_option_63", 0, true, 60))
    val key64 = addSubItem(IntItem("dataloader_option_64", 0, true, 60))
    val key65 = addSubItem(IntItem("dataloader_option_65", 0, true, 60))
    val key66 = addSubItem(IntItem("dataloader_option_66", 0, true, 60))
    val key112 = addSubItem(IntItem("dataloader_option_112", 0, true, 60))
    val key121 = addSubItem(IntItem("dataloader_option_121", 0, true, 60))
    val key1005 = addSubItem(IntItem("dataloader_option_1005", 0, true, 60))
    val key1006 = addSubItem(IntItem("dataloader_option_1006", 0, true, 60))
    val key1007 = addSubItem(IntItem("dataloader_option_1007", 0, true, 60))
    val key1011 = addSubItem(IntItem("dataloader_option_1011", 0, true, 60))
    val key1105 = addSubItem(IntItem("dataloader_option_1105", 0, true, 60))
    val key1108 = addSubItem(IntItem("dataloader_option_1108", 0, true, 60))
    val key1112 = addSubItem(IntItem("dataloader_option_1112", 0, true, 60))
    val key1124 = addSubItem(IntItem("dataloader_option_1124", 0, true, 60))
    val key1125 = addSubItem(IntItem("dataloader_option_1125", 0, true, 60))
    val key1126 = addSubItem(IntItem("dataloader_option_1126", 0, true, 60))
    val key1132 = addSubItem(IntItem("dataloader_option_1132", 0, true, 60))
    val key1135 = addSubItem(IntItem("dataloader_option_1135", 0, true, 60))
    val key1136 = addSubItem(IntItem("dataloader_option_1136", 0, true, 60))
    val key1143 = addSubItem(IntItem("dataloader_option_1143", 0, true, 60))
    val key1151 = addSubItem(IntItem("dataloader_option_1151", 0, true, 60))
    val key1154 = addSubItem(IntItem("dataloader_option_1154", 0, true, 60))
    val key2000 = addSubItem(IntItem("dataloader_option_2000", 0, true, 60))
    val key2001 = addSubItem(IntItem("dataloader_option_2001", 0, true, 60))
    val key2002 = addSubItem(IntItem("dataloader_option_2002", 0, true, 60))
    val key2003 = addSubItem(IntItem("dataloader_option_2003", 0, true, 60))
    val key2004 = addSubItem(IntItem("dataloader_option_2004", 0, true, 60))
    val key2005 = addSubItem(IntItem("dataloader_option_2005", 0, true, 60))
    val key2006 = addSubItem(IntItem("dataloader_option_2006", 0, true, 60))
    val key9000 = addSubItem(IntItem("dataloader_option_9000", 0, true, 60))
    val key1106 = addSubItem(StringItem("dataloader_option_1106", "", true, 60))
    val key1107 = addSubItem(StringItem("dataloader_option_1107", "", true, 60))
}
