/*
 * Auto-formats typed text against a format string, inserting its literal characters wherever
 * maskChar does not mark an input slot. onTextChanged classifies each edit, and afterTextChanged
 * then acts on it: deletions are recorded as they are, multi-character edits get all literals
 * filled in, and a single typed character gets the literal run at its position inserted.
 * isUpdating stops the watcher from reacting to its own inserts. lastText keeps the result, and
 * unmaskedValue strips the literals from it.
 */
package com.email.outlookmail.hotmail.ui.signin.common

import android.text.Editable
import android.text.TextWatcher
import kotlin.math.abs

class FormatWatcher(private val format: String, private val maskChar: Char = DEFAULT_MASK) :
    TextWatcher {
    private var isUpdating: Boolean = false
    private var isDeleting = false
    private val formatLength by lazy { format.length }
    private var isSingleCharChange = false
    var lastText: String = ""
        private set


    val unmaskedValue: String
        get() = if (lastText.isNotEmpty()) extractRawValue(lastText) else lastText

    /**
     * Walks format and inserts each literal that is missing at its index, stopping at the first
     * literal past the end of the text, so "1234" with "**-**" becomes "12-34".
     */
    private fun fillLiteralChars(editable: Editable) {
        var index = 0
        format.forEach {
            if (it != maskChar) {
                if (index !in 0..editable.lastIndex) return
                if (editable[index] != it) {
                    editable.insert(index, it.toString())
                }
            }
            index++
        }
    }

    /**
     * Keeps the characters at mask positions plus anything beyond the format length, so "12-34"
     * with "**-**" gives "1234".
     */
    private fun extractRawValue(raw: String): String {
        return raw.foldIndexed(StringBuilder()) { index, acc, c ->
            if (index < formatLength) {
                if (format[index] == maskChar) {
                    acc.append(c)
                }
            } else acc.append(c)
            acc
        }.toString()
    }

    companion object {
        const val DEFAULT_MASK = '*'
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (isUpdating) return
        // An edit that adds or removes exactly one character counts as a single change; it is a
        // deletion when more characters were removed than added.
        val change: Int = abs(count - before)
        if (change == 1) {
            isSingleCharChange = true
            isDeleting = before > count
        } else {
            isDeleting = false
            isSingleCharChange = false
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (isUpdating) {
            return
        }

        if (isDeleting) {
            lastText = s.toString()
            return
        }

        isUpdating = true

        if (isSingleCharChange.not())
            fillLiteralChars(s)
        else {
            var dashOffset = 0
            val mnLegth = s.length
            if (mnLegth <= formatLength) {
                formatLength.let {
                    val numberIndex = mnLegth - 1
                    // If the last character landed on a literal slot, the literal goes in before
                    // it, so typing "123" with "**-**" gives "12-3". The loop then adds any
                    // further literals up to the next mask slot.
                    if ((format[numberIndex] == maskChar).not() && s.last() != format[numberIndex]) {
                        s.insert(numberIndex, format[numberIndex].toString())
                        // Append the following literal characters until the next mask position
                        for (pair in format.zipWithNext().slice(numberIndex until it - 1)) {
                            if (pair.second == maskChar) {
                                break
                            }
                            s.insert(mnLegth + dashOffset, pair.second.toString())
                            dashOffset++
                        }
                    }
                }
            }
        }

        lastText = s.toString()

        isUpdating = false
        isSingleCharChange = false
    }
}
