/*
 * Koin application setup callback that binds the given Android Application as Koin's Android
 * context.
 */
package com.alvabex.base.koin

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

internal class KoinStartGuardSetup(private val app: Application) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(app)
    }
}
