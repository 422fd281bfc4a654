/*
 * Nests a two-constant enum, Type (MAIN, RIFLE), carrying a static fixer field.
 */
package com.bytedance.sdk.openadsdk.playable;

import com.veldavia.builddependencies.fixer.IFixer;

public class PlayablePlugin {

  enum Type {
    MAIN, RIFLE;

    private static volatile IFixer __fixer_ly06__;
  }

}
