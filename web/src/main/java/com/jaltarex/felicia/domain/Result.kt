/*
 * Either a success carrying a value or a failure carrying an Error description.
 */
package com.jaltarex.felicia.domain

sealed class Result<out T> {
    data class Success<out T>(val get: T) : Result<T>()
    data class Failure(val error: Error) : Result<Nothing>()
}

data class Error(val description: String)
