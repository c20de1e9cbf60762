/*
 * Binds each tone's name and icon into a row and ticks only the row whose tone id equals the
 * selected tone's id. A tap does not move the tick by itself: onClick gets the tone and the row's
 * current position, and the tick changes only when setSelectedTone is called.
 */
package com.email.outlookmail.hotmail.ui.compose.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compose.model.Tone
import app.ext.getDrawableByName
import app.ui.binding2.ToneItemBinding

/**
 * The tones to write in, the selected one ticked; a tap hands the tone and its position to onClick.
 */
class ToneAdapter(
    private val context: Context,
    private val tones: List<Tone>,
    private val onClick: (Tone, Int) -> Unit
) : RecyclerView.Adapter<ToneAdapter.ToneViewHolder>() {

    private var selectedTone: Tone? = null

    fun setSelectedTone(tone: Tone) {
        selectedTone = tone
        // Every row is rebound, since both the previously ticked row and the new one must change.
        notifyDataSetChanged()
    }

    class ToneViewHolder(val binding: ToneItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ToneViewHolder(ToneItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ToneViewHolder, position: Int) {
        val tone = tones[position]
        holder.binding.tvTone.text = tone.displayName
        holder.binding.ivTone.setImageDrawable(context.getDrawableByName(tone.iconName))
        /**
         * Tones are matched by id, so an equal tone from another list also counts; before any
         * selection no row is ticked. INVISIBLE keeps the tick's space so the rows line up.
         */
        holder.binding.ivSelect.visibility = if (tone.id == selectedTone?.id) View.VISIBLE else View.INVISIBLE
        /**
         * The position is read at tap time, so it follows any moves of the row since it was bound.
         */
        holder.binding.root.setOnClickListener { onClick(tone, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = tones.size
}
