/*
 * Pairs a drawable id with optional text that defaults to empty.
 */
package com.alvabex.emoticon.protocol

data class EmoticonItemData(val drawableId: Int, val text: String = "")
