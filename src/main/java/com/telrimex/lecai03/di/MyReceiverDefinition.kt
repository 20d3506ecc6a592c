/*
 * Koin definition that builds MyReceiver with one dependency resolved from the scope by its
 * constructor parameter type.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.receiver.MyReceiver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyReceiverDefinition : (Scope, ParametersHolder) -> MyReceiver {
    override fun invoke(scope: Scope, params: ParametersHolder): MyReceiver =
        MyReceiver(scope.get())
}
