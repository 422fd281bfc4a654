// Stands in for the share SDK's panel callback (com.bytedance.ug.sdk.share.api.callback.i): the panel
// is about to show its rows of channel items (a), and the content it shares was refreshed from the
// server (b); i.a is the base the host extends.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.a_2;

import java.util.List;

public interface i {
    void a(com.bytedance.ug.sdk.share.impl.j.a.a panel, List<List<a_2>> panelRows);

    void b(ShareContent content);

    abstract class a implements i {
    }
}
