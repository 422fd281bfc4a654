/*
 * Marks an item whose value is a list of other items.
 */
package com.alvabex.storage.sp.item;

import java.util.List;

public interface IItemParent extends IItem<List<? extends IItem<?>>> {
}
