/*
 * Mail list adapter for search results that paints a yellow background behind the query text in
 * each row's sender, subject and snippet. setSearchText stores the query and rebinds every row,
 * and each bind sends those three texts through highlightMatch.
 */
package com.email.outlookmail.hotmail.ui.main.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.TextView
import com.email.outlookmail.hotmail.EmailApplication
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.utils.MailHelper
import com.email.outlookmail.hotmail.utils.StringHelper
import java.util.Locale

class SearchMailAdapter : MailAdapter() {

    /**
     * Empty until setSearchText runs, which leaves all text unhighlighted.
     */
    private var query: String = ""

    /**
     * Matches case-insensitively in the default locale but highlights only the first hit; for
     * example, query "ab" in "xAbcab" gives start 1 and end 3. With an empty query or no hit, the
     * plain content is set, which also clears any span left on a reused view.
     */
    private fun highlightMatch(view: TextView, content: String) {
        if (!TextUtils.isEmpty(query)) {
            val lowerCaseContent = content.lowercase(Locale.getDefault())
            val lowerCaseQuery = query.lowercase(Locale.getDefault())
            val start = lowerCaseContent.indexOf(lowerCaseQuery)
            val end = start + query.length

            if (start != -1) {
                val spannable = SpannableString(content)
                spannable.setSpan(BackgroundColorSpan(Color.YELLOW), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = spannable
            } else {
                view.text = content
            }
        } else {
            view.text = content
        }
    }

    fun setSearchText(searchText: String) {
        query = searchText
        // Rebinds all rows, since any visible row may gain or lose a highlight.
        notifyDataSetChanged()
    }

    override fun createViewHolder(itemView: View): MailViewHolder {
        return SearchViewHolder(itemView)
    }

    inner class SearchViewHolder(itemView: View) : MailViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)

            val senderAcc = MailHelper.toAccount(email).displayInfo
            // A blank sender, subject or snippet is replaced by an empty string, or for the
            // subject by the no-subject prompt, before matching, so the prompt text itself can be
            // highlighted.
            highlightMatch(tvSender, if (!StringHelper.isBlank(senderAcc)) senderAcc else "")
            highlightMatch(
                tvSubject, if (!StringHelper.isBlank(email.subject)) {
                    email.subject
                } else {
                    EmailApplication.instance.getString(R.string.prompt_no_subject)
                })
            highlightMatch(tvSnippet, if (!StringHelper.isBlank(email.snippet)) email.snippet else "")

        }

    }
}
