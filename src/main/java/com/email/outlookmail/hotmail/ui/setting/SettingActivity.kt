/*
 * Builds the settings screen by filling its labels and the compress-file switch from stored
 * preferences, then routing each row's click to a dialog, another activity, a fragment, a share or
 * rate helper, or a preference update. initView registers the click listeners and then calls
 * bindViews, and onClick dispatches on the clicked view's id. A CompositeDisposable is created
 * lazily and disposed in onDestroy.
 */
package com.email.outlookmail.hotmail.ui.setting

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import app.ui.binding2.SettingsBinding
import com.email.outlookmail.hotmail.ui.account.signature.ChangeSignatureActivity
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import com.email.outlookmail.hotmail.ui.dialog.changelanguage.ChangeLanguageDialog
import com.email.outlookmail.hotmail.ui.iap.PremiumDialog
import com.email.outlookmail.hotmail.ui.setting.notificationsetting.NotificationActivity
import com.email.outlookmail.hotmail.utils.EmailUtils
import app.data.AppPreferences
import io.reactivex.disposables.CompositeDisposable
import app.locale.LocaleManager
import utils.RateUtils

class SettingActivity : BaseActivity<SettingsBinding>(),View.OnClickListener{
    private val compositeDisposable by lazy { CompositeDisposable() }
    private  fun bindViews(){
        // Shows the display name of the locale whose code equals the saved app language; if
        // several match, the last one wins, and if none match, the label keeps its layout text.
        for (locale in LocaleManager.getLocales2()) {
            if (locale.localeCode == AppPreferences.getAppLanguage()) {
                binding.tvLanguage.text = locale.displayName2
            }
        }
        binding.tvPrivacy.paintFlags = binding.tvPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The switch starts from the stored compress-file preference, and the llScaleImage click
        // keeps the two in step.
        binding.llScaleImage.isChecked = EmailSharedPreference.isCompressFile
        binding.tvAppVersion.text = String.format("%s %s", resources.getString(R.string.version), "1.6.1.4.20241119")
        // Purchased users see the manage-subscription label, others the pro-for-life offer.
        if (AppPreferences.isPurchased()) {
            binding.managerSubscription.text = getString(R.string.manage_subscription)
        } else {
            binding.managerSubscription.text = getString(R.string.pro_for_life)
        }
    }
    private fun showProgress() {
        showLoading(false)
    }
    private fun onNavigationClick(view: View) {
        finish()
    }


    override fun registerListeners() {
    }

    /**
     * The LayoutInflater passed in is ignored, and the activity's own layoutInflater builds the
     * binding.
     */
    override val bindingInflater: (LayoutInflater) -> SettingsBinding
        get() = { SettingsBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar's navigation icon just finishes this activity.
        binding.toolbarSetting.setNavigationOnClickListener { view: View ->
            onNavigationClick(
                view
            )
        }
        binding.itemManagerFolder.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)
        binding.itemShare.setOnClickListener(this)
        binding.itemRate.setOnClickListener(this)
        binding.itemChangeLanguage.setOnClickListener(this)
        binding.itemFeedback.setOnClickListener(this)
        binding.itemChangeSignature.setOnClickListener(this)
        binding.itemNotifyNewMail.setOnClickListener(this)
        binding.llScaleImage.setOnClickListener(this)
        binding.managerSubscription.setOnClickListener(this)
        bindViews()
    }
    override fun initData() {
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the click does nothing.
        val id = view?.id
        if (id==R.id.tvPrivacy){
            EmailUtils.openUrl(this, "https://policy.example/privacy")
        }else if (id==R.id.itemFeedback){
            EmailUtils.sendFeedback(this)
        }else if (id==R.id.itemShare){
            EmailUtils.shareApp(this)
        }else if (id==R.id.manager_subscription){
            if (AppPreferences.isPurchased()) {
                PremiumDialog.getInstance().show(supportFragmentManager, "PremiumDialog")
            } else {
                PremiumDialog.getInstance().show(supportFragmentManager, "PremiumDialog")
            }
        }else if (id==R.id.itemRate){
            RateUtils.rateApp(this)
        }else if (id==R.id.itemChangeLanguage){
            // The language dialog is shown with an empty fragment tag.
            ChangeLanguageDialog().show(supportFragmentManager, "")
        }else if (id==R.id.itemChangeSignature){
            startActivity(Intent(this, ChangeSignatureActivity::class.java))
        }else if (id==R.id.itemNotifyNewMail){
            startActivity(Intent(this, NotificationActivity::class.java))
        }else if (id==R.id.itemManagerFolder){
            // Folder management opens as a fragment inside frSettingItem within this activity, not
            // as a new screen.
            showFragment(R.id.frSettingItem, ManagerFolderFragment())
        }else if (id==R.id.llScaleImage){
            // The switch is flipped first and the preference is then written from its new state,
            // so stored value and view stay equal; writing before the flip would save the old
            // value.
            binding.llScaleImage.setChecked(!binding.llScaleImage.isChecked)
            EmailSharedPreference.setCompressFile(binding.llScaleImage.isChecked)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Disposes the lazily created CompositeDisposable; reaching it here creates it if nothing
        // used it before.
        compositeDisposable.dispose()
    }
}
