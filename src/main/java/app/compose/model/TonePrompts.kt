package app.compose.model

/**
 * What the writer asks of the model for each entry of R.array.text_length, in the same order.
 */
val textLengthPrompts = listOf(
    "Short (about 50 words)",
    "Medium (about 120 words)",
    "Long (about 250 words)"
)

/**
 * The tone asked of the model for each entry of R.array.tone_ai, in the same order.
 */
val tonePrompts = listOf(
    "Professional",
    "Friendly",
    "Formal",
    "Casual",
    "Persuasive",
    "Apologetic",
    "Grateful"
)
