/*
 * Builds the text-length and tone choices from string-array resources. Each entry is paired by
 * position with a prompt from a matching list and gets an icon name formed from its index.
 */
package app.compose.model

import android.content.Context

object ToneAssets {

    fun loadLengthOptions(context: Context): List<Tone> {
        val names = context.resources.getStringArray(R.array.text_length)

        // The id is the array index, so the prompt list needs an entry for every index of the
        // resource array.
        return names.mapIndexed { index, name ->
            Tone(
                id = index,
                displayName = name,
                name = textLengthPrompts[index],
                iconName = "textlength_$index"
            )
        }
    }

    fun loadToneOptions(context: Context): List<Tone> {
        val names = context.resources.getStringArray(R.array.tone_ai)

        // Same pairing as for lengths, using the tone prompts and the tone_ icon prefix.
        return names.mapIndexed { index, name ->
            Tone(
                id = index,
                displayName = name,
                name = tonePrompts[index],
                iconName = "tone_$index"
            )
        }
    }
}
