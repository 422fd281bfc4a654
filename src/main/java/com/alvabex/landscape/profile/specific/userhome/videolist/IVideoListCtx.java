/*
 * Contract for a list that has an editing mode and per-entry selection, with select, deselect,
 * toggle and query calls that take a BaseListEntity. The nested VideoListCtxUtils offers static
 * isEditing and isSelectAll that never call the given context's own methods: each passes the
 * context to the fixer and returns false unless the fixer gives back a result.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist;

import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public interface IVideoListCtx {

    void selectItem(BaseListEntity entity);

    boolean isEditing();

    void deselectItem(BaseListEntity entity);

    boolean isSelectAll();

    boolean isItemSelected(BaseListEntity entity);

    void toggleItem(BaseListEntity entity);

    final class VideoListCtxUtils {
        /**
         * Each helper copies this volatile field into a local before using it, so the null check
         * and the fix call see the same fixer even if the field changes in between.
         */
        private static volatile IFixer __fixer_ly06__;

        public static boolean isEditing(IVideoListCtx videoListCtx) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("isEditing",
                        "(Lcom/alvabex/landscape/profile/specific/userhome/videolist/IVideoListCtx;)Z", null,
                        new Object[]{videoListCtx});
                if (result != null) {
                    return (Boolean) result.value;
                }
            }
            return false;
        }

        public static boolean isSelectAll(IVideoListCtx videoListCtx) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("isSelectAll",
                        "(Lcom/alvabex/landscape/profile/specific/userhome/videolist/IVideoListCtx;)Z", null,
                        new Object[]{videoListCtx});
                if (result != null) {
                    return (Boolean) result.value;
                }
            }
            return false;
        }
    }
}
