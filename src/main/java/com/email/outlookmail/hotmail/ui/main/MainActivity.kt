package com.email.outlookmail.hotmail.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import app.ui.binding2.MainActivityBinding
import com.base.coreapp.ads.AdHelper
import com.base.coreapp.ads.BannerAdsLoader
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import com.email.outlookmail.hotmail.ui.iap.PremiumDialog
import com.email.outlookmail.hotmail.ui.setting.SettingActivity
import com.email.outlookmail.hotmail.ui.signin.SignInActivity

/** The launcher screen: the main frame with the drawer, the top bar, the mail area and the banner slot. */
class MainActivity : BaseActivity<MainActivityBinding>() {

    override val bindingInflater: (LayoutInflater) -> MainActivityBinding
        get() = { MainActivityBinding.inflate(it) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.binding.tvTitle.text = getString(R.string.folder_inbox)
        BannerAdsLoader(this, binding.bannerAdsView.rootAdsView, AdHelper.prodAdUnitIdB).setupContainer()
        // Without a signed-in account no mail job runs: sign in first.
        if (AccountManager.getCurrentAccount().accountEmail.isEmpty()) {
            openActivity(SignInActivity::class.java)
            finish()
        }
    }

    override fun registerListeners() {
        binding.toolBar.binding.ivNavigation.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.toolBar.binding.btnSearch.setOnClickListener {
            showFragment(R.id.flFragmentSearchContainer, SearchFragment())
        }
        supportFragmentManager.addOnBackStackChangedListener {
            binding.flFragmentSearchContainer.isVisible = supportFragmentManager.findFragmentById(R.id.flFragmentSearchContainer) != null
        }
        binding.toolBar.binding.premium.setOnClickListener {
            PremiumDialog.newInstance().show(supportFragmentManager, "PremiumDialog")
        }
        binding.navViewContent.binding.navHeader.settingButton.setOnClickListener {
            openActivity(SettingActivity::class.java)
        }
    }
}
