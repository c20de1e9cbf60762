/*
 * Drives the settings screen and the screens it opens through Robolectric, building each next
 * screen from the Intent the previous one really started. Shared state lives in AppPreferences,
 * EmailSharedPreference and the Room database: setUp clears the first and resets the database, and
 * tearDown restores the process locale that language wrapping changes. openSettings signs in an
 * email-only account when none is current, then clicks the drawer's settings button. startNext
 * checks which activity was started and builds it from that Intent. The folder test runs a
 * GreenMail IMAP server and checks each change both on the server and in the drawer.
 */
package com.email.outlookmail.hotmail.ui.setting;

import static com.email.outlookmail.hotmail.data.DbTestSupport.await;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.EmailFolder;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;
import com.email.outlookmail.hotmail.ui.account.signature.ChangeSignatureActivity;
import com.email.outlookmail.hotmail.ui.main.MainActivity;
import com.email.outlookmail.hotmail.ui.main.customview.NavigationItem;
import com.email.outlookmail.hotmail.ui.setting.notificationsetting.NotificationActivity;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.data.AppPreferences;
import app.locale.LocaleContextWrapper;
import app.ui.binding2.NotificationSettingBinding;
import app.ui.binding2.SettingsBinding;

/** The settings screen and the screens it opens, started the way the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Read when JUnit creates the instance, which it does once per test, so this is the default
     * locale in effect before the test body ran.
     */
    private final Locale startLocale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        // init comes before clearAll because the singleton needs the application to reach its
        // storage; clearing drops a purchase flag or app language set by an earlier test.
        AppPreferences.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppPreferences.INSTANCE.clearAll();
        // The database is reset before and after each test, because RoomDbHelper is reached
        // through a shared getInstance and would otherwise carry rows such as signatures between
        // tests.
        DbTestSupport.resetDatabase();
    }

    @After
    public void tearDown() throws Exception {
        // The language wrap sets the process default; later tests start from the usual one.
        android.os.LocaleList.setDefault(new android.os.LocaleList(startLocale));
        DbTestSupport.resetDatabase();
    }

    /** Opens settings from the main screen's drawer header, as the user does. */
    private static SettingActivity openSettings() {
        // Signed in, so the main screen stays instead of leading to sign-in.
        if (EmailSharedPreference.INSTANCE.getCurrentAccount().getAccountEmail().isEmpty()) signIn();
        // setup() runs create, start and resume, so the drawer binding exists before its button is
        // clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under Robolectric the click only records the started Intent on the activity's shadow;
        // nothing is launched until startNext builds it.
        main.binding.navViewContent.getBinding().navHeader.settingButton.performClick();
        return startNext(main, SettingActivity.class);
    }

    /**
     * getNextStartedActivity removes the Intent from the shadow's queue, so repeated calls walk
     * through started activities in order; if none was started, next is null and getComponent
     * throws.
     */
    private static <T extends android.app.Activity> T startNext(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void layOut(View view) {
        // Robolectric does no layout pass by itself, so a RecyclerView has no child rows until it
        // is measured and laid out; 1080 by 1080 px bounds how many rows appear.
        int spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 1080, 1080);
    }

    /**
     * With no arguments listAnotherFolder is an empty list, not null. Only the current account in
     * preferences is set; nothing is written to the database.
     */
    private static void signIn(EmailFolder... folders) {
        Account account = new Account();
        account.setAccountEmail("me@localhost");
        account.listAnotherFolder = Arrays.asList(folders);
        EmailSharedPreference.INSTANCE.setCurrentAccount(account);
    }

    @Test
    public void drawerOpensSettingsWithVersionLanguageAndSubscriptionLabels() {
        // First pass: purchase flag and app language are unset, because setUp cleared
        // AppPreferences.
        SettingsBinding binding = openSettings().binding;
        assertEquals("Version 1.6.1.4.20241119", binding.tvAppVersion.getText().toString());
        assertEquals("Pro for life", binding.managerSubscription.getText().toString());
        // The binding's root context is the activity itself, so the cast reaches its fragment
        // manager.
        SettingActivity unpaid = (SettingActivity) binding.getRoot().getContext();
        binding.managerSubscription.performClick();
        // Idling the main looper runs the pending fragment transaction that shows the dialog;
        // without it findFragmentByTag returns null.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unpaid.getSupportFragmentManager().findFragmentByTag("PremiumDialog")
                instanceof com.email.outlookmail.hotmail.ui.iap.PremiumDialog);
        // The device's "en-US" is no entry of the list: the label keeps its text.
        assertEquals("System language", binding.tvLanguage.getText().toString());

        // Second pass: openSettings reuses the account still in preferences, so only the purchase
        // flag and the stored language code differ from the first pass.
        AppPreferences.INSTANCE.setPurchased(true);
        AppPreferences.INSTANCE.setAppLanguage("de");
        binding = openSettings().binding;
        assertEquals("Manage subscription", binding.managerSubscription.getText().toString());
        // The code "de" is shown by the language's own name, not by the code.
        assertEquals("Deutsch", binding.tvLanguage.getText().toString());
    }

    @Test
    public void pickedLanguageIsKeptAndTheScreensComeBackInItsTextsAndDirection() {
        SettingActivity settings = openSettings();
        settings.binding.itemChangeLanguage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) relies on the language dialog being the only fragment the activity holds.
        Fragment dialog = settings.getSupportFragmentManager().getFragments().get(0);
        View view = dialog.requireView();
        RecyclerView list = view.findViewById(R.id.rcvChangeLanguage);
        // The languages lie inside the card, under the search bar.
        view.measure(View.MeasureSpec.makeMeasureSpec(344, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST));
        // The card is 344 px wide and at most 720 px tall; the list's bounds are then moved into
        // the dialog root's coordinates so its bottom can be compared with the root's height.
        view.layout(0, 0, 344, view.getMeasuredHeight());
        Rect shown = new Rect(0, 0, list.getWidth(), list.getHeight());
        ((ViewGroup) view).offsetDescendantRectToMyCoords(list, shown);
        // The rectangle's text is the failure message, so a failing run shows where the list ended
        // up.
        assertTrue(shown.toString(), shown.height() > 0 && shown.bottom <= view.getHeight());
        ((EditText) view.findViewById(R.id.search_text_view)).setText("arab");
        // The typed filter only shows up as child rows after a layout pass; the count proves that
        // "arab" leaves exactly one language.
        layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        assertEquals("ar", AppPreferences.INSTANCE.getAppLanguage());
        // The task is made anew: the main screen with settings on top of it.
        Intent top = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), top.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Built from the started Intent, the new settings screen reads the stored "ar" code, so
        // its title, language label and layout direction follow that language.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, top).setup().get();
        assertEquals("الإعدادات", again.binding.toolbarSetting.getTitle().toString());
        assertEquals("العربية", again.binding.tvLanguage.getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.binding.getRoot().getLayoutDirection());
    }

    @Test
    public void languageCodesMapToLocalesAndDirections() {
        Context app = RuntimeEnvironment.getApplication();
        // "iw" is the older ISO code for Hebrew; the wrapped configuration must still report
        // right-to-left.
        Context hebrew = LocaleContextWrapper.Companion.wrapContext(app, "iw");
        assertEquals(View.LAYOUT_DIRECTION_RTL, hebrew.getResources().getConfiguration().getLayoutDirection());
        Context french = LocaleContextWrapper.Companion.wrapContext(app, "fr");
        assertEquals(View.LAYOUT_DIRECTION_LTR, french.getResources().getConfiguration().getLayoutDirection());
        assertEquals("Paramètres", french.getString(R.string.settings_title));
        // Resource-qualifier codes keep their region.
        assertEquals(Locale.TAIWAN, LocaleContextWrapper.Companion.wrapContext(app, "zh-rTW")
                .getResources().getConfiguration().getLocales().get(0));
        // A language without translations falls back to the default texts.
        assertEquals("Settings", LocaleContextWrapper.Companion.wrapContext(app, "ja").getString(R.string.settings_title));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void withNoLanguageChosenTheScreensFollowTheSystemLanguage() {
        assertEquals("Paramètres", openSettings().binding.toolbarSetting.getTitle().toString());
        Context followDevice = LocaleContextWrapper.Companion.wrapContext(RuntimeEnvironment.getApplication(), "default");
        assertEquals("fr", followDevice.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void signatureOfTheCurrentAccountIsSavedAndShownAgain() throws Exception {
        // Signing in first makes openSettings see a non-empty email and skip its own sign-in.
        signIn();
        SettingActivity settings = openSettings();
        settings.binding.itemChangeSignature.performClick();
        ChangeSignatureActivity edit = startNext(settings, ChangeSignatureActivity.class);
        View card = edit.binding.itemChoosed;
        // The card reads the current account from preferences, so it shows the email set by
        // signIn.
        assertEquals("me@localhost", ((TextView) card.findViewById(R.id.tv_email)).getText().toString());
        ((EditText) card.findViewById(R.id.et_signature)).setText("Sent from my desk");
        edit.binding.btnSaveSignature.performClick();
        // Saving runs asynchronously; the toast and the database are checked only once the screen
        // has begun finishing.
        await(edit::isFinishing);
        assertEquals("Signature saved", ShadowToast.getTextOfLatestToast());
        // onIo runs the DAO query off the main thread, which Room refuses by default.
        assertEquals("Sent from my desk", onIo(() -> RoomDbHelper.getInstance().database.signatureDao()
                .getByAccountEmail("me@localhost").signature));

        // A fresh edit screen built without an Intent loads the saved text asynchronously, hence
        // the await instead of a direct assert.
        EditText shown = Robolectric.buildActivity(ChangeSignatureActivity.class).setup().get()
                .binding.itemChoosed.findViewById(R.id.et_signature);
        await(() -> "Sent from my desk".equals(shown.getText().toString()));
    }

    @Test
    public void notificationSettingsAreSavedWhereTheBackgroundCheckReadsThem() {
        SettingActivity settings = openSettings();
        settings.binding.itemNotifyNewMail.performClick();
        NotificationSettingBinding b = startNext(settings, NotificationActivity.class).binding;
        EmailSharedPreference prefs = EmailSharedPreference.INSTANCE;
        // Defaults on first open: notifications on, quiet hours 08:00 to 17:00, and the
        // quiet-hours rows hidden while that switch is off.
        assertTrue(b.switchEnableNotify.isChecked());
        assertEquals("08:00", b.tvTimeFrom.getText().toString());
        assertEquals("17:00", b.tvTimeTo.getText().toString());
        assertEquals(View.GONE, b.lnlTimeDisturb.getVisibility());

        // Each switch click writes its preference at once; no save button is involved.
        b.switchEnableDisturb.performClick();
        assertTrue(prefs.isRestrictNotification());
        assertEquals(View.VISIBLE, b.lnlTimeDisturb.getVisibility());
        b.lnlDisturbFrom.performClick();
        // The latest dialog is the time picker; updateTime(0, 0) then the positive button stores 0
        // and shows it formatted as "00:00".
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, prefs.getTimeFrom());
        assertEquals("00:00", b.tvTimeFrom.getText().toString());
        b.lnlDisturbTo.performClick();
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("00:00", b.tvTimeTo.getText().toString());

        // Turning notifications off hides both the sound row and the quiet-hours rows, even though
        // quiet hours were switched on above.
        b.switchEnableSound.performClick();
        assertFalse(prefs.isEnableNotifySound());
        b.switchEnableNotify.performClick();
        assertFalse(prefs.isEnableNotifyNewMail());
        assertEquals(View.GONE, b.lnlSound.getVisibility());
        assertEquals(View.GONE, b.lnlTimeDisturb.getVisibility());
    }

    @Test
    public void compressImagesSwitchKeepsThePreference() {
        SettingsBinding binding = openSettings().binding;
        // Image compression starts on; each click flips both the switch and the stored preference.
        assertTrue(binding.llScaleImage.isChecked());
        binding.llScaleImage.performClick();
        assertFalse(binding.llScaleImage.isChecked());
        assertFalse(EmailSharedPreference.INSTANCE.isCompressFile());
        binding.llScaleImage.performClick();
        assertTrue(EmailSharedPreference.INSTANCE.isCompressFile());
    }

    /** The folder names the list shows. */
    private static List<String> labels(RecyclerView list) {
        // Reads only the rows laid out inside 1080 px and assumes each row's root view is a
        // TextView.
        layOut(list);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) labels.add(((TextView) list.getChildAt(i)).getText().toString());
        return labels;
    }

    /** Types the answer into the name dialog and confirms. */
    private static void answer(String name) {
        // Idling shows the dialog; the input field and positive button are reached through the
        // MaterialDialog extension functions.
        shadowOf(Looper.getMainLooper()).idle(); // the dialog is shown
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(dialog).setText(name);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    @Test
    public void folderManagerListsCreatesAndRenamesTheAccountsFoldersOnTheServer() throws Exception {
        // Port 0 with dynamicPort lets GreenMail pick a free port, so parallel runs don't clash.
        GreenMail greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort());
        greenMail.start();
        try {
            GreenMailUser user = greenMail.setUser("me@localhost", "me@localhost", "secret");
            // The server holds INBOX and one extra mailbox before sign-in.
            greenMail.getManagers().getImapHostManager().createMailbox(user, "Receipts");
            DbTestSupport.signInTo(greenMail, "me@localhost");
            // The controller is kept so main can later be paused, stopped and brought back.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // The main screen lists the server's folders into the account first.
            await(() -> EmailSharedPreference.INSTANCE.getCurrentAccount().listAnotherFolder != null);
            main.get().binding.navViewContent.getBinding().navHeader.settingButton.performClick();
            SettingActivity settings = startNext(main.get(), SettingActivity.class);
            // Stopping main mirrors it going behind settings, so restart and resume later make it
            // refresh the drawer.
            main.pause().stop();
            settings.binding.itemManagerFolder.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = settings.getSupportFragmentManager().findFragmentById(R.id.frSettingItem);
            assertTrue(shown instanceof ManagerFolderFragment);
            RecyclerView list = shown.requireView().findViewById(R.id.rl_folder);
            // Folders are listed in server order, INBOX first.
            assertEquals(Arrays.asList("INBOX", "Receipts"), labels(list));

            shown.requireView().findViewById(R.id.iv_create_forlder).performClick();
            answer("Projects");
            // Creating a folder talks to the server off the main thread, so the list is polled
            // until the new name shows.
            await(() -> labels(list).contains("Projects"));
            // Tapping a row opens the name dialog filled with the current name; answering renames
            // that folder.
            list.getChildAt(labels(list).indexOf("Receipts")).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Receipts", DialogInputExtKt.getInputField((MaterialDialog) ShadowDialog.getLatestDialog()).getText().toString());
            answer("Bills");
            await(() -> labels(list).contains("Bills") && !labels(list).contains("Receipts"));
            // The server itself is checked: both new names exist and the old name is gone.
            assertNotNull(greenMail.getManagers().getImapHostManager().getFolder(user, "Projects"));
            assertNotNull(greenMail.getManagers().getImapHostManager().getFolder(user, "Bills"));
            assertNull(greenMail.getManagers().getImapHostManager().getFolder(user, "Receipts"));

            // Back removes the folder fragment from its container, leaving settings shown.
            shown.requireView().findViewById(R.id.btn_back).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(settings.getSupportFragmentManager().findFragmentById(R.id.frSettingItem));
            // Back on the main screen, the drawer lists the folders as they are now.
            main.restart().resume();
            ViewGroup drawer = main.get().binding.navViewContent.getBinding().folderLayout;
            List<String> drawn = new ArrayList<>();
            // Each drawer child is a NavigationItem; its text view gives the folder label.
            for (int i = 0; i < drawer.getChildCount(); i++) {
                drawn.add(((NavigationItem) drawer.getChildAt(i)).getBinding().navText.getText().toString());
            }
            // containsAll lets the drawer hold entries besides folders; the old name must be
            // absent.
            assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("Projects", "Bills")) && !drawn.contains("Receipts"));
        } finally {
            // Runs even when an assertion fails, closing the shared MailClient's connection before
            // the server goes away.
            MailClient.getInstance().disconnect();
            greenMail.stop();
        }
    }

    @Test
    public void shareFeedbackPrivacyAndRateHandOverTheRightIntentsAndDialog() {
        SettingActivity settings = openSettings();
        // Share ignores a tap within 500 ms of the clock's start (a double tap).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settings.binding.itemShare.performClick();
        // Share starts a chooser; the SEND Intent itself sits inside it under EXTRA_INTENT.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.email.outlookmail.hotmail"));

        settings.binding.itemFeedback.performClick();
        // Feedback is also wrapped in a chooser, around a SENDTO mailto Intent.
        Intent feedback = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:feedback@mail.example", feedback.getDataString());

        settings.binding.tvPrivacy.performClick();
        // Privacy starts its VIEW Intent directly, with no chooser.
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy.example/privacy", privacy.getDataString());

        // Rate shows a dialog and starts no activity, so the shadow's queue stays empty.
        settings.binding.itemRate.performClick();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
