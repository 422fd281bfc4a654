/*
 * Wrapper carrying a list of per-item action states.
 */
package com.alvabex.landscape.action.specific;

import java.util.List;

public class ActionItemList {
    public List<ActionItemState> items;
}
