/*
 * matchesPattern tests the whole string against Android's email pattern. replacePlaceholders swaps
 * each {key} whose key is in the map, and leaves unknown placeholders, plain text and an unclosed
 * "{" as they are.
 */
package com.melsatro.csma.utils

import android.util.Patterns

fun String.matchesPattern(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.replacePlaceholders(replacementValues: Map<String, String>): String {
  val sb = StringBuilder()
  var nextStartPosition = 0

  fun appendNonPlaceholder(newEnd: Int) {
    val nonPlaceholderText = substring(startIndex = nextStartPosition, endIndex = newEnd)
    sb.append(nonPlaceholderText)
    nextStartPosition = newEnd
  }

  fun appendPlaceholder(newEnd: Int) {
    val placeholderText = substring(startIndex = nextStartPosition, endIndex = newEnd)
    // Strips the enclosing braces, so "{name}" looks up "name"; with no map entry, the braces and
    // key are copied unchanged.
    val placeholderKey = placeholderText
      .substring(1, placeholderText.length - 1)

    val replacement = replacementValues[placeholderKey]

    if (replacement != null) {
      sb.append(replacement)
    } else {
      sb.append(placeholderText)
    }

    nextStartPosition = newEnd
  }

  //iterate through any 0% - 100% of the string; moving from one placeholder start to another
  while (nextStartPosition < length) {
    val placeholderStartIndex = indexOf("{", startIndex = nextStartPosition)

    if (placeholderStartIndex < 0) {
      appendNonPlaceholder(length)
      break
    }

    if (placeholderStartIndex < nextStartPosition) {
      return "$sb !ERROR! "
    }

    if (placeholderStartIndex > nextStartPosition) {
      appendNonPlaceholder(placeholderStartIndex)
    }

    /** if second "{" comes before first "}" */
    val placeholderEndIndex = indexOf("}", startIndex = nextStartPosition + 1)
    // A "{" with no later "}" is copied literally along with the rest of the string.
    if (placeholderEndIndex < 0) {
      appendNonPlaceholder(length)
      break
    }
    val rawText = substring(nextStartPosition + 1, placeholderEndIndex)

    val nestedStartIndex = rawText.indexOf("{")
    // A "{" before the closing "}" means the first brace is literal. For example, in "a {b {c} d"
    // the text "{b " is copied, the loop restarts at the inner "{", and "{c}" becomes a
    // placeholder.
    if (nestedStartIndex >= 0) {
      appendNonPlaceholder(nextStartPosition + nestedStartIndex + 1)
      continue
    } else {
      appendPlaceholder(placeholderEndIndex + 1)
    }
  }

  return sb.toString()
}
