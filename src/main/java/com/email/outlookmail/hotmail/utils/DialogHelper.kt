/*
 * Builds and shows the app's dialogs from one stateless object: choice lists, a rename prompt,
 * confirmations, a login error, an event form, snooze time pickers, an autostart prompt and a
 * folder picker for moving mail. Each method creates a new dialog, fills it from its arguments or
 * resources, wires the buttons, and hands the user's choice back through the lambda or listener it
 * was given. Nothing is kept between calls. Several methods use MaterialDialog with a custom
 * layout, a transparent window background and a 0.5 dim. The folder picker reads the current
 * account's folders from AccountManager and greys out the ones that cannot be picked. showOkDialog
 * can store "don't ask again" flags in EmailSharedPreference.
 */
package com.email.outlookmail.hotmail.utils

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.`object`.EmailFolder
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.ui.base.ConfirmDialogFragment
import com.email.outlookmail.hotmail.ui.dialog.PickTimeToSnoozeDialog
import com.email.outlookmail.hotmail.ui.customview.ItemSnoozedTimePicker
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

import app.core.formatDateLabel
import app.core.TimeFormatter

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no fields. Every method builds a new dialog per call, so calling one twice shows two
 * dialogs.
 */
object DialogHelper {

    /**
     * Shows the link as the title over a single-choice list read from itemsRes. onSelected gets
     * the dialog, the chosen index and that item's text. lifecycleOwner ties the dialog to the
     * activity's lifecycle.
     */
    fun showLinkDialog(
        context: FragmentActivity,
        link: String,
        @ArrayRes itemsRes: Int,
        onSelected: ((MaterialDialog, Int, CharSequence) -> Unit)?
    ) {
        ViewUtils.resolveThemeColor(context, R.attr.separator)
        MaterialDialog(context).show {
            title(text = link)
            listItemsSingleChoice(itemsRes, selection = onSelected)
            lifecycleOwner(context)
        }
    }

    /**
     * Shows an event form whose date and time pickers both edit the one calendar object, which
     * submit then passes to data with the event, location and deadline texts. The calendar is
     * changed in place, so a calendar passed in by the caller changes too, even if the user later
     * cancels the form. The pickers are shown through fragmentManager.
     */
    fun showDialogInputEvent(
        context: Context,
        fragmentManager: FragmentManager,
        calendar: Calendar = Calendar.getInstance(),
        data: (String, String, String, Calendar) -> Unit
    ) {
        val builder = MaterialAlertDialogBuilder(context)
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_add_event, null, false)
        builder.setView(inflate)
        builder.setTitle(R.string.txt_create_event)
        // The dialog returned by show() is what the cancel and submit buttons dismiss later. The
        // form views are already part of it through setView.
        val dialog = builder.show()
        // Opens on the calendar's instant as it is now. It is built once and shown again each time
        // the date label is tapped.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(R.string.txt_date_picker)
            .setSelection(calendar.timeInMillis).build()
        val textInputEvent = inflate.findViewById<TextInputEditText>(R.id.textInputEvent)
        val textInputLocation = inflate.findViewById<TextInputEditText>(R.id.textInputLocation)
        val textInputDeadline = inflate.findViewById<TextInputEditText>(R.id.textInputDeadline)
        //Date
        val textDate = inflate.findViewById<TextView>(R.id.textDate)
        textDate.setOnClickListener {
            datePicker.show(fragmentManager, "DatePicker")
        }
        datePicker.addOnPositiveButtonClickListener {
            // The picker's selection is UTC midnight of the chosen day, so only its year, month
            // and day are copied, keeping any hour and minute set through the time picker.
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            utc.timeInMillis = it
            calendar.set(utc[Calendar.YEAR], utc[Calendar.MONTH], utc[Calendar.DAY_OF_MONTH])
            textDate.text = formatDateLabel(calendar.timeInMillis, context)
        }
        //time
        val materialTimePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(calendar[Calendar.HOUR_OF_DAY])
            .setMinute(calendar[Calendar.MINUTE])
            .setTitleText(R.string.txt_time_picker)
            .build()
        val textTime = inflate.findViewById<TextView>(R.id.textTime)
        textTime.setOnClickListener { materialTimePicker.show(fragmentManager, "TimePicker") }
        // Only the time label is filled in at start. The code sets no date text until a date is
        // picked.
        textTime.text = TimeFormatter.formatTime(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
        // Writes only the hour and minute into the calendar, so seconds and milliseconds stay as
        // they were. Example: choosing 09:30 on a calendar at 14:05:12 gives 09:30:12.
        materialTimePicker.addOnPositiveButtonClickListener {
            val hourOfDay = materialTimePicker.hour
            val minute = materialTimePicker.minute
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            textTime.text = TimeFormatter.formatTime(hourOfDay, minute)
        }
        val textCancel = inflate.findViewById<TextView>(R.id.textViewCancel)
        textCancel.setOnClickListener { dialog.dismiss() }
        val textSubmit = inflate.findViewById<TextView>(R.id.textSubmit)
        // The texts are read when submit is pressed and may be empty. No check runs before data is
        // called, and the dialog closes afterwards.
        textSubmit.setOnClickListener {
            data(
                textInputEvent.text.toString(),
                textInputLocation.text.toString(),
                textInputDeadline.text.toString(),
                calendar
            )
            dialog.dismiss()
        }
    }

    /**
     * Works like showLinkDialog, but the list comes from the strings passed in rather than from an
     * array resource.
     */
    fun showCompressedSizeDialog(
        context: FragmentActivity,
        listCompressedSize: List<String>,
        onSelected: ((MaterialDialog, Int, CharSequence) -> Unit)?
    ) {
        MaterialDialog(context).show {
            title(R.string.label_please_choose)
            listItemsSingleChoice(items = listCompressedSize, selection = onSelected)
            lifecycleOwner(context)
        }
    }

    /**
     * Rename prompt whose field starts with prefill, or empty when prefill is null. onInput
     * receives the dialog and the entered text.
     */
    fun showInputDialog(
        context: FragmentActivity,
        prefill: String?,
        onInput: ((MaterialDialog, CharSequence) -> Unit)?
    ) {
        MaterialDialog(context).show {
            title(R.string.label_rename)
            input(
                hintRes = R.string.label_enter_new_name,
                prefill = prefill,
                callback = onInput
            )
            positiveButton(R.string.label_ok)
            negativeButton(R.string.label_cancel)
            lifecycleOwner(context)
        }
    }

    /**
     * Offers preset snooze times (18:00 today, 8:00 tomorrow, 8:00 on the Monday one week ahead)
     * plus a custom date and time. The chosen moment is passed to onSnoozedTimeSelected as epoch
     * milliseconds.
     */
    fun showDialogPickTimeToSnooze(
        context: Context,
        onSnoozedTimeSelected: (Long) -> Unit,
    ) {
        val materialDialog = MaterialDialog(context).customView(viewRes = R.layout.dialog_item_snoozed)
        materialDialog.show()
        // The transparent window background and 0.5 dim let the custom layout draw its own shape
        // over a half-darkened screen. The folder and two-button dialogs below use the same setup.
        materialDialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        )
        materialDialog.window?.setDimAmount(0.5f)
        val customView = materialDialog.getCustomView()
        val peak = customView.findViewById<ItemSnoozedTimePicker>(R.id.peak)
        val tomorrow = customView.findViewById<ItemSnoozedTimePicker>(R.id.tomorrow)
        val nextWeek = customView.findViewById<ItemSnoozedTimePicker>(R.id.nextWeek)
        val custom = customView.findViewById<ItemSnoozedTimePicker>(R.id.custom)
        // Each listener reads timeMillis when clicked, so setting the times after the listeners
        // are wired still gives each option its computed value.
        peak.setOnClickListener {
            onSnoozedTimeSelected(peak.timeMillis)
            materialDialog.dismiss()
        }
        tomorrow.setOnClickListener {
            onSnoozedTimeSelected(tomorrow.timeMillis)
            materialDialog.dismiss()
        }
        nextWeek.setOnClickListener {
            onSnoozedTimeSelected(nextWeek.timeMillis)
            materialDialog.dismiss()
        }
        // The snooze dialog stays open behind the date and time dialogs and is dismissed only
        // after a time is confirmed. Cancelling either picker leaves it open.
        custom.setOnClickListener {
            showDatePickerDialog(context, onSnoozedTimeSelected) {
                materialDialog.dismiss()
            }
        }
        // Here and in the other presets, seconds and milliseconds keep the values of the current
        // time.
        val calPeak = Calendar.getInstance()
        calPeak[Calendar.HOUR_OF_DAY] = 18
        calPeak[Calendar.MINUTE] = 0
        // The evening option appears only before 18:00. Example: at 17:59 it is shown and yields
        // 18:00 today; at 18:00 or later it is hidden and its timeMillis is never set.
        if (Calendar.getInstance()[Calendar.HOUR_OF_DAY] < 18) {
            peak.visibility = View.VISIBLE
            peak.timeMillis = calPeak.timeInMillis
        } else {
            peak.visibility = View.GONE
        }
        // Example: on the 31st of a month, adding one day rolls over to the 1st of the next month
        // before the hour is set to 8:00.
        val calTomorrow = Calendar.getInstance()
        calTomorrow.add(Calendar.DAY_OF_MONTH, 1)
        calTomorrow[Calendar.HOUR_OF_DAY] = 8
        calTomorrow[Calendar.MINUTE] = 0
        tomorrow.timeMillis = calTomorrow.timeInMillis
        val calNextWeek = Calendar.getInstance()
        // Moves one week ahead, then to the Monday of that calendar week; which week a Monday
        // belongs to follows the locale's first day of the week. Example: from Wednesday the 10th,
        // one week ahead is Wednesday the 17th, then Monday the 15th.
        calNextWeek.add(Calendar.WEEK_OF_MONTH, 1)
        // Set day to Monday
        calNextWeek[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        calNextWeek[Calendar.HOUR_OF_DAY] = 8
        calNextWeek[Calendar.MINUTE] = 0
        nextWeek.timeMillis = calNextWeek.timeInMillis
    }

    /**
     * Lets the user pick a date and then a time; reports the chosen moment and then calls [onDismiss].
     */
    private fun showDatePickerDialog(
        context: Context,
        onSnoozedTimeSelected: (Long) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Both the date dialog and the time dialog open on the current date and time.
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            context,
            { datePicker, _, _, _ ->
                TimePickerDialog(
                    context,
                    { timePicker, _, _ ->
                        val selectedTime = Calendar.getInstance()
                        // Year, month and day are read from the date dialog's view when the time
                        // is confirmed. Seconds are set to zero, while milliseconds keep the value
                        // from getInstance().
                        selectedTime.set(
                            datePicker.year,
                            datePicker.month,
                            datePicker.dayOfMonth,
                            timePicker.currentHour,
                            timePicker.currentMinute,
                            0
                        )
                        onSnoozedTimeSelected(selectedTime.timeInMillis)
                        onDismiss()
                    },
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    true
                ).show()
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * Explains autostart and offers a positive button. On devices whose manufacturer name contains
     * "oppo", that button gets a recheck label and only closes the dialog. On other devices it
     * calls enable.
     */
    @SuppressLint("CheckResult")
    fun showDialogEnableAutoStart(
        context: FragmentActivity,
        enable: () -> Unit = {},
    ) {
        val materialDialog = MaterialDialog(context)
        materialDialog.message(
            R.string.txt_desc_autostart
        )
        materialDialog.negativeButton(R.string.label_cancel)
        val manufacturer = Build.MANUFACTURER
        // Lowercasing makes the match ignore case, so "OPPO" and "Oppo" both take the recheck
        // branch.
        val lowerCaseManufacturer = manufacturer.lowercase(Locale.getDefault())
        if (!lowerCaseManufacturer.contains("oppo")) {
            materialDialog.positiveButton(R.string.txt_enable_autostart) {
                enable()
            }
        } else {
            materialDialog.positiveButton(R.string.txt_recheck_autostart)
        }
        materialDialog.lifecycleOwner(context)
        materialDialog.show()
    }

    /**
     * Plain confirmation: onOk runs only on the positive button, and cancel just closes. Unlike
     * most helpers here, it takes any Context and sets no lifecycle owner.
     */
    fun showDialogConfirm(
        context: Context,
        titleRes: Int,
        @StringRes messageRes: Int,
        onOk: () -> Unit
    ) {
        MaterialDialog(context).show {
            title(titleRes)
            message(messageRes)
            positiveButton(R.string.label_ok) {
                onOk()
            }
            negativeButton(R.string.label_cancel)
        }
    }

    /**
     * Login failure notice. Pass either messageRes or message as the body text. OK only dismisses
     * the dialog.
     */
    fun showDialogErrorLogIn(
        context: FragmentActivity,
        @StringRes messageRes: Int? = null,
        message: String? = null
    ) {
        MaterialDialog(context).show {
            title(R.string.title_authentication_failed)
            message(messageRes, message)
            positiveButton(R.string.label_ok) {
                it.dismiss()
            }
            lifecycleOwner(context)
        }
    }

    /**
     * Lists the current account's folders as buttons in the custom layout and reports the apiName
     * of the one tapped through onNewFolderSelect, after dismissing. currentFolder is compared
     * with each folder's apiName, ignoring case.
     */
    fun showFolderPickerDialog(
        context: Context,
        currentFolder: String,
        onNewFolderSelect: (String) -> Unit
    ) {
        val dialog = MaterialDialog(context).customView(viewRes = R.layout.dialog_folder_manager)
        dialog.show()
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        )
        dialog.window?.setDimAmount(0.5f)
        val customView: View = dialog.getCustomView()
        val layoutContainer =
            customView.findViewById<ViewGroup>(R.id.layoutContainer) as LinearLayout
        val textViewClose = customView.findViewById<ImageView>(R.id.textViewClose)
        val textTitle = customView.findViewById<TextView>(R.id.textTitle)

        val txtTitle = context.getString(R.string.label_move_to)
        textTitle.text = txtTitle
        textViewClose.setOnClickListener {
            dialog.dismiss()
        }
        // A null folder list leaves the container empty, so only the title and the close button
        // show.
        AccountManager.getCurrentAccount().listAnotherFolder?.forEach {
            // Folders of type 6 are left out of the list entirely.
            if (it.folderType != 6) {
                val itemButton = Button(context)
                itemButton.setBackgroundResource(R.drawable.bg_button_folder_manager)
                itemButton.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, // Chiều rộng tràn màn hình
                    ViewGroup.LayoutParams.WRAP_CONTENT // Chiều cao tùy nội dung
                )
                itemButton.layoutParams = layoutParams
                // Types 2 to 6 overwrite this text with a localized label below. Type 8 and
                // unknown types keep displayName.
                itemButton.text = it.displayName
                // The size is read in pixels and applied with COMPLEX_UNIT_PX, so the dimension is
                // not scaled a second time.
                val textSize =
                    context.resources.getDimensionPixelSize(R.dimen.title_button).toFloat()
                itemButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

                itemButton.isAllCaps = false

                val padding = context.resources.getDimensionPixelSize(R.dimen.padding_default)
                itemButton.setPadding(padding, padding, padding, padding)

                itemButton.compoundDrawablePadding = padding
                itemButton.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                // The drawable chosen here becomes the button's start icon, and it is the one
                // tinted grey when the folder is disabled.
                val end = when (it.folderType) {
                    6 -> {
                        itemButton.setText(R.string.label_draft)
                        ContextCompat.getDrawable(context, R.drawable.ic_draft)
                    }

                    2 -> {
                        itemButton.setText(R.string.label_sent)
                        ContextCompat.getDrawable(context, R.drawable.ic_sent)
                    }

                    3 -> {
                        itemButton.setText(R.string.label_archived)
                        ContextCompat.getDrawable(context, R.drawable.ic_archive)
                    }

                    5 -> {
                        itemButton.setText(R.string.label_bin)
                        ContextCompat.getDrawable(context, R.drawable.ic_bin)
                    }

                    4 -> {
                        itemButton.setText(R.string.label_spam)
                        ContextCompat.getDrawable(context, R.drawable.ic_spam)
                    }

                    8 -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_label)
                    }

                    else -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_label)
                    }
                }
                // Folders that are not valid move targets are shown greyed out and disabled
                if (currentFolder.equals(it.apiName, ignoreCase = true)) {
                    // Disabling rules, in order: the folder the mail is already in; then any type
                    // 3 or type 2 folder, whatever the current folder is; then type 4 only under
                    // the condition below. Example: from a type 5 folder a type 4 target stays
                    // enabled, but from a type 2 folder it is greyed out.
                    itemButton.setEnabled(false)
                    itemButton.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
                    // MULTIPLY blends the icon's colours with grey so it matches the greyed-out
                    // text.
                    end?.setColorFilter(
                        ContextCompat.getColor(context, R.color.colorGray),
                        PorterDuff.Mode.MULTIPLY
                    )
                } else {
                    if (it.folderType == 3) {
                        itemButton.setEnabled(false)
                        itemButton.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
                        end!!.setColorFilter(
                            ContextCompat.getColor(context, R.color.colorGray),
                            PorterDuff.Mode.MULTIPLY
                        )
                    } else if (it.folderType == 2) {
                        itemButton.setEnabled(false)
                        itemButton.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
                        end?.setColorFilter(
                            ContextCompat.getColor(context, R.color.colorGray),
                            PorterDuff.Mode.MULTIPLY
                        )
                    } else {
                        // Looked up again for each remaining folder in the loop, and it gives the
                        // same answer every time.
                        val folderTypeByFolderApiName =
                            AccountManager.getFolderTypeByFolderApiName(currentFolder)
                        // Moving into spam (type 4) is blocked only when the current folder's
                        // type is 2, 3 or 6.
                        if (folderTypeByFolderApiName == 2 || folderTypeByFolderApiName == 3 || folderTypeByFolderApiName == 6) {
                            if (it.folderType == 4) {
                                itemButton.setEnabled(false)
                                itemButton.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
                                end!!.setColorFilter(
                                    ContextCompat.getColor(context, R.color.colorGray),
                                    PorterDuff.Mode.MULTIPLY
                                )
                            }
                        }
                    }
                }
                itemButton.setCompoundDrawablesRelativeWithIntrinsicBounds(end, null, null, null)
                // The folder itself is stored as the tag so the click handler can read its
                // apiName. Disabled buttons never fire this listener.
                itemButton.tag = it
                itemButton.setOnClickListener { view ->
                    val emailFolder = view.tag as EmailFolder
                    // The dialog is dismissed first, and only then is the folder's apiName
                    // reported.
                    dialog.dismiss()
                    onNewFolderSelect.invoke(emailFolder.apiName)
                }
                layoutContainer.addView(itemButton)
                // A 2-pixel divider follows every button, including the last one.
                val divider = View(context)
                divider.setBackgroundResource(R.color.colorDivider)
                val dividerParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        2
                    )
                divider.layoutParams = dividerParams
                layoutContainer.addView(divider)
            }
        }
        dialog.show()
    }

    /**
     * Hiển thị dialog Alert đơn giản với tiêu đề, nội dung và các nút.
     */
    fun showTwoButtonDialog(
        context: FragmentActivity,
        showIcon: Boolean,
        title: String?,
        message: String?,
        labelSecondBtn:String?,
        labelFirstBtn:String?,
        listener: View.OnClickListener
    ) {
        val materialDialog = MaterialDialog(context).customView(viewRes = R.layout.dialog_two_button_option)
        // Ties the dialog to the activity's lifecycle.
        materialDialog.lifecycleOwner(context)
        materialDialog.show()
        materialDialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
        materialDialog.window?.setDimAmount(0.5f)
        val customView: View = materialDialog.getCustomView()
        val textViewCancel = customView.findViewById<Button>(R.id.textViewCancel)
        // labelFirstBtn goes on the cancel button and labelSecondBtn on the confirm button. Null
        // labels, title or message leave those views blank.
        textViewCancel.text = labelFirstBtn
        val textViewConfirm = customView.findViewById<Button>(R.id.textViewConfirm)
        textViewConfirm.text = labelSecondBtn
        val textViewTitle = customView.findViewById<TextView>(R.id.textViewTitle)
        textViewTitle.text = title
        val textViewContent = customView.findViewById<TextView>(R.id.textViewContent)
        textViewContent.text = message
        val imgIcon = customView.findViewById<ImageView>(R.id.imgIcon)
        imgIcon.visibility = if (showIcon) View.VISIBLE else View.GONE
        textViewCancel.setOnClickListener { materialDialog.dismiss() }
        // Confirm closes the dialog before calling listener with the clicked button's view. Cancel
        // only closes.
        textViewConfirm.setOnClickListener {
            materialDialog.dismiss()
            listener.onClick(it)
        }
        materialDialog.show()
    }

    /**
     * Yes/No alert themed with the MyAlertDialog style. A null listener means that button only
     * closes the dialog.
     */
    fun showAlertDialog(
        context: Context,
        titleRes: Int,
        messageRes: Int,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        val builder = MaterialAlertDialogBuilder(context, R.style.MyAlertDialog_Theme_MaterialComponents_Light)
            .setTitle(context.getString(titleRes))
            .setMessage(context.getString(messageRes))
            .setPositiveButton(R.string.str_yes, positiveListener)
            .setNegativeButton(R.string.str_no, negativeListener)
        builder.show()
    }

    /**
     * Asks to confirm an action (ActionEmailHelper's codes) with ConfirmDialogFragment; its
     * "don't ask again" box, when ticked on OK, stops the question for delete (2) or spam (5).
     */
    fun showOkDialog(context: Context, action: Int, @StringRes messageRes: Int, onOk: () -> Unit) {
        val dialog = ConfirmDialogFragment.newInstance(context.getString(messageRes))
        dialog.setConfirmListener {
            // The checkbox is read when OK is pressed, not when it is ticked. For action codes
            // other than 2 and 5 it changes nothing, and onOk runs in every case.
            if (dialog.cbConfirm.isChecked) {
                if (action == 2) EmailSharedPreference.setDontAskConfirmDelete(true)
                if (action == 5) EmailSharedPreference.setDontAskConfirmSpam(true)
            }
            onOk()
        }
        // The cast requires context to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        dialog.show((context as FragmentActivity).supportFragmentManager, "ConfirmDialogFragment")
    }

    /** Offers the snooze times with PickTimeToSnoozeDialog and reports the one picked. */
    fun showSnoozeDialog(context: Context, onSnoozedTimeSelected: (Long) -> Unit) {
        // Needs the same FragmentActivity context as showOkDialog. The chosen time reaches the
        // caller only through the listener set here.
        val dialog = PickTimeToSnoozeDialog()
        dialog.setListener { onSnoozedTimeSelected(it) }
        dialog.show((context as FragmentActivity).supportFragmentManager, "PickTimeToSnoozeDialog")
    }
}
