/*
 * Opens Kafka consumers for a user and reads from them. startListen runs the given action first,
 * then builds one string consumer per topic. It returns them as a Client or, on a Kafka error,
 * closes those already made and returns a Failure. consume polls one of those consumers for a
 * record that matches a regular expression.
 */
package com.jaltarex.felicia.application

import com.jaltarex.felicia.application.network.model.Socket
import com.jaltarex.felicia.domain.Error
import com.jaltarex.felicia.domain.Option
import com.jaltarex.felicia.domain.Result
import com.jaltarex.felicia.domain.model.Client
import com.jaltarex.felicia.domain.model.User
import org.apache.kafka.clients.consumer.Consumer
import org.apache.kafka.clients.consumer.KafkaConsumer
import org.apache.kafka.common.KafkaException
import org.apache.kafka.common.serialization.StringDeserializer
import java.time.Duration

fun startListen(action: () -> Unit, topics: List<String>, user: User, hosts: List<Socket>): Result<Client> {
    action()
    val consumers = mutableMapOf<String, Consumer<String, String>>()
    return try {
        for (topic in topics) {
            // Every consumer takes the user's uid as group id and the hosts as host:port bootstrap
            // servers. With no committed offset, the group starts at the oldest record, so records
            // written before subscribing are found.
            consumers[topic] = KafkaConsumer(
                mapOf(
                    "bootstrap.servers" to hosts.joinToString(","),
                    "group.id" to user.uid.toString(),
                    "auto.offset.reset" to "earliest",
                ),
                StringDeserializer(),
                StringDeserializer(),
            ).apply { subscribe(listOf(topic)) }
        }
        Result.Success(Client(consumers))
    } catch (e: KafkaException) {
        // Closes every consumer made before the failure.
        Client(consumers).close()
        Result.Failure(Error(e.message ?: e.toString()))
    }
}

// Polls until the duration is spent; the first value of the topic that the pattern matches wins.
fun consume(duration: Duration, consumer: Consumer<String, String>, pattern: String, topic: String): Option<String> {
    val regex = Regex(pattern)
    val deadline = System.nanoTime() + duration.toNanos()
    do {
        // Each poll waits only for the time left, or zero once past the deadline, and the loop
        // polls at least once even for a zero duration.
        val records = consumer.poll(Duration.ofNanos(maxOf(0, deadline - System.nanoTime()))).records(topic)
        records.firstOrNull { regex.containsMatchIn(it.value()) }?.let { return Option.Some(it.value()) }
    } while (System.nanoTime() < deadline)
    return Option.None
}
