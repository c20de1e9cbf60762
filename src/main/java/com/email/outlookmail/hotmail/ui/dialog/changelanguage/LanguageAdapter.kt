/*
 * Binds each Language row: the name goes in tvCountry, a flag drawable is looked up by name when
 * showFlags is on, and the check mark shows when isSelected holds. A tap passes that row's
 * language to onPick. Assigning items replaces the list and redraws every row.
 */
package com.email.outlookmail.hotmail.ui.dialog.changelanguage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compose.model.Language
import app.ext.getDrawableByName
import app.ui.binding2.CountryItemBinding

/** A language list (CountryItemBinding rows): the selected one checked, a tap picks one. */
class LanguageAdapter(
    items: List<Language>,
    private val showFlags: Boolean,
    private val isSelected: (Language) -> Boolean,
    private val onPick: (Language) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    var items: List<Language> = items
        set(value) {
            field = value
            // Rebinds every row, so isSelected is asked again for each one and the check mark
            // follows the new state.
            notifyDataSetChanged()
        }

    class Holder(val binding: CountryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CountryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = items[position]
        holder.binding.tvCountry.text = language.displayCountry
        /**
         * showFlags is fixed for the adapter, so either every row gets a flag or none does, and a
         * recycled row never keeps one it should not have.
         */
        if (showFlags) {
            holder.binding.tvCountry.setCompoundDrawablesRelativeWithIntrinsicBounds(
                holder.itemView.context.getDrawableByName(language.flag), null, null, null)
        }
        /**
         * INVISIBLE rather than GONE keeps the row's layout the same whether it is checked or not.
         */
        holder.binding.cbCountry.visibility = if (isSelected(language)) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener { onPick(language) }
    }

    override fun getItemCount() = items.size
}
