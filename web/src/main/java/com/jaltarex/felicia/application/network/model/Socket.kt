/*
 * A host and port pair, parsed from text and printed back as host:port for bootstrap server lists.
 */
package com.jaltarex.felicia.application.network.model

import com.jaltarex.felicia.domain.Error
import com.jaltarex.felicia.domain.Result

data class Socket(val host: String, val port: Int) {

    override fun toString() = "$host:$port"

    companion object {
        fun tryCreate(text: String): Result<Socket> {
            // Text is split at the last colon: "localhost:9092" gives localhost and 9092,
            // "localhost:99999" fails the range, and text without a colon gives an empty host.
            val host = text.substringBeforeLast(':', "")
            val port = text.substringAfterLast(':', "").toIntOrNull()
            return if (host.isEmpty() || port == null || port !in 1..65535) {
                Result.Failure(Error("Malformed host '$text': expected host:port, port 1 to 65535"))
            } else {
                Result.Success(Socket(host, port))
            }
        }
    }
}
