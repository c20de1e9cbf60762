package com.email.outlookmail.hotmail.ui.main.customview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.NavDrawerBinding
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.ui.account.ManagerAccountActivity
import com.email.outlookmail.hotmail.ui.setting.ListAccountNavAdapter
import com.email.outlookmail.hotmail.ui.signin.SignInActivity
import com.email.outlookmail.hotmail.utils.Constants2

/** The drawer's content (nav_drawer): the account header, the folders and the accounts list. */
class MainNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: NavDrawerBinding = NavDrawerBinding.inflate(LayoutInflater.from(context), this, true)

    /** The signed-in accounts; a tap makes that account the current one. */
    val accountAdapter = ListAccountNavAdapter()

    init {
        binding.accountsRecycler.layoutManager = LinearLayoutManager(context)
        binding.accountsRecycler.adapter = accountAdapter
        accountAdapter.setOnAccountSelectListener { ManagerAccountActivity.switchAccount(context as Activity, it) }
        binding.accountButton.setOnClickListener { context.startActivity(Intent(context, ManagerAccountActivity::class.java)) }
        binding.navHeader.addAccountButton.setOnClickListener {
            context.startActivity(Intent(context, SignInActivity::class.java).putExtra(Constants2.EXTRA_ADD_ACCOUNT, true))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = findViewTreeLifecycleOwner() ?: return
        RoomDbHelper.getInstance().observeAccounts().observe(owner) { accountAdapter.setAccounts(it) }
    }
}
