/*
 * Starts an in-process Kafka cluster and writes single string records to it, for the web tests and
 * a manual run.
 */
package com.jaltarex.felicia.infrastructure.web

import org.apache.kafka.clients.producer.KafkaProducer
import org.apache.kafka.clients.producer.ProducerRecord
import org.apache.kafka.common.serialization.StringSerializer
import org.apache.kafka.common.test.KafkaClusterTestKit
import org.apache.kafka.common.test.TestKitNodes

// One combined broker/controller in-process, for the tests and a local run.
fun startKafka(): KafkaClusterTestKit = KafkaClusterTestKit.Builder(
    TestKitNodes.Builder().setCombined(true).setNumBrokerNodes(1).setNumControllerNodes(1).build()
).setConfigProp("offsets.topic.replication.factor", "1").build().apply { format(); startup(); waitForReadyBrokers() }

fun KafkaClusterTestKit.produce(topic: String, value: String) =
    KafkaProducer(mapOf("bootstrap.servers" to bootstrapServers()), StringSerializer(), StringSerializer())
        .use { it.send(ProducerRecord(topic, value)).get() }

fun main() = startKafka().run {
    produce("demo", """{"greeting":"hello"}""")
    println("Kafka bootstrap servers: ${bootstrapServers()}")
}
