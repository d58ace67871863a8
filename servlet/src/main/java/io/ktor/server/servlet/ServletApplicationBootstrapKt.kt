/*
 * Builds a Ktor embedded server for a servlet container from the context's init parameters,
 * without opening any listener of its own. The parameters become a map config, and that config and
 * the given class loader form the environment. The server's root path is the servlet context path.
 * The engine's pipeline is returned with the server so the container can feed requests into it.
 * managedEmbeddedServer reads back the server that the context publishes under a fixed attribute.
 */
@file:JvmName("ServletApplicationBootstrapKt")

package io.ktor.server.servlet

import io.ktor.events.Events
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationEnvironment
import io.ktor.server.application.serverConfig
import io.ktor.server.config.MapApplicationConfig
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.ApplicationEngineFactory
import io.ktor.server.engine.BaseApplicationEngine
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.applicationEnvironment

import javax.servlet.ServletContext

internal fun bootstrapServletApplication(
    ctx: ServletContext,
    initParameters: List<Pair<String, String>>,
    classLoader: ClassLoader,
): ServletApplicationBootstrap {
    val config = MapApplicationConfig().apply {
        // The first of a name wins; a value also reads as a list, as the modules do.
        initParameters.distinctBy { it.first }.forEach { (name, value) ->
            put(name, value)
            // For example "com.a.M1, com.b.M2" also reads as the list [com.a.M1, com.b.M2], and a
            // value without commas gives a one-element list.
            put(name, value.split(',').map(String::trim))
        }
    }
    val environment = applicationEnvironment { this.config = config; this.classLoader = classLoader }
    val server = EmbeddedServer(serverConfig(environment) { rootPath = ctx.contextPath }, ContainerEngine)
    // The cast holds because ContainerEngine always creates a BaseApplicationEngine subclass.
    return ServletApplicationBootstrap(server, (server.engine as BaseApplicationEngine).pipeline)
}

fun ServletContext.managedEmbeddedServer(): EmbeddedServer<*, *>? =
    getAttribute("_ktor_managed_embedded_server") as? EmbeddedServer<*, *>

// The container serves the requests, so this engine opens no connector.
private object ContainerEngine : ApplicationEngineFactory<ApplicationEngine, ApplicationEngine.Configuration> {
    override fun configuration(configure: ApplicationEngine.Configuration.() -> Unit) =
        ApplicationEngine.Configuration().apply(configure)

    override fun create(
        environment: ApplicationEnvironment,
        monitor: Events,
        developmentMode: Boolean,
        configuration: ApplicationEngine.Configuration,
        applicationProvider: () -> Application,
    ): ApplicationEngine = object : BaseApplicationEngine(environment, monitor, developmentMode) {
        // Starting returns the engine at once and stopping does nothing, so this engine opens no
        // thread or socket.
        override fun start(wait: Boolean) = this

        override fun stop(gracePeriodMillis: Long, timeoutMillis: Long) {}
    }
}
