@file:JvmName("StringUtilsKt")

package com.zennevel.mydriveapp.strings

/**
 * Tells if the string is null or empty
 *
 * @return True if the string is null or empty
 */
fun String?.isNullOrEmpty(): Boolean {
    // Declared in this package, so it is picked over the standard isNullOrEmpty here, but it gives
    // the compiler no smart cast to non-null.
    return this == null || this.isEmpty()
}
/**
 * Returns the empty String if null or empty, or the original string otherwise
 *
 * @param emptyString The string to return if null or empty
 *
 * @return The returned string
 */
@JvmOverloads
fun String?.emptyIfNull(emptyString: String = ""): String {
    // The `!!` cannot throw, because null already took the first branch. An empty receiver is also
    // swapped, so "".emptyIfNull("-") returns "-".
    return if (this.isNullOrEmpty()) emptyString else this!!
}

/**
 * Replaces a list of texts in a receiving string
 *
 * @param regexMap Map of the texts to replace -> what to replace them with
 * @param emptyString The string to use if values or the result are null or empty
 *
 * @return The returned string value
 */
@JvmOverloads
fun String?.replaceMultipleWithNullSafety(regexMap: Map<String, String>, emptyString: String = ""): String {
    // Replacements run in map iteration order, each on the previous result. So {"a"→"b", "b"→"c"}
    // turns "a" into "c" when the map keeps that order. A null receiver stays null through the
    // fold and skips every replacement.
    val inputReplaced : String? = regexMap.entries.fold(this) { str, (placeholder, value) ->
        str?.replaceWithNullSafety(placeholder, value, emptyString)
    }

    // A null receiver, or a result left empty by the replacements, becomes emptyString.
    return inputReplaced.emptyIfNull(emptyString)
}

/**
 * Replaces every occurrence of the given text by the given replacement
 *
 * @param replaceRegEx Text to replace
 * @param replacement What to replace the text with
 * @param emptyString The string to use if replacement is null or empty
 *
 * @return The returned replaced String
 */
@JvmOverloads
fun String.replaceWithNullSafety(replaceRegEx: String, replacement: String?, emptyString: String = ""): String {
    // This is a literal, case-sensitive text match, not a regex. Example: "Hi
    // {n}".replaceWithNullSafety("{n}", null, "?") gives "Hi ?".
    return this.replace(replaceRegEx, replacement.emptyIfNull(emptyString) , false)
}
