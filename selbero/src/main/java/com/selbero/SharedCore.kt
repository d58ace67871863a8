/*
 * Registers a Ktor route that answers GET /shared with a fixed plain-text greeting.
 */
package com.selbero

import io.ktor.server.application.Application
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing

fun Application.configServerCore() {
    routing {
        get("/shared") {
            // The reply is the same for every request, with no parameters read.
            call.respondText("Hello, Shared World!")
        }
    }
}
