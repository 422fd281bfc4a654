/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.alvabex.framework.entity.placeholder;

public class PlaceholderEntity {
}
