/*
 * Adapts a Boolean lambda to a LiveData Observer, with equality and hash delegated to the lambda,
 * so two wrappers around the same function compare equal.
 */
package io.test.android.bug.suggestion

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Boolean) -> Unit): Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is FunctionObserver) {
            return this.function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
