/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.alvabex.emoticon.protocol;

public interface EmoticonTag {
}
