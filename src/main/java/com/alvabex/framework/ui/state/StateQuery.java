/*
 * Read-only query of two boolean states: enabled and isActive2.
 */
package com.alvabex.framework.ui.state;

public interface StateQuery {

    boolean isEnabled();

    boolean isActive2();

}
