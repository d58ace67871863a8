/*
 * Holds the attribute key shared by the initializer and the listener, and collects a context's
 * init parameters as name-value pairs.
 */
@file:JvmName("KtorServletContainerInitializerKt")

package io.ktor.server.servlet

import java.util.Collections

import javax.servlet.ServletContext

const val ResolvedConfigKey = "_ktor_resolved_servlet_config"

internal fun ServletContext.contextInitParameters(): List<Pair<String, String>> {
    val names = initParameterNames?.let { e -> Collections.list(e) } ?: emptyList()
    // Names whose value is null are dropped.
    return names.mapNotNull { name -> getInitParameter(name)?.let { value -> name to value } }
}
