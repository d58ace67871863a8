/*
 * Ties an embedded server's lifecycle to the servlet context. On init, it uses the configuration
 * stored by the initializer to bootstrap and start the server, then publishes the server and its
 * engine pipeline as attributes. On destroy, it signals that stopping is near, stops the server,
 * and removes both attributes.
 */
package io.ktor.server.servlet

import io.ktor.server.application.ApplicationStopPreparing

import javax.servlet.ServletContextEvent
import javax.servlet.ServletContextListener

class KtorServletContextListener : ServletContextListener {

    override fun contextInitialized(sce: ServletContextEvent) {
        val ctx = sce.servletContext
        // Without a resolved configuration, nothing is started.
        val resolved = ctx.getAttribute(ResolvedConfigKey) as? ResolvedServletConfig ?: return
        // The configuration is removed so it is used only once.
        ctx.removeAttribute(ResolvedConfigKey)
        val bootstrap = bootstrapServletApplication(ctx, resolved.initParameters, resolved.classLoader)
        bootstrap.server.start()
        ctx.setAttribute("_ktor_managed_embedded_server", bootstrap.server)
        ctx.setAttribute("_ktor_application_engine_pipeline_instance", bootstrap.enginePipeline)
    }

    override fun contextDestroyed(sce: ServletContextEvent) {
        val ctx = sce.servletContext
        val server = ctx.managedEmbeddedServer() ?: return
        // ApplicationStopPreparing is raised before stop() so that subscribers run while the
        // server is still up.
        server.application.monitor.raise(ApplicationStopPreparing, server.environment)
        server.stop()
        ctx.removeAttribute("_ktor_managed_embedded_server")
        ctx.removeAttribute("_ktor_application_engine_pipeline_instance")
    }
}
