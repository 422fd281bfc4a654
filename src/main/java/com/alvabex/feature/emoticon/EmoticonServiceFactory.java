/*
 * Supplies the emoticon service to the dependency framework. createService forwards to newService,
 * which builds a new EmoticonServiceImpl on each call. The exception is when the static fixer is
 * set and returns a non-null result: then that result's value is cast and returned instead.
 */
package com.alvabex.feature.emoticon;

import android.app.Application;

import com.alvabex.emoticon.protocol.IEmoticonService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class EmoticonServiceFactory implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    @Override // com.veldavia.builddependencies.dependency.ServiceFactory
    public Object createService(Application app) {
        return newService(app);
    }

    public IEmoticonService newService(Application app) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/emoticon/protocol/IEmoticonService;", this, new Object[]{app})) == null) ? new EmoticonServiceImpl() : (IEmoticonService) fix.value;
    }
}
