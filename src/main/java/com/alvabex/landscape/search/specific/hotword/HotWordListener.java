/*
 * Receives a loaded hot word keyword together with an extra string.
 */
package com.alvabex.landscape.search.specific.hotword;

public interface HotWordListener {

    void onHotWordLoaded(String keyword,String extra);
}
