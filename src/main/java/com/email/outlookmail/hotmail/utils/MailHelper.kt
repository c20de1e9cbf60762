/*
 * Collects mail helpers: recipient formatting, address and domain checks, attachment limits keyed
 * on the current account's type, an avatar bitmap with text drawn on it, callback registration on
 * MailClient, sender-to-Account conversion and writing emails as JSON files. Apart from reading
 * AccountManager, MailClient and the application instance, each function stands alone.
 */
package com.email.outlookmail.hotmail.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.Patterns
import android.view.Gravity
import callback.OnSlaveResultCallback
import com.email.outlookmail.hotmail.EmailApplication
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.data.service_mail.MailClient
import serialization.EmailJsonConverter
import java.io.File

object MailHelper {

    fun joinRecipients(email: Email): String {
        val result = StringBuilder()
        // Each recipient is followed by a comma and the final comma is cut off, so "A" and "B"
        // give "A,B". No recipients give the no_recipient string in angle brackets.
        if (email.toAddress != null
            && email.toAddress.isNotEmpty()) {
            email.toAddress.forEach { recipient ->
                result.append(recipient.displayInfo).append(",")
            }
            val str = result.substring(0, result.length - 1)
            return str
        }
        return result.append(
            "<"
                    + EmailApplication.getInstance()
                .getString(R.string.no_recipient)
                    + ">"
        ).toString()
    }

    fun isValidEmail(email: String?): Boolean {
        if (email == null) return false
        val emailPattern = Patterns.EMAIL_ADDRESS
        // Trims characters up to and including space from both ends, then requires the whole
        // string to match Patterns.EMAIL_ADDRESS.
        return emailPattern.matcher(email.trim { it <= ' ' }).matches()
    }

    fun getDomain(email: String): String? {
        if (StringHelper.isBlank(email)) return " "
        val index = email.indexOf("@")
        return if (index != -1) {
            email.substring(index + 1)
        } else {
            " "
        }
    }

    fun getAttachmentSizeLimit(): String {
        // Account type 2 allows 34 MB and every other type allows 25 MB. isWithinAttachmentLimit
        // repeats these numbers with an inclusive check, so the two functions must change
        // together.
        val accountType = AccountManager.getCurrentAccount().accountType
        return when (accountType) {
            1 -> "25 MB"
            2 -> "34 MB"
            else -> "25 MB"
        }
    }

    fun isWithinAttachmentLimit(size: Long): Boolean {
        val accountType = AccountManager
            .getCurrentAccount().accountType
        return when (accountType) {
            1 -> size <= FileUtils.megabytesToBytes(25)
            2 -> size <= FileUtils.megabytesToBytes(34)
            else -> size <= FileUtils.megabytesToBytes(25)
        }
    }


    fun createTextWatermark(context: Context, text: String, position: Int): Bitmap {
        val originalBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_avatar)
        // Resource bitmaps are decoded immutable, so a mutable ARGB_8888 copy is needed before a
        // Canvas can draw on it.
        val watermarkedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(watermarkedBitmap)

        val backgroundPaint = Paint().apply {
            color = Color.TRANSPARENT
            style = Paint.Style.FILL
        }

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.LEFT
        }

        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        val desiredWidth = watermarkedBitmap.width * 0.35f // Set desired width to 35% of the bitmap width
        // Scales the text so its measured width becomes 35% of the bitmap width: a 200 px bitmap
        // and 35 px of text give a 70 px target and a scale of 2.
        val textScale = desiredWidth / textBounds.width()

        val backgroundRect = Rect(0, 0, watermarkedBitmap.width, watermarkedBitmap.height)
        val textRect = Rect()
        // Gravity.apply places a rectangle of the scaled text size inside the full bitmap
        // according to position, and writes the result into textRect.
        Gravity.apply(position, (textBounds.width() * textScale).toInt(), (textBounds.height() * textScale).toInt(), backgroundRect, textRect)

        canvas.drawRect(textRect, backgroundPaint)

        val matrix = Matrix()
        // Maps the text's own bounds, which are measured from the baseline origin, onto textRect;
        // this is why drawText can draw at (0, 0).
        matrix.setRectToRect(RectF(textBounds), RectF(textRect), Matrix.ScaleToFit.CENTER)
        canvas.concat(matrix)

        canvas.drawText(text, 0f, 0f, textPaint)

        return watermarkedBitmap
    }

     /**
      * Registers the five MailClient callbacks in order from fifth to first, and each onResult
      * ignores its result.
      */
     fun registerListeners() {
        MailHelper.registerFifthListener()
        MailHelper.registerFourthListener()
        MailHelper.registerThirdListener()
        MailHelper.registerSecondListener()
        MailHelper.registerFirstListener()
    }

    private fun registerFirstListener() {
        MailClient.getInstance().registerFirstSlaveCallback(object : OnSlaveResultCallback<Boolean>() {
            override fun onResult(success: Boolean) {
            }
        })
    }

    private fun registerSecondListener() {
        MailClient.getInstance().registerSecondSlaveCallback(object : OnSlaveResultCallback<Boolean>() {
            override fun onResult(success: Boolean) {
            }
        })
    }

    private fun registerThirdListener() {
        MailClient.getInstance().registerThirdSlaveCallback(object : OnSlaveResultCallback<Boolean>() {
            override fun onResult(success: Boolean) {
            }
        })
    }

    private fun registerFourthListener() {
        MailClient.getInstance().registerFourthSlaveCallback(object : OnSlaveResultCallback<Boolean>() {
            override fun onResult(success: Boolean) {
            }
        })
    }

    fun registerFifthListener() {
        MailClient.getInstance().registerFifthSlaveCallback(object : OnSlaveResultCallback<Boolean>() {
            override fun onResult(success: Boolean) {
            }
        })
    }

    fun toAccount(email: Email): Account {
        // Only the sender address and name are copied; every other Account field keeps its
        // default.
        val account = Account()
        account.accountEmail = email.fromAddress
        account.fullName = email.fromName
        return account
    }

    fun saveEmailFiles(
        context: Context,
        email: Email?,
        draftEmail: Email?
    ): Pair<String, String> {
        // A null email or draft is written as an empty file rather than skipped.
        val emailJson = email?.let { EmailJsonConverter.toJson(it) } ?: ""

        val draftEmailJson = draftEmail?.let { EmailJsonConverter.toJson(it) } ?: ""


        // The file names in filesDir are fixed, so each call overwrites the previous files. The
        // returned pair holds the email path first and the draft path second.
        val emailFile = File(context.filesDir, "email.json")
        emailFile.writeText(emailJson)

        val draftEmailFile = File(context.filesDir, "email_draft.json")
        draftEmailFile.writeText(draftEmailJson)

        return Pair(emailFile.absolutePath, draftEmailFile.absolutePath)
    }


    const val REMOVE_ADS_PRODUCT_ID = "id_remove_ads_forever"
    const val PURCHASE_SUCCESS_ACTION = "com.email.outlookmail.hotmail.purchase.success"
}
