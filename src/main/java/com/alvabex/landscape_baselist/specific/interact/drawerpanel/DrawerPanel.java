package com.alvabex.landscape_baselist.specific.interact.drawerpanel;

import android.view.ViewGroup;

import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.landscape_baselist.protocol.interact.DrawerPanelType;
import com.alvabex.lib.track.convert.TrackParentNode;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.entity.PlayEntity;

/**
 * Defines a drawer panel.
 */
public interface DrawerPanel extends TrackParentNode {

    /**
     * Specific Drawer panel type.
     */
    DrawerPanelType getPanelType();

    public static final class DrawerPanelDragChecker {

        private static volatile IFixer __fixer_ly06__;

        /**
         * Returns true unless a fixer is set and gives a non-null result, whose Boolean value then
         * decides instead.
         */
        public static boolean canDragable(DrawerPanel panel) {
            boolean canDrag = true;
            // Read once into a local so a concurrent change to the volatile field cannot swap the
            // fixer between the null check and the call.
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                Object[] argumentArray = new Object[1];
                argumentArray[0] = panel;
                FixerResult result = fixer.fix(
                        "canDragable",
                        "(Lcom/alvabex/landscape_baselist/specific/interact/layout/DrawerLayout;)Z",
                        null,
                        argumentArray);
                if (result != null) {
                    canDrag = (Boolean) result.value;
                }
            }
            return canDrag;
        }
    }

    /**
     * Attach the panel to the parent.
     */
    void attachTo(ViewGroup parent);

    /**
     * Bind Data.
     */
    void bindVideo(PlayEntity playEntity, PgcUser user, int fromType);

    /**
     * Show the panel.
     */
    void show();

    /**
     * Hide the panel.
     */
    void hide();

    /**
     * Expand the panel.
     */
    void expand();

    /**
     * Collapse the panel.
     */
    void collapse();

    /**
     * Dismiss the panel.
     */
    void dismiss();

    /**
     * Return true if the panel can be dragged, false otherwise.
     */
    boolean isDraggable();
}
