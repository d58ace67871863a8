package com.jaltarex.felicia.domain

// "a, b," gives [a, b]: the trimmed, non-empty entries.
fun String.splitBy(delimiter: String): List<String> = split(delimiter).map { it.trim() }.filter { it.isNotEmpty() }
