/*
 * Installs Ktor ContentNegotiation with kotlinx JSON, so handlers can read and send serializable
 * objects as JSON.
 */
package de.dranovia.test.tiger

import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.install
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation

fun Application.configureSerialization() {
    install(ContentNegotiation) {
        // Without arguments, json() registers the default Json settings for the application/json
        // content type.
        json()
    }
}
