/*
 * Deploys the module's webapp in an embedded Jetty and checks the servlet side of the lifecycle.
 * The context's initializer publishes a running embedded server with routing installed, together
 * with the engine pipeline. Stopping Jetty raises the stop events in order and clears both
 * attributes. A second engine servlet in the same context keeps any application from starting.
 */
package io.ktor.server.servlet

import io.ktor.server.application.ApplicationStopPreparing
import io.ktor.server.application.ApplicationStopped
import io.ktor.server.application.pluginOrNull
import io.ktor.server.routing.RoutingRoot
import org.eclipse.jetty.annotations.AnnotationConfiguration
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.webapp.WebAppContext
import org.eclipse.jetty.webapp.WebInfConfiguration
import org.eclipse.jetty.webapp.WebXmlConfiguration
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ServletLifecycleTest {

    // src/main/webapp in an embedded Jetty that runs container initializers.
    private fun deploy(servlets: WebAppContext.() -> Unit = {}) = WebAppContext("src/main/webapp", "/").apply {
        // AnnotationConfiguration makes Jetty run the container initializers found on the
        // classpath, and parent-first loading gives the test and the webapp the same classes.
        configurations = arrayOf(WebInfConfiguration(), WebXmlConfiguration(), AnnotationConfiguration())
        isParentLoaderPriority = true
        servlets()
        // Port 0 binds a free port, and the started Jetty server stays reachable as webapp.server.
        Server(0).also { it.handler = this }.start()
    }

    @Test
    fun `the context starts the application, publishes it and stops it`() {
        val webapp = deploy()
        val ctx = webapp.servletContext
        val server = ctx.managedEmbeddedServer()!!
        assertNotNull(server.application.pluginOrNull(RoutingRoot))
        assertNotNull(ctx.getAttribute("_ktor_application_engine_pipeline_instance"))
        val raised = mutableListOf<Any>()
        // These are subscribed before stopping so that the events raised during shutdown are
        // recorded.
        server.monitor.subscribe(ApplicationStopPreparing) { raised += ApplicationStopPreparing }
        server.monitor.subscribe(ApplicationStopped) { raised += ApplicationStopped }
        webapp.server.stop()
        assertEquals(listOf(ApplicationStopPreparing, ApplicationStopped), raised)
        assertNull(ctx.managedEmbeddedServer())
        assertNull(ctx.getAttribute("_ktor_application_engine_pipeline_instance"))
    }

    @Test
    fun `with two engine servlets no application starts`() {
        val webapp = deploy { addServlet(ServletApplicationEngine::class.java, "/second/*") }
        assertNull(webapp.servletContext.managedEmbeddedServer())
        assertNull(webapp.servletContext.getAttribute(ResolvedConfigKey))
        webapp.server.stop()
    }
}
