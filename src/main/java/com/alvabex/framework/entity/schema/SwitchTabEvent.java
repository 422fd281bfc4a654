package com.alvabex.framework.entity.schema;

import com.alvabex.framework.entity.event.ChangeCategoryEvent;

/**
 * A category change that a schema (deep link) asks for.
 */
public class SwitchTabEvent extends ChangeCategoryEvent {
}
