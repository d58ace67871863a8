package com.jaltarex.felicia.infrastructure.web

import org.apache.kafka.clients.producer.KafkaProducer
import org.apache.kafka.clients.producer.ProducerRecord
import org.apache.kafka.common.serialization.StringSerializer
import org.apache.kafka.common.test.KafkaClusterTestKit
import org.apache.kafka.common.test.TestKitNodes

// Starts one combined broker/controller in-process, for the tests and for a local run of the web program.
fun startKafka(): KafkaClusterTestKit = KafkaClusterTestKit.Builder(
    TestKitNodes.Builder().setCombined(true).setNumBrokerNodes(1).setNumControllerNodes(1).build()
).setConfigProp("offsets.topic.replication.factor", "1").setConfigProp("group.initial.rebalance.delay.ms", "0")
    .build().apply { format(); startup(); waitForReadyBrokers() }

fun KafkaClusterTestKit.produce(topic: String, value: String) {
    KafkaProducer(mapOf<String, Any>("bootstrap.servers" to bootstrapServers()), StringSerializer(), StringSerializer())
        .use { it.send(ProducerRecord(topic, value)).get() }
}

fun main() {
    val kafka = startKafka()
    kafka.produce("demo", """{"greeting":"hello"}""")
    println("Kafka bootstrap servers: ${kafka.bootstrapServers()}")
}
