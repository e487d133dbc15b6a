/*
 * STAND-IN of the one function of Koin's koin-compose module (io.insert-koin:koin-compose 4.0.4) that the app reaches:
 * koin-androidx-compose's koinViewModel() reads the current Koin scope through it. Maven here has only the module's
 * Kotlin-metadata jar (no Android/JVM classes), so this gives the scope koin-compose gives outside a KoinApplication
 * composable: the root scope of the Koin started by the Application (or a test). Drop it when the real module is in.
 */
package org.koin.compose

import androidx.compose.runtime.Composable
import org.koin.core.context.GlobalContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

@OptIn(KoinInternalApi::class)
@Composable
fun currentKoinScope(): Scope = GlobalContext.get().scopeRegistry.rootScope
