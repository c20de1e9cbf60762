package app.compose.model

// Upper-cases the first letter and each letter after a space, apostrophe, dash or slash; lower-cases the rest
fun capitalizeWords(s: String): String {
    val sb = StringBuilder()
    var capitalizeNext = true

    // The test uses the converted character, so "o'neil-smith" becomes "O'Neil-Smith".
    for (c in s.toCharArray()) {
        val ch = if (capitalizeNext) {
            c.uppercaseChar()
        } else {
            c.lowercaseChar()
        }

        sb.append(ch)

        capitalizeNext = ch in " '-/"
    }

    return sb.toString()
}
