/*
 * Implements ICommentService as a factory for the comment feature: it creates CommentManager
 * comment systems and CommentSectionView panels, builds default style objects, and returns fixed
 * style resource ids and a fixed picture-option flag. The constructor registers a
 * CommentMetricProvider with SorakaClient. Every method first asks the static IFixer; if that
 * returns a FixerResult, its value is cast and returned in place of the default, so the value must
 * match the method's return type or the cast throws.
 */
package com.alvabex.feature.comment;

import android.content.Context;

import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.comment.protocol.ICommentService;
import com.alvabex.comment.protocol.comment2.system.ICommentSystem;
import com.alvabex.comment.protocol.host.CommentHostFragment;
import com.alvabex.comment.protocol.host.CommentPlayerView;
import com.alvabex.comment.protocol.preload.style.CommentAwemeStyle;
import com.alvabex.comment.protocol.preload.style.CommentStyle;
import com.alvabex.feature.comment.comment2.manager.CommentManager;
import com.alvabex.feature.comment.interact.CommentSectionView;
import com.alvabex.soraka.SorakaClient;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class CommentServiceImpl implements ICommentService {
    private static volatile IFixer __fixer_ly06__;

    public CommentServiceImpl() {
        // Runs on every construction, so each new instance makes its own registration call.
        SorakaClient.INSTANCE.registerMonitorFactory(new CommentMetricProvider());
    }

    @Override // com.alvabex.comment.protocol.ICommentService
    public ICommentSystem newCommentSystem(Context context, int scene) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("newCommentSystem", "(Landroid/content/Context;I)Lcom/alvabex/comment/protocol/comment2/system/ICommentSystem;", this, new Object[]{context, Integer.valueOf(scene)});
            if (fixerResult != null) {
                return (ICommentSystem) fixerResult.value;
            }
        }
        // Each call builds a new manager for the given context and scene; nothing is cached or
        // shared between calls.
        return new CommentManager(context, scene);
    }

    @Override // com.alvabex.comment.protocol.ICommentService
    public boolean commentPicOptEnable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("commentPicOptEnable", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // The default answer is always true unless the fixer supplies a value.
        return true;
    }

    @Override // com.alvabex.comment.protocol.ICommentService
    public CommentStyle genDefaultAppearanceConfig() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("genDefaultAppearanceConfig", "()Lcom/alvabex/comment/protocol/comment2/config/AppearanceConfig;", this, new Object[0]);
            if (fixerResult != null) {
                return (CommentStyle) fixerResult.value;
            }
        }
        // A fresh style with its constructor defaults and no settings applied, unlike
        // genDefaultCommonConfig below.
        return new CommentStyle();
    }

    @Override // com.alvabex.comment.protocol.ICommentService
    public CommentAwemeStyle genDefaultCommonConfig() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("genDefaultCommonConfig", "()Lcom/alvabex/comment/protocol/comment2/config/CommonConfig;", this, new Object[0]);
            if (fixerResult != null) {
                return (CommentAwemeStyle) fixerResult.value;
            }
        }
        CommentAwemeStyle commonConfig = new CommentAwemeStyle();
        // The settings value is read on each call, so every new style reflects the current comment
        // setting; the Boolean is unboxed, so a null setting value would throw here.
        commonConfig.setEnabled(((Boolean) LandscapeSettings.Companion.getInstance().getCommentSettings().getCommonConfigEnabled().get()).booleanValue());
        return commonConfig;
    }

    @Override // com.alvabex.comment.protocol.ICommentService
    public CommentPlayerView getCommentPanelView(Context context, CommentHostFragment commentAction) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getCommentPanelView", "(Landroid/content/Context;Lcom/alvabex/comment/protocol/interact/ICommentAction;)Lcom/alvabex/comment/protocol/interact/IInteractiveCommentView;", this, new Object[]{context, commentAction});
            if (fixerResult != null) {
                return (CommentPlayerView) fixerResult.value;
            }
        }
        // A new panel view bound to this context and host fragment on every call.
        return new CommentSectionView(context, commentAction);
    }

    @Override // com.alvabex.comment.protocol.ICommentService
    public int getNightCommentStyle() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getNightCommentStyle", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (Integer) fixerResult.value;
            }
        }
        // Night and normal modes return two different style resources, chosen by which getter the
        // caller uses.
        return R.style.ey;
    }

    @Override // com.alvabex.comment.protocol.ICommentService
    public int getNormalCommentStyle() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getNormalCommentStyle", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (Integer) fixerResult.value;
            }
        }
        return R.style.ez;
    }
}
