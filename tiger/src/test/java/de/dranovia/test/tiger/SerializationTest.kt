/*
 * Checks that configureSerialization lets a route receive a JSON body as a map and respond with a
 * map encoded as JSON.
 */
package de.dranovia.test.tiger

import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.testing.testApplication
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SerializationTest {

    @Test
    fun `json bodies are read and written`() = testApplication {
        application {
            configureSerialization()
            // The route adds one to each value, so {"n":1} comes back as {"n":2}.
            routing { post("/") { call.respond(call.receive<Map<String, Int>>().mapValues { it.value + 1 }) } }
        }
        val response = client.post("/") {
            contentType(ContentType.Application.Json)
            setBody("""{"n":1}""")
        }
        // Parameters such as a charset are dropped before the content type is compared.
        assertEquals(ContentType.Application.Json, response.contentType()?.withoutParameters())
        assertEquals("""{"n":2}""", response.bodyAsText())
    }
}
