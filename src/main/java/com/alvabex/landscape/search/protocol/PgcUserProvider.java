/*
 * Supplies the PgcUser that an implementing object carries.
 */
package com.alvabex.landscape.search.protocol;

import com.alvabex.framework.entity.user.PgcUser;

public interface PgcUserProvider {
    PgcUser getPgcUser();
}
