/*
 * Creates the comment service for the dependency framework, returning a new CommentServiceImpl on
 * each call. If the companion's iFixer hook returns a result, its value is cast to ICommentService
 * and returned instead.
 */
package com.alvabex.feature.comment

import android.app.Application
import com.alvabex.comment.protocol.ICommentService
import com.veldavia.builddependencies.dependency.ServiceFactory
import com.veldavia.builddependencies.fixer.IFixer

class CommentServiceFactory : ServiceFactory<ICommentService> {
    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    override fun createService(application: Application): ICommentService {
        val fix =
            iFixer?.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/comment/protocol/ICommentService;", this, arrayOf(application))
        return if (fix == null) CommentServiceImpl() else fix.value as ICommentService
    }
}
