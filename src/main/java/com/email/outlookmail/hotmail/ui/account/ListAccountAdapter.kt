/*
 * Shows Account items in a RecyclerView, each row with the account email, a type logo and label,
 * and a more button. Rows are inflated from layout_email_account and their views are bound by
 * ButterKnife. A click on the more button sets the row's Account as the view tag and forwards the
 * view to itemClickListener. Diffing treats two accounts as the same item, with the same contents,
 * whenever their account emails match.
 */
package com.email.outlookmail.hotmail.ui.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import butterknife.BindView
import butterknife.ButterKnife

import com.base.coreapp.ui.BaseRecyclerAdapter
import com.base.coreapp.ui.BaseViewHolder
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Account

class ListAccountAdapter(private val context: Context) : BaseRecyclerAdapter<Account>(
    context, object : DiffUtil.ItemCallback<Account>() {
        override fun areItemsTheSame(oldItem: Account, newItem: Account): Boolean {
            return oldItem.getAccountEmail() == newItem.getAccountEmail()
        }

        /**
         * Contents are judged by email alone, so an account whose type changes while its email
         * stays the same is not redrawn by a diff.
         */
        override fun areContentsTheSame(oldItem: Account, newItem: Account): Boolean {
            return oldItem.getAccountEmail() == newItem.getAccountEmail()
        }
    }
) {
    // Read at click time, so it can be set or replaced after rows are bound; while it is null, a
    // click only sets the tag.
    var itemClickListener: View.OnClickListener? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Account> {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed for layout params.
        return AccountViewHolder(
            LayoutInflater.from(context).inflate(R.layout.layout_email_account, parent, false)
        )
    }

    inner class AccountViewHolder(view: View) : BaseViewHolder<Account>(view) {
        @BindView(R.id.tvEmailAddress)
        lateinit var tvEmailAddress: TextView

        @BindView(R.id.tvEmailType)
        lateinit var tvEmailType: TextView

        @BindView(R.id.imvAvatarLetter)
        lateinit var imvAvatarLetter: ImageView

        @BindView(R.id.ivMore)
        lateinit var ivMore: ImageView

        init {
            // Must run before bind, since the lateinit views are only set here.
            ButterKnife.bind(this, itemView)
        }

        override fun bind(account: Account, position: Int) {
            tvEmailAddress.text = account.getAccountEmail()
            bindAccountType(imvAvatarLetter, tvEmailType, account.getAccountType())
            // The listener is replaced on every bind so a recycled holder reports its current
            // account, not the one from an earlier row.
            ivMore.setOnClickListener { v -> onAccountClicked(account, this@ListAccountAdapter, v) }
        }

        private fun onAccountClicked(item: Account, adapter: ListAccountAdapter, v: View) {
            // The tag is set first so the listener can read the Account from the view it receives.
            v.setTag(item)
            val itemClickListener = adapter.itemClickListener
            if (itemClickListener != null) {
                itemClickListener.onClick(v)
            }
        }

        private fun bindAccountType(accountImage: ImageView, accountType: TextView, type: Int) {
            // Each type code picks a logo and a label. Codes not listed here, 7 among them, clear
            // both views, so nothing from an earlier row remains.
            when (type) {
                1 -> {
                    accountImage.setImageResource(R.drawable.aol)
                    accountType.text = context.getString(R.string.aol)
                }

                2 -> {
                    accountImage.setImageResource(R.drawable.icloud)
                    accountType.text = context.getString(R.string.icloud)
                }

                3 -> {
                    accountImage.setImageResource(R.drawable.outlook)
                    accountType.text = context.getString(R.string.outlook)
                }

                4 -> {
                    accountImage.setImageResource(R.drawable.yahoo)
                    accountType.setText(R.string.yahoo)
                }

                5 -> {
                    accountImage.setImageResource(R.drawable.imap)
                    accountType.setText(R.string.O_o)
                }

                6 -> {
                    accountImage.setImageResource(R.drawable.email)
                    accountType.setText(R.string.completed)
                }

                8 -> {
                    accountImage.setImageResource(R.drawable.logo_gmail)
                    accountType.text = context.getString(R.string.gmail)
                }

                else -> {
                    accountImage.setImageDrawable(null)
                    accountType.text = ""
                }
            }
        }
    }
}
