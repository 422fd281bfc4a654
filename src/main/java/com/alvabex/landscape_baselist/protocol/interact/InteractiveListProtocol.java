/*
 * List protocol for lists with an interactive layer. It binds a user to a view holder at a
 * position and exposes the InteractiveLayer. It lists the InteractiveType values it supports and
 * takes back presses.
 */
package com.alvabex.landscape_baselist.protocol.interact;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.landscape_baselist.protocol.block.BaseListProtocol;

import java.util.List;

public interface InteractiveListProtocol extends BaseListProtocol {
    void bindUserInfo(RecyclerView.ViewHolder viewHolder, PgcUser pgcUser, int position);

    InteractiveLayer getInteractLayer();

    List<InteractiveType> getInteractiveTypes();

    boolean isInteractive();

    boolean onBackPressed();
}
