/*
 * Static helpers for the mail screens. They cover folder-type rules, blocked-sender checks, date
 * formatting, intents for sharing, feedback and links, one shared progress dialog, bulk flag and
 * unread toggles on Email lists, and decoding of MIME encoded-word file names. Several helpers
 * read resources through EmailApplication.instance, so the application object must exist before
 * they run. Date patterns use SimpleDateFormat with the default locale. progressDialog is static
 * state: each show first dismisses the dialog it already tracks.
 */
package com.email.outlookmail.hotmail.utils;

import app.core.Logger;
import callback.ResultCallback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.email.outlookmail.hotmail.EmailApplication;
import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.BlackContact;
import com.email.outlookmail.hotmail.data.object.Email;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeUtility;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EmailUtils {


    /**
     * Rejects types 3, 2, 6 and 7. isFolderSyncable and isFolderCountable reject only 3, 6 and 7,
     * and isFolderDisplayable rejects the same four as this method.
     */
    public static boolean isFolderMovable(int folderType) {
        return !Arrays.asList(
                3, 2, 6, 7
        ).contains(folderType);
    }

    /**
     * A null or empty argument array gives false; e.g. allNonNull() and allNonNull(a, null) are
     * both false, and allNonNull(a, b) is true.
     */
    public static boolean allNonNull(Object... objects) {
        if (objects == null || objects.length == 0) return false;
        for (Object obj : objects) {
            if (obj == null) return false;
        }
        return true;
    }

    /**
     * blackContacts must be non-null. The address match is exact and case-sensitive, and only mail
     * dated at or after the block entry's dateLong counts as blocked.
     */
    public static boolean isBlockedSender(Email email, List<BlackContact> blackContacts) {
        for (BlackContact black : blackContacts) {
            if (email.fromAddress != null && email.fromAddress.equals(black.blackEmail)
                    && email.dateLong >= black.dateLong
            ) {
                return true;
            }
        }
        return false;
    }

    public static boolean isStartFromSignIn(Activity activity) {
        boolean startFromSignIn = activity != null
                && activity.getIntent().getBooleanExtra(Constants2.EXTRA_START_FROM_SIGNING_IN, false);
        LogUtils.logInfoObjects("isStartFromSignInActivity: ", startFromSignIn);
        return startFromSignIn;
    }

    public static boolean isDifferentAddress(String email, String currentEmail) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(currentEmail)) return false;
        return !(email.equalsIgnoreCase(currentEmail));
    }

    private static boolean isToday(long timestamp) {
        // Half-open range: a message stamped exactly at midnight belongs to today, not yesterday.
        return DateUtils2.startOfToday() <= timestamp && timestamp < DateUtils2.startOfTomorrow();
    }

    private static boolean isYesterday(long timestamp) {
        return DateUtils2.startOfYesterday() <= timestamp && timestamp < DateUtils2.startOfToday();
    }

    /**
     * Today's messages show only the time, in 24-hour or 12-hour form per the device setting.
     * Yesterday's show a resource string. Other dates show the day number and the month name, and
     * add the year when it differs.
     */
    public static String formatRelativeDate(Context context, long date) {
        if (date <= 0 || context == null) return "";
        if (isToday(date)) {
            boolean is24Format = DateFormat.is24HourFormat(context);
            SimpleDateFormat sdf = is24Format ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("hh:mm a");
            return sdf.format(date);
        } else if (isYesterday(date)) {
            return context.getString(R.string.yesterday);
        } else if (DateUtils2.isDifferentYear(date)) {
            return new SimpleDateFormat("dd").format(date) + " " + getMonthName(context, date)
                    + ", " + new SimpleDateFormat("yyyy").format(date);
        } else {
            return (new SimpleDateFormat("dd")).format(date) + " " + getMonthName(context, date);
        }
    }


    /**
     * Unlike formatRelativeDate, any day other than today gets the full date with a 12-hour time,
     * whatever the device setting.
     */
    public static String formatTimeOrDate(long date) {
        if (date <= 0) return "";
        if (isToday(date)) {
            boolean is24Format = DateFormat.is24HourFormat(EmailApplication.instance.getContext());
            SimpleDateFormat sdf = is24Format ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("hh:mm a");
            return sdf.format(date);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy hh:mm a");
        return sdf.format(date);
    }


    // Mở popup chia sẻ ứng dụng
    public static void shareApp(Context context) {
        LogUtils.logWarnObjects("SettingFragment", "shareApp: ");
        // Ignores rapid repeat taps so that only one chooser opens.
        if (ViewUtils.isFastDoubleClick()) return;
        try {
            String shareBody = "\n" +
                    (EmailUtils.getString2(R.string.app_des)) +
                    "\n\n";

            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, EmailUtils.getString2(R.string.app_name));
            shareBody += "https://play.google.com/store/apps/details?id=com.email.outlookmail.hotmail" + "\n\n";
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            // Every exception, such as no handler for the chooser, is swallowed, so a failed share
            // shows nothing to the user.
            context.startActivity(Intent.createChooser(sharingIntent, getString2(R.string.share_this_app).toString()));
        } catch (Exception ignored) {
        }
    }

    public static void showKeyboard(Activity activity) {
        if (null == activity) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // This toggles the keyboard, so calling it while the keyboard is shown may hide it
            // instead.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void openUrl(Activity activity, String url) {
        if (null != activity) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                // A URL that no app can handle is only logged; the user sees no message.
                e.printStackTrace();
            }
        }
    }

    /**
     * The one dialog the show and dismiss methods manage; it holds the passed Context until
     * dismissProgressDialog clears the field.
     */
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        // Reads the message from context before the try, so a null context throws here.
        showProgressDialogWithMessage(context, context.getString(R.string.loading));
    }

    public static void showProgressDialogWithMessage(Context context, String message) {
        try {
            // Dismisses any earlier dialog first, so overwriting the field leaves no dialog on
            // screen with nothing tracking it.
            dismissProgressDialog();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            // Neither back nor an outside touch closes it; only dismissProgressDialog does.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            LogUtils.logErrorObjects("Utils showProgress failed ", e.getMessage());
            e.printStackTrace();
        }
    }

    public static void dismissProgressDialog() {
        if (null != progressDialog) {
            try {

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Cleared even if dismiss threw, so the next show starts fresh.
            progressDialog = null;
        }

    }

    public static void showToast(Context context, String message) {
        if (message != null && !message.isEmpty() && context != null) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            // Centers the toast and shifts it 230 pixels below center.
            toast.setGravity(Gravity.CENTER, 0, 230);
            toast.show();
        }
    }

    /**
     * Prepends a style block that wraps long words and shrinks images to the view width, plus a
     * viewport tag, in front of the content. Cited quotes become divs with a left border. Every
     * closing blockquote tag becomes a closing div, whatever its opening tag was.
     */
    public static String formatHtmlForDisplay(String htmlContent) {
        String styleTag = "<style>" +
                "body {word-break: break-all; word-break: break-word} " +
                "img{display: inline;height: auto;max-width: 100%;}" +
                "</style> ";

        String metaTag = "<meta name=\"viewport\" content=\"width=device-width, " +
                "user-scalable=yes\"/>";

        String modifiedContent = styleTag + metaTag + htmlContent;

        return modifiedContent.replace("<blockquote type=\"cite\">",
                        "<div style=\"border-left: 1px solid #4b89dc;" +
                                "padding-left: 4px;margin-left:3px;margin-right: 1px;\">")
                .replace("</blockquote>", "</div>");
    }

    public static String getString2(int resId) {
        return EmailApplication.instance.getContext().getResources().getString(resId);
    }

    public static void toggleFlagged(List<Email> emails) {
        // The new state is the inverse of the first email's, applied to all; e.g. [flagged,
        // unflagged] ends with both unflagged. An empty list throws IndexOutOfBoundsException.
        boolean isStarred = !emails.get(0).isFlagged;
        for (Email email : emails) {
            email.isFlagged = (isStarred);
        }
    }


    public static void toggleUnread(List<Email> emails) {
        // Same rule as toggleFlagged, applied to the unread state.
        boolean isUnRead = !emails.get(0).isUnRead;
        for (Email email : emails) {
            email.isUnRead = (isUnRead);
        }
    }

    public static List<Email> copyEmails(List<Email> source) {
        List<Email> copy = new ArrayList<>();
        for (Email s : source) {
            // Each copy is a separate Email, so setting flags on the copies leaves the source
            // objects' fields as they are.
            copy.add(new Email(s));
        }
        return copy;
    }

    public static String formatSnoozedTime(long time) {
        // No guard for zero or negative times, unlike the other formatters; the time is in 12-hour
        // form.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM dd, hh:mm aa");
        return sdf.format(new Date(time));
    }


    public static String formatLabeledTime(long dateEpoch) {
        if (dateEpoch <= 0) return "";
        String template = EmailUtils.getString2(R.string.label_time);
        // Produces "<label>: <relative date>"; times of zero or less return an empty string before
        // the resource lookup.
        return template + ": " + formatRelativeDate(EmailApplication.instance.getContext(), dateEpoch);
    }

    public static String decodeMimeFileName(String originalFileName) {
        Logger.INSTANCE.logDebugAll("decodeAttachFileName", originalFileName == null ? "null" : originalFileName);
        // A part without a file name, such as an inline image known only by its Content-ID, keeps none.
        if (originalFileName == null) return null;
        // Matches MIME encoded words of the form =?charset?encoding?text?=; plain text around them
        // is left as is.
        String regex = "=\\?([^?]+)\\?([^?]+)\\?([^?]+)\\?=";
        Pattern pattern = Pattern.compile(regex);
        String fileName = originalFileName;
        ArrayList<String> encodedFileNames = new ArrayList<>();
        Matcher matcher = pattern.matcher(fileName);
        while (matcher.find()) {
            encodedFileNames.add(matcher.group(0));
        }
        if (!encodedFileNames.isEmpty()) {
            try {
                // Replaces each encoded word in turn. If one decode throws, the loop stops and the
                // replacements made so far are kept.
                for (String encodedFileName : encodedFileNames) {
                    String decodedFileName = MimeUtility.decodeText(encodedFileName);
                    fileName = fileName.replace(encodedFileName, decodedFileName);
                }
            } catch (Exception ignored) {

            }
        }
        return fileName;
    }

    public static List<Email> filterOutSnoozed(List<Email> allEmails, HashMap<String, Long> mapSnoozed) {
        List<Email> r = new ArrayList<>();
        for (Email email : allEmails) {
            // Keyed by emailId; the snooze times stored as map values are not read here.
            if (!mapSnoozed.containsKey(email.emailId)) {
                r.add(email);
            }
        }
        return r;
    }

    public static void sendFeedback(Context context) {
        if (context == null) return;
        LogUtils.logWarnObjects("SettingFragment", "feedback: ");
        String s = getString2(R.string.feedback);
        String appName = getString2(R.string.app_name);

        String subject = s + " : " + appName;
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the body is left empty.
        intent.setData(Uri.parse("mailto:" + Constants2.AppConfig.SUPPORT_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        String message = "";
        intent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            context.startActivity(Intent.createChooser(intent, EmailApplication.instance.getContext().getString(R.string.send_feedback).toString()));
        } catch (ActivityNotFoundException ex) {
            // Shows a toast when no app can send mail.
            ToastHelper.INSTANCE.showShortResource(R.string.mail_info);
        }
    }

    public static List<Email> filterUnread(List<Email> target) {
        List<Email> result = new ArrayList<>();
        for (int i = 0; i < target.size(); i++) {
            Email mail = target.get(i);
            // Keeps the unread emails in their original order.
            if (mail.isUnRead) {
                result.add(mail);
            }
        }
        return result;
    }

    public static List<BlackContact> toBlackContacts(List<Email> emailsToBlock) {
        List<BlackContact> r = new ArrayList<>();
        for (Email email : emailsToBlock) {
            // Makes one entry per email, duplicates included, from the sender, account and message
            // date. Combined with isBlockedSender, that sender's mail dated on or after this
            // message counts as blocked.
            r.add(new BlackContact(email.fromAddress, email.accountEmail, email.dateLong));
        }
        return r;
    }

    public static int getColor2(int resId) {
        return EmailApplication.instance.getContext().getResources().getColor(resId);
    }

    public static String formatFullDateTime(long date) {
        if (date <= 0) return "";
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a, dd MMM,yyyy");
        return sdf.format(date);
    }

    private static String getMonthName(Context context, long timestamp) {
        String month = "";
        Date date = new Date(timestamp);
        date.setTime(timestamp);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH is zero-based, matching the indices of getMonths(), so January is index
        // 0.
        int monthValue = cal.get(Calendar.MONTH);
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months;
        months = dfs.getMonths();
        if (monthValue <= 11) {
            month = months[monthValue];
        } else {
            month = "wrong";
        }
        return month;
    }

    public static Object isOnMainThread() {
        // Returns a boxed Boolean typed as Object.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * The Class argument only fixes T; the returned callback ignores every result.
     */
    public static <T> ResultCallback<T> emptyCallback(Class<T> type) {
        return new ResultCallback<T>() {
            @Override
            public void onResult(T data) {

            }
        };
    }

    public static Observer<Object> emptyObserver() {
        return new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    public static String getFolderLastSync(String accountEmail, String folderName) {
        long lastTime = EmailSharedPreference.INSTANCE.getLastSyncTime(accountEmail, folderName);
        // A stored time of zero or less yields an empty string through formatLabeledTime.
        return formatLabeledTime(lastTime);
    }


    public static boolean isFolderSyncable(int folderType) {
        return !Arrays.asList(
                3, 6, 7
        ).contains(folderType);
    }

    public static boolean isFolderDisplayable(int folderType) {
        return !Arrays.asList(
                3, 6, 2, 7
        ).contains(folderType);
    }

    public static boolean isFolderCountable(int folderType) {
        return !Arrays.asList(
                3, 6, 7
        ).contains(folderType);
    }

    public static String buildDeviceInfo(Context context) {
        final StringBuilder deviceInfo = new StringBuilder();
        final Locale defaultLocale = Locale.getDefault();
        // The Build fields below are appended even when context is null or the package lookup
        // fails.
        deviceInfo.append("Locale: ").append(defaultLocale).append('\n');

        try {
            if (context != null) {
                final PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                deviceInfo.append("Package: ").append(packageInfo.packageName).append('\n');
                deviceInfo.append("Version: ").append(packageInfo.versionName).append('\n');
                deviceInfo.append("VersionCode: ").append(packageInfo.versionCode).append('\n');
            } else {
                deviceInfo.append("Context == null\n");
            }
        } catch (Exception e) {
            if (context != null) {
                deviceInfo.append("Could not get Version information for")
                        .append(context.getPackageName()).append('\n');
            }
        }

        deviceInfo.append("Phone Model:").append(Build.MODEL).append('\n');
        deviceInfo.append("Android Version:").append(Build.VERSION.RELEASE).append('\n');
        deviceInfo.append("Board: ").append(Build.BOARD).append('\n');
        deviceInfo.append("Brand: ").append(Build.BRAND).append('\n');
        deviceInfo.append("Device: ").append(Build.DEVICE).append('\n');
        deviceInfo.append("Host: ").append(Build.HOST).append('\n');
        deviceInfo.append("ID: ").append(Build.ID).append('\n');
        deviceInfo.append("Model: ").append(Build.MODEL).append('\n');
        deviceInfo.append("Product:").append(Build.PRODUCT).append('\n');
        deviceInfo.append("Type: ").append(Build.TYPE).append('\n');

        return deviceInfo.toString();
    }


    public static String getContactName(HashMap<String, String> mapContacts, String address) {
        // A missing address returns an empty string rather than null; mapContacts must be
        // non-null.
        final String s = mapContacts.get(address);
        if (s != null) return s;
        return "";
    }
}
