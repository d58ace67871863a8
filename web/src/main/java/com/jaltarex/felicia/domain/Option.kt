/*
 * An optional value: Some holds it and None marks its absence.
 */
package com.jaltarex.felicia.domain

sealed class Option<out T> {
    data class Some<out T>(val value: T) : Option<T>()
    data object None : Option<Nothing>()
}
