/*
 * Installs a cookie session that stores the user's uid as plain text. It also installs two routes
 * whose handlers share one clients map for the application's lifetime.
 */
package com.jaltarex.felicia.infrastructure.web

import com.jaltarex.felicia.domain.model.Client
import com.jaltarex.felicia.infrastructure.web.controllers.IdentSession
import io.ktor.server.application.Application
import io.ktor.server.application.install
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.sessions.SessionSerializer
import io.ktor.server.sessions.Sessions
import io.ktor.server.sessions.cookie
import java.util.Collections
import java.util.UUID

fun Application.kafkaWebModule() {
    // Not a ConcurrentHashMap: find looks up a null uid without a session.
    val clients = Collections.synchronizedMap(HashMap<UUID, Client>())
    install(Sessions) {
        cookie<IdentSession>("IDENT_SESSION") {
            serializer = object : SessionSerializer<IdentSession> {
                override fun serialize(session: IdentSession) = session.uid.toString()
                // Cookie text that is not a UUID makes UUID.fromString throw.
                override fun deserialize(text: String) = IdentSession(UUID.fromString(text))
            }
        }
    }
    routing {
        // Each handler is built from the call and the shared map, then run on that same call.
        post("/subscribe") { subscribe(call, clients)(call) }
        get("/find") { find(call, clients)(call) }
    }
}
