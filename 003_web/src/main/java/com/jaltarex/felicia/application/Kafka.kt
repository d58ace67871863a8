package com.jaltarex.felicia.application

import com.jaltarex.felicia.application.network.model.Socket
import com.jaltarex.felicia.domain.Error
import com.jaltarex.felicia.domain.Option
import com.jaltarex.felicia.domain.Result
import com.jaltarex.felicia.domain.model.Client
import com.jaltarex.felicia.domain.model.User
import org.apache.kafka.clients.consumer.Consumer
import org.apache.kafka.clients.consumer.ConsumerConfig
import org.apache.kafka.clients.consumer.KafkaConsumer
import org.apache.kafka.common.KafkaException
import org.apache.kafka.common.serialization.StringDeserializer
import java.time.Duration

fun startListen(action: () -> Unit, topics: List<String>, user: User, hosts: List<Socket>): Result<Client> {
    action()
    val consumers = mutableMapOf<String, Consumer<String, String>>()
    return try {
        for (topic in topics) {
            consumers[topic] = KafkaConsumer(
                mapOf<String, Any>(
                    ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG to hosts.joinToString(","),
                    ConsumerConfig.GROUP_ID_CONFIG to user.uid.toString(),
                    ConsumerConfig.AUTO_OFFSET_RESET_CONFIG to "earliest",
                ),
                StringDeserializer(),
                StringDeserializer(),
            ).apply { subscribe(listOf(topic)) }
        }
        Result.Success(Client(consumers))
    } catch (e: KafkaException) {
        Client(consumers).close()
        Result.Failure(Error(e.message ?: e.toString()))
    }
}

// Polls until the duration is spent; the first value of the topic that the pattern matches wins.
fun consume(duration: Duration, consumer: Consumer<String, String>, pattern: String, topic: String): Option<String> {
    val regex = Regex(pattern)
    val deadline = System.nanoTime() + duration.toNanos()
    do {
        val left = Duration.ofNanos(maxOf(0, deadline - System.nanoTime()))
        consumer.poll(left).records(topic).firstOrNull { regex.containsMatchIn(it.value()) }
            ?.let { return Option.Some(it.value()) }
    } while (System.nanoTime() < deadline)
    return Option.None
}
