/*
 * Starts the shared server core in Ktor's test host and checks that GET /shared answers 200 with
 * the greeting text, so configServerCore must install that route.
 */
package com.selbero

import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.server.testing.testApplication
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SharedCoreTest {

    @Test
    fun `shared route greets`() = testApplication {
        application { configServerCore() }
        val response = client.get("/shared")
        assertEquals(HttpStatusCode.OK, response.status)
        assertEquals("Hello, Shared World!", response.bodyAsText())
    }
}
