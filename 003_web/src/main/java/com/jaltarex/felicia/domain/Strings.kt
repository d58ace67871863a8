package com.jaltarex.felicia.domain

// Splits a header list such as "a, b" into its trimmed, non-empty entries.
fun String.splitBy(delimiter: String): List<String> = split(delimiter).map { it.trim() }.filter { it.isNotEmpty() }
