package app.locale

// Upper-cases the first letter of each word and lower-cases the rest.
fun capitalizeWords(s: String): String {
    val b = StringBuilder()
    var upCaseNext = true
    for (c in s.toCharArray()) {
        val c2 = if (upCaseNext) Character.toUpperCase(c) else Character.toLowerCase(c)
        b.append(c2)
        // A space, apostrophe, hyphen, slash or opening bracket makes the next letter upper-case:
        // "o'neil-smith" becomes "O'Neil-Smith".
        upCaseNext = " '-/(".indexOf(c2) >= 0
    }
    return b.toString()
}
