/*
 * Pairs a bootstrapped embedded server with its engine pipeline; the listener starts the server
 * and stores both.
 */
package io.ktor.server.servlet

import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.EnginePipeline

internal class ServletApplicationBootstrap(
    val server: EmbeddedServer<ApplicationEngine, ApplicationEngine.Configuration>,
    val enginePipeline: EnginePipeline,
)
