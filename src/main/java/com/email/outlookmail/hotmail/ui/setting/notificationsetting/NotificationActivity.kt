/*
 * A settings screen that reads the three switches and two times from EmailSharedPreference when
 * the view is built, and writes each change back at once in its listener. updateViews ties the
 * visibility of the sound, quiet-hours and time rows to the two switches that affect them, and
 * runs after either one changes. Times are kept as minutes after midnight and are split into hours
 * and minutes only for the picker and the labels. The button to the system notification page is
 * checked again on each resume, so coming back from that page hides it once notifications are
 * allowed.
 */
package com.email.outlookmail.hotmail.ui.setting.notificationsetting

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import app.ui.binding2.NotificationSettingBinding
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.ui.base.BaseActivity

/**
 * New-mail notification settings: on or off, sound, and the quiet hours (minutes after midnight)
 * in which the background check stays silent. Each change is saved at once.
 */
class NotificationActivity : BaseActivity<NotificationSettingBinding>() {

    override val bindingInflater: (LayoutInflater) -> NotificationSettingBinding
        get() = { NotificationSettingBinding.inflate(it) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.switchEnableNotify.isChecked = EmailSharedPreference.isEnableNotifyNewMail
        binding.switchEnableSound.isChecked = EmailSharedPreference.isEnableNotifySound
        binding.switchEnableDisturb.isChecked = EmailSharedPreference.isRestrictNotification
        binding.tvTimeFrom.text = formatTime(EmailSharedPreference.getTimeFrom())
        binding.tvTimeTo.text = formatTime(EmailSharedPreference.getTimeTo())
        // Applies the row visibility for the switch states just loaded from preferences.
        updateViews()
    }

    override fun onResume() {
        super.onResume()
        // Offered only while the system blocks this app's notifications.
        binding.btnEnableNotification.isVisible = !NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    override fun registerListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.switchEnableNotify.setOnCheckedChangeListener { _, checked ->
            EmailSharedPreference.setEnableNotifyNewMail(checked)
            updateViews()
        }
        binding.switchEnableSound.setOnCheckedChangeListener { _, checked ->
            EmailSharedPreference.setEnableNotifySound(checked)
        }
        binding.switchEnableDisturb.setOnCheckedChangeListener { _, checked ->
            EmailSharedPreference.setRestrictNotification(checked)
            updateViews()
        }
        binding.lnlDisturbFrom.setOnClickListener {
            pickTime(EmailSharedPreference.getTimeFrom()) {
                EmailSharedPreference.setTimeFrom(it)
                // The label is read back from preferences instead of taken from the picked value,
                // so it shows what was actually stored.
                binding.tvTimeFrom.text = formatTime(EmailSharedPreference.getTimeFrom())
            }
        }
        binding.lnlDisturbTo.setOnClickListener {
            pickTime(EmailSharedPreference.getTimeTo()) {
                EmailSharedPreference.setTimeTo(it)
                binding.tvTimeTo.text = formatTime(EmailSharedPreference.getTimeTo())
            }
        }
        binding.btnEnableNotification.setOnClickListener {
            // Opens the system notification settings page for this app, identified by its package
            // name.
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName))
        }
    }

    /** Sound and quiet hours show only while notifications are on; the hours only while quiet hours are on. */
    private fun updateViews() {
        val enabled = binding.switchEnableNotify.isChecked
        binding.lnlSound.isVisible = enabled
        binding.lnlTime.isVisible = enabled
        binding.lnlTimeDisturb.isVisible = enabled && binding.switchEnableDisturb.isChecked
    }

    private fun pickTime(minutes: Int, onPicked: (Int) -> Unit) {
        // Opens a 24-hour picker at the stored time. For example, 1350 minutes opens at 22:30, and
        // picking 7:05 stores 7 * 60 + 5 = 425.
        TimePickerDialog(this, { _, hour, minute -> onPicked(hour * 60 + minute) },
            minutes / 60, minutes % 60, true).show()
    }

    /**
     * Zero-padded hours and minutes. For example, 425 shows as 07:05 and 0 shows as 00:00.
     */
    private fun formatTime(minutes: Int): String = String.format("%02d:%02d", minutes / 60, minutes % 60)
}
