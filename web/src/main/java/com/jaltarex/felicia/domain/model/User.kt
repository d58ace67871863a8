/*
 * A user identified only by a UUID, which also serves as its Kafka consumer group id.
 */
package com.jaltarex.felicia.domain.model

import java.util.UUID

data class User(val uid: UUID)
