/*
 * Runs when the servlet container starts. If the context has no application yet and exactly one
 * registered servlet's class loads and is a ServletApplicationEngine, it merges that servlet's
 * init parameters with the context ones. It stores the result under ResolvedConfigKey and
 * registers KtorServletContextListener, which later reads that attribute to bootstrap the
 * application.
 */
package io.ktor.server.servlet

import io.ktor.utils.io.InternalAPI

import javax.servlet.ServletContainerInitializer
import javax.servlet.ServletContext

@InternalAPI
class KtorServletContainerInitializer : ServletContainerInitializer {

    override fun onStartup(classes: Set<Class<*>?>?, ctx: ServletContext) {
        // An application is already attached to this context
        if (ctx.getAttribute("_ktor_application_instance") != null) return

        // Servlets whose class can be loaded and is a ServletApplicationEngine
        val registrations = ctx.servletRegistrations?.values.orEmpty().filter { reg ->
            reg.className?.let {
                runCatching { ctx.classLoader.loadClass(it) }
                    .getOrNull()
                    ?.let { cls -> ServletApplicationEngine::class.java.isAssignableFrom(cls) }
            } ?: false
        }
        // With no match it returns silently; with two or more it logs and returns, so no listener
        // is registered.
        val reg = registrations.singleOrNull() ?: run {
            if (registrations.size > 1) {
                ctx.log(
                    "Multiple ServletApplicationEngine registrations found; context-managed application lifecycle " +
                        "is disabled. Each servlet bootstraps its own application on init()."
                )
            }
            return
        }
        // Servlet parameters come before context parameters, and a name present in both is kept
        // twice.
        val initParameters = reg.initParameters.toList() + ctx.contextInitParameters()

        ctx.setAttribute(ResolvedConfigKey, ResolvedServletConfig(ctx.classLoader, initParameters))

        // The listener reads the attribute set above, so that attribute must be set before the
        // context initializes.
        ctx.addListener(KtorServletContextListener::class.java)
    }
}
