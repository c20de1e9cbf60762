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
import com.email.outlookmail.hotmail.data.local.AccountManager

/** The settings' folder manager: lists the current account's folders over the settings list. */
class ManagerFolderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FolderListBinding.inflate(inflater, container, false)
        binding.tvFragmentTitle.setText(R.string.folder)
        binding.btnBack.setOnClickListener { parentFragmentManager.popBackStack() }
        val folders = AccountManager.getCurrentAccount().listAnotherFolder.orEmpty()
        binding.rlFolder.layoutManager = LinearLayoutManager(inflater.context)
        binding.rlFolder.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = folders[position].displayName
            }

            override fun getItemCount() = folders.size
        }
        return binding.root
    }
}
