/*
 * Describes an embeddable share panel: its view, its item sizes set through setters that return
 * the panel for chaining, and the five share targets in ShareItem.
 */
package com.alvabex.landscape.share.protocol;

import android.view.View;

import com.veldavia.builddependencies.fixer.IFixer;

public interface ISharePanel {

    enum ShareItem {
        WECHAT, MOVEMENT, QQ, QZONE, LINK;
        private static volatile IFixer __fixer_ly06__;
    }

    View getView();

    ISharePanel setItemHeight(int height);

    ISharePanel setItemWidth(int width);
}
