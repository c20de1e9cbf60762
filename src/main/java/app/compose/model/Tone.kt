package app.compose.model

/**
 * The id is the item's position in the string array it was loaded from.
 */
data class Tone(
    val id: Int,
    val displayName: String, //tên hiển thị
    val name: String,
    val iconName: String //bắt đầu bằng textlength_, tone_
)
