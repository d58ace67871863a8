package com.jaltarex.felicia.infrastructure.web

import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.server.config.ApplicationConfig
import io.ktor.server.testing.ApplicationTestBuilder
import io.ktor.server.testing.testApplication
import org.apache.kafka.common.test.KafkaClusterTestKit
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import java.util.UUID

class KafkaWebTest {

    companion object {
        private lateinit var kafka: KafkaClusterTestKit

        @JvmStatic
        @BeforeAll
        fun start() {
            kafka = startKafka()
        }

        @JvmStatic
        @AfterAll
        fun stop() = kafka.close()
    }

    // The web program as application.conf assembles it.
    private fun web(block: suspend ApplicationTestBuilder.() -> Unit) = testApplication {
        environment { config = ApplicationConfig("application.conf") }
        block()
    }

    private suspend fun HttpClient.subscribe(topics: String, uid: String = UUID.randomUUID().toString()) =
        post("/subscribe") {
            header("hosts", kafka.bootstrapServers())
            header("topics", topics)
            header("uid", uid)
        }

    private suspend fun HttpClient.find(pattern: String?, topic: String?, timeout: String? = "1"): HttpResponse =
        get("/find" + (pattern?.let { "?pattern=$it" } ?: "")) {
            topic?.let { header("topic", it) }
            timeout?.let { header("timeout", it) }
        }

    private suspend fun assertAnswer(status: HttpStatusCode, text: String, response: HttpResponse) {
        assertEquals(status, response.status)
        assertTrue(response.bodyAsText().contains(text), response.bodyAsText())
    }

    @Test
    fun `subscribe then find returns the matching record as json`() = web {
        kafka.produce("orders", """{"id":1,"item":"apple"}""")
        kafka.produce("orders", """{"id":2,"item":"pear"}""")
        val http = createClient { install(HttpCookies) }
        assertEquals(HttpStatusCode.OK, http.subscribe("orders").status)
        val response = http.find("pear", "orders", "20")
        assertEquals(HttpStatusCode.OK, response.status)
        assertEquals(ContentType.Application.Json, response.contentType()?.withoutParameters())
        assertEquals("""{"id":2,"item":"pear"}""", response.bodyAsText())
    }

    @Test
    fun `find answers no content when nothing matches in time`() = web {
        kafka.produce("fruit", "apple")
        val http = createClient { install(HttpCookies) }
        http.subscribe("fruit")
        assertEquals(HttpStatusCode.NoContent, http.find("cherry", "fruit", "3").status)
    }

    @Test
    fun `handlers answer each mistake`() = web {
        val http = createClient { install(HttpCookies) }
        assertAnswer(HttpStatusCode.BadRequest, "hosts", http.post("/subscribe"))
        assertAnswer(HttpStatusCode.BadRequest, "localhost", http.post("/subscribe") { header("hosts", "localhost") })
        assertAnswer(HttpStatusCode.BadRequest, "localhost:99999", http.post("/subscribe") { header("hosts", "localhost:99999") })
        assertAnswer(HttpStatusCode.BadRequest, "topics", http.post("/subscribe") { header("hosts", "localhost:9092") })
        val unresolvable = http.post("/subscribe") {
            header("hosts", "no-such-host.invalid:9092")
            header("topics", "t")
        }
        assertEquals(HttpStatusCode.Conflict, unresolvable.status)
        assertAnswer(HttpStatusCode.BadRequest, "Client not found", http.find("x", "t"))
        http.subscribe("t")
        assertAnswer(HttpStatusCode.BadRequest, "pattern", http.find(null, "t"))
        assertAnswer(HttpStatusCode.BadRequest, "topic", http.find("x", null))
        assertAnswer(HttpStatusCode.BadRequest, "timeout", http.find("x", "t", null))
        assertAnswer(HttpStatusCode.BadRequest, "Cannot find topic 'other'", http.find("x", "other"))
    }

    @Test
    fun `subscribing again with the same uid replaces the client`() = web {
        val http = createClient { install(HttpCookies) }
        val uid = UUID.randomUUID().toString()
        kafka.produce("again", "one")
        http.subscribe("again", uid)
        assertAnswer(HttpStatusCode.OK, "one", http.find("one", "again", "20"))
        // The earlier consumer must leave the group, or it keeps the partition from the new one.
        http.subscribe("again", uid)
        kafka.produce("again", "two")
        assertAnswer(HttpStatusCode.OK, "two", http.find("two", "again", "20"))
    }
}
