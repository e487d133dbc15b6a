/*
 * Wraps a lambda as a LiveData Observer and exposes it as the function delegate. As a result, two
 * wrappers around the same lambda are equal and hash alike.
 */
package io.test.android.login.ui.dashboard.current

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false

        val thisFunction = functionDelegate
        // Any observer that is not a FunctionAdapter is never equal to this one.
        val thatFunction = (other as? FunctionAdapter)?.functionDelegate ?: return false

        return thisFunction == thatFunction
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
