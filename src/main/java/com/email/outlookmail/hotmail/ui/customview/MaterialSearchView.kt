package com.email.outlookmail.hotmail.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import app.ui.binding2.SearchBarBinding

/**
 * A search bar (search_bar_view): the text field, an up button that ends the search (empties the
 * query and hides the keyboard) and a clear button, shown only while there is text, that empties
 * the query. Screens read the query from binding.searchEditText.
 */
class MaterialSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: SearchBarBinding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.emptyActionButton.visibility = View.GONE
        binding.searchEditText.doAfterTextChanged {
            binding.emptyActionButton.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.emptyActionButton.setOnClickListener { binding.searchEditText.text = null }
        binding.upActionButton.setOnClickListener {
            binding.searchEditText.text = null
            binding.searchEditText.clearFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
        }
    }
}
