/*
 * Picks the TextureRenderer implementation for an effect configuration and an integer of flags,
 * unless an installed IFixer returns a renderer first.
 */
package com.ss.texturerender;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.texturerender.effect.EffectConfig;
import com.ss.texturerender.overlay.OverlayVideoTextureRenderer;

class RenderFactory {
    private static volatile IFixer __fixer_ly06__;

    public static TextureRenderer createRender(EffectConfig effectConfig, int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("createRender", "(Lcom/ss/texturerender/effect/EffectConfig;I)Lcom/ss/texturerender/TextureRenderer;", null, new Object[]{effectConfig, Integer.valueOf(i)});
            if (fix != null) {
                return (TextureRenderer) fix.value;
            }
        }
        // The bit with value 4 selects the overlay renderer. For example, i = 5 has it set and
        // gets OverlayVideoTextureRenderer, while i = 3 gets VideoTextureRenderer; both receive
        // the same config and flags.
        if ((i & 4) > 0) {
            return new OverlayVideoTextureRenderer(effectConfig, i);
        }
        return new VideoTextureRenderer(effectConfig, i);
    }
}
