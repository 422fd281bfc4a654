package com.alvabex.framework.entity.event;

/**
 * Asks the main screen to show another category.
 */
public class ChangeCategoryEvent {
}
