/*
 * Handles an action picked from a mail notification by reading the account, action code, email id
 * and folder name from the launch intent, validating them and checking connectivity, then loading
 * the email from the local database. Once the email loads, the notification is cancelled and the
 * action runs, either locally for mark-as-read or through ActionEmailHelper with an
 * EmailActionCallback. Each path shown ends in finishAffinity, so this activity acts only as a
 * pass-through.
 */
package com.email.outlookmail.hotmail.ui.other

import android.app.NotificationManager
import android.os.Bundle
import android.view.LayoutInflater
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.common.ActionEmailHelper
import com.email.outlookmail.hotmail.common.ListActionCallback
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.model.MailModel
import com.email.outlookmail.hotmail.data.`object`.Email
import app.ui.binding2.ContainerLayoutBinding as ActivityNotificationActionHandlerBinding
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import com.email.outlookmail.hotmail.utils.LogUtils
import com.email.outlookmail.hotmail.utils.NetworkUtils
import com.email.outlookmail.hotmail.utils.ToastHelper
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import validation.AccountValidator

open class NotificationActionHandlerActivity:BaseActivity<ActivityNotificationActionHandlerBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

        // Lấy account hiện tại
        val account = AccountManager.getCurrentAccount()

        // Lấy hành động
        val actionEvent:Int = try {
            // A missing action extra gives -1, and a failed read is logged and also falls back to
            // -1; the validation below rejects both.
            intent.getIntExtra(
                "EXTRA_KEY_ACTION_EVENT",
                -1
            )
        } catch (e: Exception) {
            LogUtils.logWarnObjects("actionEvent", e)
            -1
        }

        // Lấy emailId redirect từ notification
        val emailId: String? = try {
            // If reading the extra throws, the empty string makes the check below reject the
            // request.
            intent.getStringExtra("BUNDLE_KEY_EMAIL_ID")
        } catch (e: Exception) {
            ""
        }

        // Lấy folderName redirect từ notification
        val folderName:String? = try {
            intent.getStringExtra("BUNDLE_KEY_FOLDER_NAME")
        } catch (e: Exception) {
            ""
        }

        // Any one invalid field shows a failure toast and closes the task instead of loading the
        // email.
        if (AccountValidator.isInValidAccount(account)
            || emailId == ""
            || folderName == ""
            || actionEvent == -1
        ) {
            ToastHelper.showShortResource(R.string.share_file_fail)
            finishAffinity()
        } else {
            if (!NetworkUtils.isConnectInternet()) {
                // Không có kết nối Internet
                ToastHelper.showShortResource(R.string.do_not_have_network_connection)
                finishAffinity()
                return
            }

            // The load is asynchronous, so control continues in onSuccess or onError, and the
            // Disposable from onSubscribe is not kept.
            RoomDbHelper.getInstance().loadEmail(emailId, folderName, object : SingleObserver<Email> {

                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: Email) {
                    handleEmailAction(actionEvent, t)
                }

                override fun onError(e: Throwable) {
                    ToastHelper.showShortResource(R.string.share_file_fail)

                    finishAffinity()
                }

            })

        }
    }

    /**
     * Hủy notification và thực hiện hành động với email
     *
     * @param action: loại hành động lấy từ notification
     */
    fun handleEmailAction(action: Int, email: Email) {
        val notificationManager:NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Removes the notification that launched this activity, using the id from the intent, or 0
        // when it is absent.
        notificationManager.cancel(intent.getIntExtra("EXTRA_KEY_NOTIFICATION_ID", 0))

        if (action == 1) { // "Mark as read" only marks an unread mail read (the helper's 1 toggles)
            MailModel.markAsReadIfUnread(email)
            // Calling onCancel directly shows the mark-as-read toast and finishes, because no
            // helper runs here to invoke the callback.
            EmailActionCallback(action, this).onCancel()
            return
        }
        // Other action codes go to the helper as a one-item list, and the callback's onRefresh and
        // onCancel both close the task.
        ActionEmailHelper.handleAction(this, action, listOf(email), EmailActionCallback(action, this))
    }
    override val bindingInflater: (LayoutInflater) -> ActivityNotificationActionHandlerBinding
        get() = ActivityNotificationActionHandlerBinding::inflate

    /**
     * Keeps the action code so onCancel can pick a toast, and the activity so it can close it.
     */
    class EmailActionCallback(
        private val action:Int,
        private val activity:NotificationActionHandlerActivity
    ):ListActionCallback{
        override fun onSelectionChanged(selected: Boolean) {
        }

        /**
         * A refresh ends the flow without any toast.
         */
        override fun onRefresh() {
            activity.finishAffinity()
        }

        override fun onCancel() {
            // Only read (1) and delete (2) show a confirmation toast. Other actions finish without one.
            when(action) {
                2 ->
                    ToastHelper.showShortResource(R.string.deleted_email)

                1 ->
                    ToastHelper.showShortResource(R.string.mark_as_read_success)
            }

            activity.finishAffinity()
        }

    }
}
