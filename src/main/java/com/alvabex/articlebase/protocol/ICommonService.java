/*
 * Defines the common service: it gives per-item-type database helpers and updates item action
 * extras. Each of its three activity lifecycle hooks returns a boolean to its caller.
 */
package com.alvabex.articlebase.protocol;

import android.app.Activity;

import com.alvabex.base.db.ItemActionDbHelper;
import com.alvabex.framework.entity.common.ItemType;
import com.alvabex.framework.entity.common.SpipeItem;

public interface ICommonService {

    ItemActionDbHelper getDBHelper(ItemType itemType);

    void updateItemActionExtra(int action, SpipeItem item);

    boolean onActivityCreated(Activity activity);

    boolean onActivityDestroy(Activity activity);

    boolean onActivityResume(Activity activity);

}
