/*
 * Acts as a callable factory: each invocation resolves a ProfileViewModel from the Koin scope tied
 * to the given component, passing along the optional qualifier and parameter supplier.
 */
package com.mirero.jade.home.ui

import android.content.ComponentCallbacks
import com.example.shared.viewmodel.ProfileViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ProfileViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProfileViewModel {
    override fun invoke(): ProfileViewModel {
        return callbacks.getKoinScope().get(
            ProfileViewModel::class,
            qualifier,
            parameters
        )
    }
}
