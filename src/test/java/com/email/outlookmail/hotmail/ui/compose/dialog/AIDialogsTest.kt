/*
 * Opens the AI summary, translate and writer sheets in a plain themed FragmentActivity, and once
 * from the compose screen, under Robolectric, with a local chat-completions server listening on
 * the port of the app's AI base URL. Each test drives the sheets through their views, waits on the
 * main looper while the network answer arrives, and checks the shown text, the free-use counter
 * kept in AppPreferences, the server's request count and which follow-up fragments are open.
 * Expected answers carry the output language in brackets; stopping the server and starting it
 * again on the same port gives the error and retry paths.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.data.RemoteConfigManager
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.ui.compose.ComposeNewMessageActivity
import com.email.outlookmail.hotmail.ui.iap.PremiumDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.chat.ChatCompletionsServer
import java.time.Duration

/**
 * The AI sheets as the screens open them (the mail screen's menu shows the summary and translate
 * sheets with the opened mail; the compose screen shows the writer and takes its result into the
 * body), against the chat-completions stand-in at the app's AI base URL.
 */
@RunWith(RobolectricTestRunner::class)
class AIDialogsTest {
    /**
     * Activity whose fragment manager the sheets are shown in and looked up from; the compose test
     * swaps in the compose activity.
     */
    private lateinit var host: FragmentActivity
    /**
     * Reassigned when a test starts the server again after stopping it.
     */
    private lateinit var server: ChatCompletionsServer
    /**
     * A getter, so the free limit is read from remote config at each use; counter texts and the
     * premium test compare against it.
     */
    private val limit get() = RemoteConfigManager.getInstance().getFreeAiLimit()

    /**
     * The subject shows in the sheets, and the two paragraphs give the summary its first two
     * sentences and the translation all three.
     */
    private val email = Email("1").apply {
        subject = "Quarterly report"
        dateLong = 1_700_000_000_000L
        body = "<p>The quarterly report is ready. Sales grew by ten percent.</p><p>Please review it before Friday.</p>"
    }

    @Before
    fun setUp() {
        // The preferences object outlives a Robolectric test: start unpaid, with no uses and no language.
        AppPreferences.getPreferences().edit().clear().commit()
        server = startServer()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() creates the activity, so the sheets inflate with the
        // app's theme attributes.
        controller.get().setTheme(R.style.AppTheme)
        host = controller.setup().get()
    }

    @After
    fun tearDown() = server.stop()

    private fun startServer(): ChatCompletionsServer {
        // The port comes from the app's ai_base_url so the app's requests reach this server; the
        // API key is the one the app reads from the same remote config.
        val port = Uri.parse(app().getString(R.string.ai_base_url)).port
        return ChatCompletionsServer(port, RemoteConfigManager.getInstance().getChatGptApiKey("")).also { it.start() }
    }

    private fun app(): Context = org.robolectric.RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls for up to 20 seconds; each round sleeps 20 ms for the network thread and advances
        // the main looper by 200 ms so posted results and delayed UI updates run. On timeout check
        // throws IllegalStateException naming what was awaited.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    /**
     * requireViewById throws when the id is missing, so an absent view fails at once rather than
     * as a null.
     */
    private fun Fragment.view(id: Int): View = requireView().requireViewById(id)

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun <T : Fragment> shown(tag: String): T {
        // show() commits its transaction asynchronously, so the main looper is idled before the
        // fragment is looked up by tag.
        idle()
        @Suppress("UNCHECKED_CAST")
        return host.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * The premium screen opens inside the sheet's own child fragment manager, not the activity's.
     */
    private fun premiumShownIn(fragment: Fragment) =
        fragment.childFragmentManager.findFragmentByTag("PremiumDialog") is PremiumDialog

    private fun clickRow(list: RecyclerView, position: Int) {
        // A RecyclerView with no size binds no rows, so it is measured at exactly 1000 by 2000 and
        // laid out before the row's view holder is looked up; a missing row throws on the !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun openSummary(): AISummaryBottomDialog {
        AISummaryBottomDialog.newInstance(email).show(host.supportFragmentManager, "AISummaryBottomDialog")
        return shown("AISummaryBottomDialog")
    }

    @Test
    fun summaryOfAnOpenedMailCountsAUseCopiesAndFollowsTheChosenLanguage() {
        val sheet = openSummary()
        assertEquals("AI summary", sheet.tvTitleAi.text.toString())
        assertEquals("Quarterly report", sheet.tvSubject.text.toString())
        // With cleared preferences no use is counted yet, so the counter shows the whole limit.
        assertEquals("$limit free uses left", sheet.tvNumberFree.text.toString())

        // The first two sentences of the mail's text, in the language of the first list entry.
        val summary = "[English] The quarterly report is ready. Sales grew by ten percent."
        waitFor("the summary") { sheet.resultAI.text.toString() == summary }
        assertEquals(View.GONE, sheet.viewLoading.visibility)
        assertEquals("Replace", sheet.btnConfirm.text.toString())
        // One request, and the stored use count goes from 0 to 1 once the answer has arrived.
        assertEquals(1, server.requestCount())
        assertEquals(1, AppPreferences.getUsedFreeTranslations())

        // Copy puts exactly the shown summary on the clipboard.
        click(sheet.view(R.id.tvCopy))
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(summary, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Another output language: the sheet asks again in it.
        click(sheet.view(R.id.ivChangeLanguage))
        val languages = sheet.childFragmentManager.findFragmentByTag("OutputLanguageDialog") as OutputLanguageDialog
        // Searching for french leaves French as the first row; choosing it asks the server again,
        // counting a second use.
        languages.materialSearchView.binding.searchEditText.setText("french")
        clickRow(languages.rvLanguage, 0)
        waitFor("the summary in French") { sheet.resultAI.text.startsWith("[French] The quarterly report") }
        assertEquals(2, AppPreferences.getUsedFreeTranslations())

        click(sheet.btnConfirm) // after a result it closes the sheet
        assertNull(host.supportFragmentManager.findFragmentByTag("AISummaryBottomDialog"))
    }

    @Test
    fun translateOfAnOpenedMailShowsTheErrorUncountedThenRetries() {
        server.stop() // the service can't be reached
        AITranslateBottomDialog.newInstance(email).show(host.supportFragmentManager, "AITranslateBottomDialog")
        val sheet = shown<AITranslateBottomDialog>("AITranslateBottomDialog")
        assertEquals("Translate", sheet.tvTitleAi.text.toString())
        // Without a server the sheet shows its error text, turns the button into Try again and
        // counts no use.
        waitFor("the error state") { sheet.btnConfirm.text.toString() == "Try again" }
        assertEquals("Could not generate the email", sheet.resultAI.text.toString())
        assertEquals(View.GONE, sheet.viewLoading.visibility)
        assertEquals(0, AppPreferences.getUsedFreeTranslations())

        // A new server on the same port; the retry button sends the request again, and only the
        // successful answer is counted.
        server = startServer()
        click(sheet.btnConfirm)
        // A translation keeps all three sentences, where the summary kept two.
        val translation = "[English] The quarterly report is ready. Sales grew by ten percent. Please review it before Friday."
        waitFor("the translation") { sheet.resultAI.text.toString() == translation }
        assertEquals("Replace", sheet.btnConfirm.text.toString())
        assertEquals(1, AppPreferences.getUsedFreeTranslations())
    }

    @Test
    fun writerWritesFromLanguageToneLengthAndKeyPointsIntoTheBody() {
        var body: String? = null
        // The writer's mail comes back as a fragment result under REQUEST_KEY; the listener keeps
        // it to compare with the shown text.
        host.supportFragmentManager.setFragmentResultListener(AIWriteResultDialog.REQUEST_KEY, host) { _, result ->
            body = result.getString(AIWriteResultDialog.EXTRA_RESULT)
        }
        AIWriterBottomDialog.newInstance().show(host.supportFragmentManager, AIWriterBottomDialog.TAG)
        val writer = shown<AIWriterBottomDialog>(AIWriterBottomDialog.TAG)
        assertEquals("$limit free uses left", writer.tvNumberFree.text.toString())

        click(writer.btnLanguage)
        val languages = writer.childFragmentManager.findFragmentByTag("OutputLanguageDialog") as OutputLanguageDialog
        languages.materialSearchView.binding.searchEditText.setText("french")
        clickRow(languages.rvLanguage, 0)
        // French maps to the locale code fr in the writer's view model.
        assertEquals("fr", languageCode(writer))

        click(writer.view(R.id.btnTone))
        val tones = writer.childFragmentManager.findFragmentByTag(SelectedToneDialogBottomFragment.getTag())
            as SelectedToneDialogBottomFragment
        // Row 2 of the tone list is Formal.
        clickRow(tones.rvTone, 2)
        assertEquals("Formal", writer.tvToneSelected.text.toString())
        click(writer.btnShort)
        assertEquals(R.id.btnShort, writer.toggleButton.checkedButtonId)

        // Two key points on separate lines; each must appear in the mail as its own sentence
        // ending in a period.
        writer.etKeyPoints.setText("the meeting moves to Monday\nthe budget needs approval")
        writer.cbPolicy.isChecked = true
        click(writer.view(R.id.btnNext))

        // Next closes the writer and opens the result sheet in its place.
        assertNull(host.supportFragmentManager.findFragmentByTag(AIWriterBottomDialog.TAG))
        val result = shown<AIWriteResultDialog>(AIWriteResultDialog.TAG)
        waitFor("the typed mail") { result.resultText.text.endsWith("Best regards,") }
        val mail = result.resultText.text.toString()
        assertTrue(mail, mail.startsWith("[French] Dear Sir or Madam,"))
        assertTrue(mail, mail.contains("the meeting moves to Monday.") && mail.contains("the budget needs approval."))
        assertFalse(mail, mail.contains("Please let me know")) // short
        assertEquals("Complete", result.statusText.text.toString())
        // Writing counts one use, as a summary does.
        assertEquals(1, AppPreferences.getUsedFreeTranslations())

        // Confirm hands the mail back through the fragment result and closes the sheet.
        click(result.btnConfirm)
        assertEquals(mail, body)
        assertNull(host.supportFragmentManager.findFragmentByTag(AIWriteResultDialog.TAG))
    }

    @Test
    fun composeAiButtonOpensTheWriterAndItsMailGoesIntoTheBody() {
        // The compose screen needs a current account; it is set back to null at the end.
        EmailSharedPreference.setCurrentAccount(Account().apply { accountEmail = "me@localhost" })
        val compose = Robolectric.buildActivity(ComposeNewMessageActivity::class.java).setup().get()
        idle()
        compose.binding.toolbarCompose.menu.performIdentifierAction(R.id.btn_compose_ai, 0)
        // Sheets opened from compose live in its fragment manager, so shown() must look there.
        host = compose
        val writer = shown<AIWriterBottomDialog>(AIWriterBottomDialog.TAG)
        writer.etKeyPoints.setText("lunch on Friday")
        writer.cbPolicy.isChecked = true
        click(writer.view(R.id.btnNext))
        val result = shown<AIWriteResultDialog>(AIWriteResultDialog.TAG)
        waitFor("the typed mail") { result.resultText.text.endsWith("Best regards,") }
        val mail = result.resultText.text.toString()
        click(result.btnConfirm)
        // Confirming puts the written mail into the compose body as its text.
        assertEquals(mail, compose.binding.rtEditText.text.toString())
        EmailSharedPreference.setCurrentAccount(null)
    }

    private fun languageCode(writer: AIWriterBottomDialog): String {
        // The host activity's AIWriterViewModel holds the chosen language; its country label must
        // match the writer's language text, and its locale code is returned.
        val vm = androidx.lifecycle.ViewModelProvider(host)[com.email.outlookmail.hotmail.ui.compose.viewmodel.AIWriterViewModel::class.java]
        assertEquals(vm.selectedLanguage.value!!.displayCountry, writer.tvLanguage.text.toString())
        return vm.selectedLanguage.value!!.localeCode
    }

    @Test
    fun pastTheFreeUsesThePremiumScreenOpensInsteadOfAnyRequest() {
        // A used count equal to the limit leaves zero free uses.
        AppPreferences.setFreeTranslateUsed(limit)
        val sheet = openSummary()
        assertEquals("0 free uses left", sheet.tvNumberFree.text.toString())
        // The premium screen opens at once, in place of a request.
        assertTrue(premiumShownIn(sheet))

        AIWriterBottomDialog.newInstance().show(host.supportFragmentManager, AIWriterBottomDialog.TAG)
        val writer = shown<AIWriterBottomDialog>(AIWriterBottomDialog.TAG)
        writer.etKeyPoints.setText("lunch on Friday")
        writer.cbPolicy.isChecked = true
        click(writer.view(R.id.btnNext))
        assertTrue(premiumShownIn(writer))
        assertNull(host.supportFragmentManager.findFragmentByTag(AIWriteResultDialog.TAG))
        // A second of idle time would let a request start if one had been made; the server sees
        // none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, server.requestCount())
    }

    @Test
    fun aPayingUserHasNoCounterAndNoLimit() {
        // Purchased with the counter at the limit: the get-more row is hidden and the summary is
        // still requested.
        AppPreferences.setPurchased(true)
        AppPreferences.setFreeTranslateUsed(limit)
        val sheet = openSummary()
        assertEquals(View.GONE, sheet.llGetMore.visibility)
        waitFor("the summary") { sheet.resultAI.text.startsWith("[English] The quarterly report") }
        assertFalse(premiumShownIn(sheet))
        click(sheet.view(R.id.ivClose))
        assertNull(host.supportFragmentManager.findFragmentByTag("AISummaryBottomDialog"))
    }

    @Test
    fun aFailedWriteShowsTheErrorUncountedAndTryAgainWritesAnew() {
        server.stop()
        AIWriterBottomDialog.newInstance().show(host.supportFragmentManager, AIWriterBottomDialog.TAG)
        val writer = shown<AIWriterBottomDialog>(AIWriterBottomDialog.TAG)
        writer.etKeyPoints.setText("lunch on Friday")
        writer.cbPolicy.isChecked = true
        click(writer.view(R.id.btnNext))
        val result = shown<AIWriteResultDialog>(AIWriteResultDialog.TAG)
        // A failed write shows Error with its message and Try again, and counts no use.
        waitFor("the error state") { result.statusText.text.toString() == "Error" }
        assertEquals("Please try again later", result.resultText.text.toString())
        assertEquals("Try again", result.btnConfirm.text.toString())
        assertEquals(0, AppPreferences.getUsedFreeTranslations())

        server = startServer()
        // Try again on the result sheet writes the mail anew against the restarted server.
        click(result.btnConfirm)
        waitFor("the typed mail") { result.resultText.text.endsWith("Best regards,") }
        assertTrue(result.resultText.text.contains("lunch on Friday."))
        assertEquals("Replace", result.btnConfirm.text.toString())
        assertEquals(1, AppPreferences.getUsedFreeTranslations())
    }

    @Test
    fun writerNeedsKeyPointsAndThePolicyBeforeItWrites() {
        AIWriterBottomDialog.newInstance().show(host.supportFragmentManager, AIWriterBottomDialog.TAG)
        val writer = shown<AIWriterBottomDialog>(AIWriterBottomDialog.TAG)
        val next = writer.view(R.id.btnNext)
        writer.cbPolicy.isChecked = true
        // Policy ticked but no key points: the field shows an error and nothing is sent.
        click(next)
        assertEquals("Please enter the key points", writer.etKeyPoints.error.toString())

        writer.etKeyPoints.setText("lunch on Friday")
        // Key points given but the policy unticked: the writer stays open, no result sheet or
        // premium screen appears, and the server sees no request.
        writer.cbPolicy.isChecked = false
        click(next)
        assertNotNull(host.supportFragmentManager.findFragmentByTag(AIWriterBottomDialog.TAG))
        assertNull(host.supportFragmentManager.findFragmentByTag(AIWriteResultDialog.TAG))
        assertFalse(premiumShownIn(writer))
        assertEquals(0, server.requestCount())
    }
}
