/*
 * Holds the session type and the helpers the handlers use: getUser reads the uid header and throws
 * on one that is not a UUID.
 */
package com.jaltarex.felicia.infrastructure.web.controllers

import com.jaltarex.felicia.domain.model.User
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import java.util.UUID

data class IdentSession(val uid: UUID)

// The user named by the uid header, or a new one.
fun getUser(headers: Headers) = User(headers["uid"]?.let(UUID::fromString) ?: UUID.randomUUID())

/**
 * The 400 body names the parameter, as in "Parameter 'pattern' not found", and the tests match on
 * that name.
 */
suspend fun parameterNotFound(call: ApplicationCall, name: String) =
    call.respond(HttpStatusCode.BadRequest, "Parameter '$name' not found")
