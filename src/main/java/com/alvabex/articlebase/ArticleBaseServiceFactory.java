/*
 * Supplies the article base service to the service registry through createService, which delegates
 * to newService. newService lets the static IFixer hook answer first and casts its result value to
 * IArticleBaseService. When the hook is absent or returns null, it creates a new
 * ArticleBaseServiceImpl on every call.
 */
package com.alvabex.articlebase;

import android.app.Application;

import com.alvabex.articlebase.protocol.IArticleBaseService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ArticleBaseServiceFactory implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    public IArticleBaseService newService(Application application) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("newService",
                    "(Landroid/app/Application;)Lcom/alvabex/articlebase/protocol/IArticleBaseService;", this,
                    new Object[]{application});
            if (result != null) {
                return (IArticleBaseService) result.value;
            }
        }
        return new ArticleBaseServiceImpl();
    }

    @Override
    public Object createService(Application application) {
        return newService(application);
    }
}
