/*
 * Carries the class loader and merged init parameters from the initializer to the listener.
 */
package io.ktor.server.servlet

internal class ResolvedServletConfig(
    val classLoader: ClassLoader,
    val initParameters: List<Pair<String, String>>
)
