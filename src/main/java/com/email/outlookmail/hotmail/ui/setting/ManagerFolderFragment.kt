/*
 * A fragment that lists the current account's extra folders as plain text rows, with input dialogs
 * to create a folder or rename one. Both edits go through change. It runs the server call and a
 * fresh folder listing off the main thread, then stores the new list on the account, saves the
 * account as current and redraws the list. The adapter reads the folders field on each bind, so
 * replacing that field and notifying is all a refresh needs. Pending work is cleared when the view
 * is destroyed.
 */
package com.email.outlookmail.hotmail.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FolderListBinding
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.`object`.EmailFolder
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.service_mail.MailClient
import com.email.outlookmail.hotmail.utils.DialogHelper
import com.email.outlookmail.hotmail.utils.ToastHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The settings' folder manager: lists the current account's folders over the settings list; the
 * create icon makes a folder on the server and a tap on a folder renames it there.
 */
class ManagerFolderFragment : Fragment() {
    /**
     * Read once, when the fragment is created. A null list on the account becomes an empty one.
     */
    private var folders: List<EmailFolder> = AccountManager.getCurrentAccount().listAnotherFolder.orEmpty()
    private lateinit var binding: FolderListBinding
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FolderListBinding.inflate(inflater, container, false)
        binding.tvFragmentTitle.setText(R.string.folder)
        binding.btnBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.ivCreateForlder.setOnClickListener {
            DialogHelper.showInputDialog(requireActivity(), null) { _, name ->
                change { MailClient.getInstance().createFolder(it, name.toString()) }
            }
        }
        binding.rlFolder.layoutManager = LinearLayoutManager(inflater.context)
        binding.rlFolder.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Rows use the platform's single-text item layout, whose root is the TextView that
            // onBindViewHolder casts to.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val folder = folders[position]
                (holder.itemView as TextView).text = folder.displayName
                // The listener is set again on every bind and captures the folder at this
                // position, so a recycled row renames the folder it now shows.
                holder.itemView.setOnClickListener {
                    // The dialog starts from the current name. The entered text is sent as the new
                    // name, alongside the folder's apiName.
                    DialogHelper.showInputDialog(requireActivity(), folder.displayName) { _, name ->
                        change { MailClient.getInstance().renameFolder(it, folder.apiName, name.toString()) }
                    }
                }
            }

            override fun getItemCount() = folders.size
        }
        return binding.root
    }

    /** Makes the change on the account's server, then lists (and keeps in the account) its folders anew. */
    private fun change(action: (Account) -> Unit) {
        val account = AccountManager.getCurrentAccount()
        // The action and the listing run in one callable, so an action that throws skips the
        // listing and ends in the error toast, leaving the account's list as it was.
        disposables.add(Single.fromCallable {
            action(account)
            MailClient.getInstance().listFolders(account)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
            account.listAnotherFolder = list
            EmailSharedPreference.setCurrentAccount(account)
            folders = list
            // The whole list is refreshed, since a create or a rename can move or add rows at any
            // position.
            binding.rlFolder.adapter?.notifyDataSetChanged()
        }, { ToastHelper.showShort(it.message) }))
    }

    override fun onDestroyView() {
        // Clearing disposes the pending work but keeps the container usable, so a view created
        // again can add new work. Results that would arrive later are dropped instead of reaching
        // the old binding.
        disposables.clear()
        super.onDestroyView()
    }
}
