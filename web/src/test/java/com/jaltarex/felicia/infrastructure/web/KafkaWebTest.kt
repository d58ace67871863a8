/*
 * Drives the web program end to end against one in-process Kafka cluster. Clients subscribe to
 * topics through headers, keep the session cookie and find records by pattern. The tests cover a
 * match and its JSON content type, the no-content answer, every rejected input, and the
 * replacement of a user's client when the same uid subscribes again.
 */
package com.jaltarex.felicia.infrastructure.web

import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.HttpStatusCode.Companion.BadRequest
import io.ktor.http.HttpStatusCode.Companion.OK
import io.ktor.http.contentType
import io.ktor.server.config.ApplicationConfig
import io.ktor.server.testing.testApplication
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import java.util.UUID

/**
 * One instance serves all tests, so the cluster field starts once and the non-static AfterAll can
 * close it.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class KafkaWebTest {

    private val kafka = startKafka()

    @AfterAll
    fun stop() = kafka.close()

    // The web program as application.conf assembles it, and a client that keeps the cookie.
    private fun web(block: suspend HttpClient.() -> Unit) = testApplication {
        environment { config = ApplicationConfig("application.conf") }
        // Keeping cookies carries the session from subscribe to find, which is how find reaches
        // the client made for that session.
        createClient { install(HttpCookies) }.block()
    }

    private suspend fun HttpClient.subscribe(topics: String?, hosts: String? = kafka.bootstrapServers(), uid: UUID? = null) =
        post("/subscribe") {
            // Ktor skips a header whose value is null, which is how the tests leave hosts, topics
            // or uid out.
            header("hosts", hosts)
            header("topics", topics)
            header("uid", uid)
        }

    private suspend fun HttpClient.find(topic: String?, pattern: String? = "x", timeout: String? = "1") = get("/find") {
        parameter("pattern", pattern)
        header("topic", topic)
        header("timeout", timeout)
    }

    private suspend fun HttpResponse.answers(status: HttpStatusCode, text: String) {
        assertEquals(status, this.status)
        assertTrue(text in bodyAsText(), bodyAsText())
    }

    @Test
    fun `find returns the first matching record as json, or no content`() = web {
        // Both records exist before subscribing, and the pattern skips apple to return pear.
        kafka.produce("orders", """{"item":"apple"}""")
        kafka.produce("orders", """{"item":"pear"}""")
        subscribe("orders")
        val response = find("orders", "pear", "20")
        response.answers(OK, """{"item":"pear"}""")
        assertEquals(ContentType.Application.Json, response.contentType()?.withoutParameters())
        // No record matches cherry within the timeout, so find answers 204.
        assertEquals(HttpStatusCode.NoContent, find("orders", "cherry", "2").status)
    }

    @Test
    fun `handlers answer each mistake`() = web {
        subscribe("t", hosts = null).answers(BadRequest, "hosts")
        // Port 99999 lies outside 1 to 65535, and the answer echoes the host text.
        subscribe("t", hosts = "localhost:99999").answers(BadRequest, "localhost:99999")
        subscribe(null).answers(BadRequest, "topics")
        assertEquals(HttpStatusCode.Conflict, subscribe("t", hosts = "no-such-host.invalid:9092").status)
        // Before the first successful subscribe, find has no client to use.
        find("t").answers(BadRequest, "Client not found")
        subscribe("t")
        find("t", pattern = null).answers(BadRequest, "pattern")
        find(null).answers(BadRequest, "topic")
        find("t", timeout = null).answers(BadRequest, "timeout")
        // A timeout of 1.5 is rejected, so the timeout must be a whole number.
        find("t", timeout = "1.5").answers(BadRequest, "timeout")
        find("other").answers(BadRequest, "Cannot find topic 'other'")
    }

    @Test
    fun `subscribing again with the same uid replaces the client`() = web {
        val uid = UUID.randomUUID()
        kafka.produce("again", "one")
        subscribe("again", uid = uid)
        find("again", "one", "20").answers(OK, "one")
        subscribe("again", uid = uid)
        kafka.produce("again", "two")
        find("again", "two", "20").answers(OK, "two")
    }
}
