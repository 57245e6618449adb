/*
 * Turns a two-letter uppercase code into a flag emoji by shifting each letter into the Unicode
 * regional indicator range.
 */
package com.zennevel.countrypicker.flag

internal fun String.countryCodeToFlagEmoji(): String {
    val countryCode = this
    val flagOffset = 0x1F1E6
    val asciiOffset = 0x41

    // 'F' (0x46) maps to 0x46 - 0x41 + 0x1F1E6 = 0x1F1EB; a string shorter than two chars throws
    // here.
    val firstChar = Character.codePointAt(countryCode, 0) - asciiOffset + flagOffset
    val secondChar = Character.codePointAt(countryCode, 1) - asciiOffset + flagOffset

    return (String(Character.toChars(firstChar)) + String(Character.toChars(secondChar)))
}
