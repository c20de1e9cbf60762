/*
 * Shows a swipeable pager of mails whose ids arrive colon-joined in the launching intent, and runs
 * reply, reply-all, forward, search, calendar and AI actions on the mail in view. initView wires
 * the page listener, copies the intent extras into MailSearchViewModel, then builds the adapter
 * from the stored id list, so the intent must be read before the adapter is set. The activity
 * writes lastPosition and totalCount to the shared view model and observes emailResult to cache
 * the Email that the action handlers use. A broadcast receiver hides the banner after a purchase
 * and is unregistered in onDestroy.
 */
package com.email.outlookmail.hotmail.ui.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.data.AppPreferences
import com.base.coreapp.ads.BannerAdsLoader
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.databinding.ActivityDetailMailContainerBinding
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import com.email.outlookmail.hotmail.ui.compose.dialog.AISummaryBottomDialog
import com.email.outlookmail.hotmail.ui.compose.dialog.AITranslateBottomDialog
import com.email.outlookmail.hotmail.ui.detail.adapter.DetailViewPagerAdapter
import com.email.outlookmail.hotmail.ui.detail.search.SearchMailOfContactActivity
import com.email.outlookmail.hotmail.ui.detail.viewmodel.MailSearchViewModel
import com.email.outlookmail.hotmail.ui.iap.PremiumDialog
import com.email.outlookmail.hotmail.ui.main.MainActivity
import com.email.outlookmail.hotmail.utils.DialogHelper
import com.email.outlookmail.hotmail.utils.ToastHelper
import java.util.Calendar
import java.util.UUID
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.`object`.Event
import io.reactivex.schedulers.Schedulers

class DetailMailContainerActivity : BaseActivity<ActivityDetailMailContainerBinding>(), View.OnClickListener {
    private val activityViewModel: MailSearchViewModel by viewModels()
    /**
     * Null until emailResult first emits; onClick finishes the screen while it is still null.
     */
    var email: Email? = null
    private lateinit var pagerAdapter: DetailViewPagerAdapter
    override val bindingInflater: (LayoutInflater) -> ActivityDetailMailContainerBinding
        get() = ActivityDetailMailContainerBinding::inflate

    /**
     * Order matters: loadEmailIdsFromIntent fills keywords and page, which setupPagerAdapter
     * reads.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupViewPager()
        loadEmailIdsFromIntent()
        setupToolbar()
        setupPagerAdapter()
        setupBannerAds()
        registerPurchaseReceiver()
    }

    /**
     * Kept so onDestroy can unregister the same instance that registerPurchaseReceiver created.
     */
    private var purchaseListener: BroadcastReceiver? = null

    private fun setupBannerAds() {
        // Purchased users never get an ad load; otherwise BannerAdsLoader fills the container in
        // the included banner layout.
        if (AppPreferences.isPurchased()) {
            binding.bannerAds.rootAdsView.isVisible = false
        } else {
            val container = binding.bannerAds.rootAdsView
            BannerAdsLoader(this, container, "ca-app-pub-0000000000000000/0000000000").setupContainer()
        }
    }

    private fun registerPurchaseReceiver() {
        // The receiver re-reads AppPreferences rather than trusting the broadcast alone, so the
        // banner is hidden only if the purchase flag is set.
        purchaseListener = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (AppPreferences.isPurchased()) {
                    binding.bannerAds.rootAdsView.isVisible = false
                }
            }
        }
        val filter = IntentFilter("com.email.outlookmail.hotmail.purchase.success")
        // Context.RECEIVER_NOT_EXPORTED exists from API 33 and limits delivery to broadcasts from
        // within the app; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(purchaseListener, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(purchaseListener, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in initView.
        unregisterReceiver(purchaseListener)
    }

    private fun loadEmailIdsFromIntent() {
        // A missing extra or an empty id string shows a toast and finishes; finish() only
        // schedules closing, so initView still runs its later setup steps.
        if (intent == null || intent.extras == null || !intent.hasExtra(LIST_EMAIL_IDS_KEY)) {
            ToastHelper.showShortResource(R.string.error_empty_email_list)
            finish()
            return
        }
        val emailIds = intent.extras!!.getString(LIST_EMAIL_IDS_KEY)
        if (emailIds.isNullOrEmpty()) {
            ToastHelper.showShortResource(R.string.error_empty_email_list)
            finish()
            return
        }
        // Example: "a1:b2:c3" becomes ["a1", "b2", "c3"]; it is kept as a mutable list so
        // removeEmailAt can shrink it. Position defaults to 0 and folder type to 1 when absent.
        val ids = emailIds.split(":")
        activityViewModel.keywords = ids.toMutableList()
        activityViewModel.page = intent.getIntExtra(POSITION_KEY, 0)
        activityViewModel.query = intent.getStringExtra(FOLDER_API_NAME_KEY)
        activityViewModel.selectedIndex = intent.getIntExtra(FOLDER_TYPE_KEY, 1)
    }

    private fun setupViewPager() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Reports page 0 as selected once, on the first scroll callback at rest
            var pendingInitialSelect = true
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (pendingInitialSelect && position == 0 && positionOffset == 0f && positionOffsetPixels == 0) {
                    onPageSelected(0)
                    pendingInitialSelect = false
                }
            }

            override fun onPageSelected(position: Int) {
                // Publishes the index of the page in view for observers of lastPosition.
                activityViewModel.lastPosition.value = position
            }
        })
        binding.fabReply.setOnClickListener(this)
        binding.fabReplyAll.setOnClickListener(this)
        binding.fabForward.setOnClickListener(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        // The toolbar arrow goes through the dispatcher so it shares the back callback below.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, true) {
            // When this screen is the task root, MainActivity is opened first so that backing out
            // does not leave the app.
            if (isTaskRoot) {
                openActivity(MainActivity::class.java)
            }
            finish()
        }
    }

    /**
     * Writes the event to the app's Room table in the background, then opens the system calendar
     * editor; both start and end are set to the same datetime, and the Room row gets a random UUID
     * as its id.
     */
    private fun insertCalendarEvent(
        title: String?,
        location: String?,
        description: String,
        datetime: Calendar
    ) {
        // The event is also kept in the app's own events table.
        RoomDbHelper.getInstance().insertEvent(Event(UUID.randomUUID().toString(), activityViewModel.emailResult.value?.accountEmail,
            title, datetime, datetime, 0, false)).subscribeOn(Schedulers.io()).subscribe()
        // ACTION_INSERT on Events.CONTENT_URI opens the calendar app's editor prefilled with these
        // fields; the user saves it there. Begin time is given in epoch milliseconds and the event
        // is marked busy.
        startActivity(
            Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, datetime.timeInMillis)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                .putExtra(android.content.Intent.EXTRA_EMAIL, activityViewModel.emailResult.value?.accountEmail.toString())
        )
    }
    private fun setupPagerAdapter() {
        // The adapter is given the id list that removeEmailAt later shrinks and passes back
        // through setMailIds.
        pagerAdapter = DetailViewPagerAdapter(
            supportFragmentManager,
            activityViewModel.keywords
        )
        binding.viewPager.adapter = pagerAdapter
        // smoothScroll false jumps straight to the requested page without animating through the
        // ones before it.
        binding.viewPager.setCurrentItem(activityViewModel.page, false)
        activityViewModel.emailResult.observe(this) { weAreCachingEmailHere ->
            email = weAreCachingEmailHere // it contain email that we currently see
            updateActionButtons()
        }
    }

    private fun updateActionButtons() {
        // Reply is hidden only when selectedIndex is 6. Reply-all needs at least two receivers:
        // one receiver gives GONE, three give VISIBLE. Forward is not changed here.
        binding.fabReply.setVisibility(if (activityViewModel.selectedIndex == 6) View.GONE else View.VISIBLE)
        binding.fabReplyAll.setVisibility(if (email != null && email!!.numberOfReceiveMails() >= 2) View.VISIBLE else View.GONE)
        binding.actionReplyLayout.invalidate()
    }

    /**
     * The pager is never left empty: with [a, b], removeEmailAt(0) leaves [b]; a further call with
     * one id left finishes the activity.
     */
    fun removeEmailAt(index: Int) {
        if (activityViewModel.keywords.size > 1) {
            activityViewModel.keywords.removeAt(index)
            pagerAdapter.setMailIds(activityViewModel.keywords)
        } else {
            finish()
        }
    }

    /**
     * Both extras may be null; they are passed on as given.
     */
    fun openContactDetail(name: String?, address: String?) {
        val intent = Intent(this, DetailContactActivity::class.java)
        intent.putExtra("BUNDLE_KEY_CONTACT_NAME", name)
        intent.putExtra("BUNDLE_KEY_CONTACT_EMAIL", address)
        startActivity(intent)
    }

    /**
     * The three floating buttons each open a compose screen by class name, passing the current
     * mail's id and the folder name from the view model's query.
     */
    override fun onClick(view: View?) {
        if (email == null) {
            finish()
            return
        }
        when (view?.id) {
            R.id.fab_reply -> {
                val intent = Intent().setClassName(this, "com.email.outlookmail.hotmail.ui.compose.ReplyActivity")
                intent.putExtra("BUNDLE_KEY_EMAIL_ID", email!!.emailId)
                intent.putExtra("BUNDLE_KEY_FOLDER_NAME", activityViewModel.query)
                startActivity(intent)
            }

            R.id.fab_reply_all -> {
                val intent = Intent().setClassName(this, "com.email.outlookmail.hotmail.ui.compose.ReplyAllActivity")
                intent.putExtra("BUNDLE_KEY_EMAIL_ID", email!!.emailId)
                intent.putExtra("BUNDLE_KEY_FOLDER_NAME", activityViewModel.query)
                startActivity(intent)
            }

            R.id.fab_forward -> {
                val intent = Intent().setClassName(this, "com.email.outlookmail.hotmail.ui.compose.ForwardActivity")
                intent.putExtra("BUNDLE_KEY_EMAIL_ID", email!!.emailId)
                intent.putExtra("BUNDLE_KEY_FOLDER_NAME", activityViewModel.query)
                startActivity(intent)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the mail_detail menu show.
        menuInflater.inflate(R.menu.mail_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Search opens the mail of this mail's sender, as the contact screen's search does.
            R.id.more_search -> email?.let {
                startActivity(Intent(this, SearchMailOfContactActivity::class.java)
                    .putExtra(SearchMailOfContactActivity.EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT, it.fromAddress))
            }
            // The dialog hands back the entered fields; insertCalendarEvent does both the local
            // save and the calendar launch.
            R.id.more_add_to_calendar -> DialogHelper.showDialogInputEvent(this, supportFragmentManager) { title, location, description, datetime ->
                insertCalendarEvent(title, location, description, datetime)
            }

            // These items only set a code in totalCount for the page fragments; the number is the
            // only thing that tells the actions apart.
            R.id.detailed_attachments -> activityViewModel.totalCount.value = 3
            R.id.detailed_bcc -> activityViewModel.totalCount.value = 5
            R.id.detailed_bcc_cc -> activityViewModel.totalCount.value = 1
            // Same launch as the reply button, but with no mail yet cached it does nothing instead
            // of finishing.
            R.id.btn_reply -> email?.let {
                val intent = Intent().setClassName(this, "com.email.outlookmail.hotmail.ui.compose.ReplyActivity")
                intent.putExtra("BUNDLE_KEY_EMAIL_ID", it.emailId)
                intent.putExtra("BUNDLE_KEY_FOLDER_NAME", activityViewModel.query)
                startActivity(intent)
            }
            // Summary and translate share the canTranslate check; when it is false the premium
            // dialog opens instead of the AI sheet.
            R.id.btn_summary -> {
                if (!AppPreferences.canTranslate()) {
                    PremiumDialog.newInstance().show(supportFragmentManager, "PremiumDialog")
                } else {
                    email?.let {
                        AISummaryBottomDialog.newInstance(it)
                            .show(supportFragmentManager, "AISummaryBottomDialog")
                    }
                }
            }

            R.id.btn_translate -> {
                if (!AppPreferences.canTranslate()) {
                    PremiumDialog.newInstance().show(supportFragmentManager, "PremiumDialog")
                } else {
                    email?.let {
                        AITranslateBottomDialog.newInstance(it)
                            .show(supportFragmentManager, "AITranslateBottomDialog")
                    }
                }
            }
        }
        // Every item also falls through to the base handler, whose result is returned.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Callers building the launch intent must use these keys; the id list is one string with ids
     * joined by ':'.
     */
    companion object {
        const val LIST_EMAIL_IDS_KEY = "BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL"
        const val POSITION_KEY = "BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL"
        const val FOLDER_API_NAME_KEY = "BUNDLE_KEY_FOLDER_API_NAME"
        const val FOLDER_TYPE_KEY = "BUNDLE_KEY_FOLDER_TYPE"
    }
}
