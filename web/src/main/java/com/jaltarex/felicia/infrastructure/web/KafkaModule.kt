/*
 * Builds Ktor request handlers that subscribe a user to Kafka topics and then search one of those
 * topics for a pattern. Each function checks headers, query parameters or the session first and
 * returns a suspend lambda that writes the response, so every early exit yields an error responder
 * rather than throwing. subscribe stores the client from startListen in the shared clients map
 * under the user's uid and sets an IdentSession cookie. find reads that session uid to look the
 * client up again, so a subscribe must succeed before find can.
 */
package com.jaltarex.felicia.infrastructure.web

import com.jaltarex.felicia.application.consume
import com.jaltarex.felicia.application.network.model.Socket
import com.jaltarex.felicia.application.startListen
import com.jaltarex.felicia.domain.Option
import com.jaltarex.felicia.domain.Result
import com.jaltarex.felicia.domain.splitBy
import com.jaltarex.felicia.domain.model.Client
import com.jaltarex.felicia.domain.model.defineAction
import com.jaltarex.felicia.infrastructure.web.controllers.IdentSession
import com.jaltarex.felicia.infrastructure.web.controllers.getUser
import com.jaltarex.felicia.infrastructure.web.controllers.parameterNotFound

import io.ktor.server.application.ApplicationCall
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import io.ktor.server.response.respond
import io.ktor.server.sessions.get
import io.ktor.server.sessions.sessions
import io.ktor.server.sessions.set

import java.time.Duration
import java.util.UUID

// Returns the handler that writes the response for the given call.
suspend fun subscribe(call: ApplicationCall, clients: MutableMap<UUID, Client>): suspend ApplicationCall.() -> Unit {
    // hosts is a comma-separated header, and each entry must parse as a Socket.
    val hostsParameter = call.request.headers["hosts"] ?: return { parameterNotFound(call, "hosts") }
    val kafkaHosts = hostsParameter.splitBy(",")
        .map {
            val socketResult = Socket.tryCreate(it)
            when (socketResult) {
                is Result.Success -> socketResult.get
                is Result.Failure -> {
                    // Because map is inline, this return leaves subscribe itself, so the first
                    // invalid host aborts the whole request with 400.
                    return { call.respond(HttpStatusCode.BadRequest, socketResult.error.description) }
                }
            }
        }
    val topicsParameter = call.request.headers["topics"] ?: return { parameterNotFound(call, "topics") }
    val topicsList = topicsParameter.splitBy(",")

    val user = getUser(call.request.headers)
    val action = defineAction(clients, user)
    // On failure neither the map nor the session changes and the caller gets 409 Conflict with the
    // error description.
    return when (val result = startListen(action, topicsList, user, kafkaHosts)) {
        is Result.Success -> {
            // A new client replaces any earlier entry for the same uid.
            clients[user.uid] = result.get
            println("cookies ${user.uid}")
            call.sessions.set(IdentSession(user.uid))
            return { call.respond(HttpStatusCode.OK, "") }
        }
        is Result.Failure -> {
            { call.respond(HttpStatusCode.Conflict, result.error.description) }
        }
    }
}

suspend fun find(call: ApplicationCall, clients: Map<UUID, Client>): suspend ApplicationCall.() -> Unit {
    val session = call.sessions.get<IdentSession>()
    println("session: $session")
    // A missing session gives a null key, so the lookup misses and 400 is returned.
    val client = clients[session?.uid]
        ?: return { call.respond(HttpStatusCode.BadRequest, "Client not found") }
    val pattern = call.request.queryParameters["pattern"] ?: return { parameterNotFound(call, "pattern") }
    val topic = call.request.headers["topic"] ?: return { parameterNotFound(call, "topic") }
    val timeoutStr = call.request.headers["timeout"] ?: return { parameterNotFound(call, "timeout") }

    // timeout is whole seconds: "5" becomes a 5-second Duration, while "1.5" or "abc" is rejected
    // with 400.
    val timeout: Long = timeoutStr.toLongOrNull()
        ?: return { call.respond(HttpStatusCode.BadRequest, "Parameter 'timeout' is not a whole number") }

    // Only topics the stored client subscribed to can be searched.
    if (topic !in client.topics) {
        return { call.respond(HttpStatusCode.BadRequest, "Cannot find topic '$topic' in client's subscriptions.") }
    }
    val duration: Duration = Duration.ofSeconds(timeout)

    val consumer = client.getConsumer(topic)
    val option: Option<String> = consume(duration, consumer, pattern, topic)

    // A match is sent as JSON with 200, and no match within the timeout gives 204.
    return when (option) {
        is Option.Some -> {
            { call.respond(TextContent(option.value, ContentType.Application.Json, HttpStatusCode.OK)) }
        }

        is Option.None -> {
            { call.respond(HttpStatusCode.NoContent, "") }
        }
    }
}
