/*
 * Declares a listener type with no methods; IArticleBaseService registers and removes instances of
 * it.
 */
package com.alvabex.articlebase.protocol;

public interface VideoSettingChangeListener {

}
