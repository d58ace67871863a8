package com.jaltarex.felicia.domain.model

import org.apache.kafka.clients.consumer.Consumer
import java.util.UUID

// One user's subscription: a consumer for each topic.
class Client(private val consumers: Map<String, Consumer<String, String>>) : AutoCloseable {

    val topics: Set<String> get() = consumers.keys

    fun getConsumer(topic: String): Consumer<String, String> = consumers.getValue(topic)

    override fun close() = consumers.values.forEach { it.close() }
}

// Subscribing again replaces the user's earlier client, whose consumers are closed.
fun defineAction(clients: MutableMap<UUID, Client>, user: User): () -> Unit = {
    clients.remove(user.uid)?.close()
}
