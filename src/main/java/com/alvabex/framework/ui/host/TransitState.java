package com.alvabex.framework.ui.host;

/**
 * Phases of a view host's pop transition.
 */
public enum TransitState {
    START,
    END,
    CANCEL
}
