package com.alvabex.landscape.main.protocol;

import java.util.List;

/**
 * Supplies a strategy's permission names as a list of strings.
 */
public interface PermissionStrategy {
    List<String> getPermissionList();
}
