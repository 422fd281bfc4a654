/*
 * Extends BaseListProtocol with a user id getter and a refreshUser request.
 */
package com.alvabex.landscape.profile.protocol;

import com.alvabex.landscape_baselist.protocol.block.BaseListProtocol;

public interface ProfileUserInfo extends BaseListProtocol {
    long getUserId();

    void refreshUser();
}
