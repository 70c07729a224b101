/*
 * Shows each dialog, and the permission helper's prompts, on a themed AppCompatActivity built
 * fresh for every test. Each test drives them by clicking views in their bindings, then checks the
 * result callbacks, dismissal, toasts and clipboard. Debounced buttons and the countdown depend on
 * the main looper's fake clock, which idle advances. The permission tests stand in for the system:
 * they read the shadow activity's last permission request and feed a grant or denial back through
 * onRequestPermissionsResult.
 */
package com.rentera.app

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.dialog.ContactDialog
import app.dialog.ResultCallback
import app.promo.NetworkUtils
import com.rentera.app.dialog.CashOutPageDialog
import com.rentera.app.dialog.ReceiveHbDialog
import com.rentera.app.dialog.TrimAudioNameAsDialog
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import permission.PermissionDeniedDialog
import permission.PermissionHelper
import permission.TextViewDialog
import java.math.BigDecimal
import storage.Prefs
import java.time.Duration

/** The dialogs and the permission helper, each shown from an activity as its callers show it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogsTest {
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // The theme is set before setup() so the activity creates its views with the app theme.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        // setup() drives the activity through create, start and resume.
        activity = controller.setup().get()
        // the buttons ignore taps within a second of the last one (and of boot)
        idle(2000)
    }

    /**
     * Advances the main looper's fake clock by millis and runs every task due by then; with 0 it
     * only runs what is already queued.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun everyDataBindingLayoutIsAcceptedByTheMapper() {
        val inflater = LayoutInflater.from(activity)
        // Every layout id the generated mapper knows. inflate yields null for a layout the mapper
        // cannot bind, and the assertion message names that layout.
        for (layoutId in DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.values) {
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layoutId, null, false)
            assertNotNull(activity.resources.getResourceName(layoutId), binding)
        }
        // bind() finds the layout by its root tag (the adapters' view holders go this way)
        val root = inflater.inflate(R.layout.red_packet_group_list_item, null, false)
        assertTrue(DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(root)
                is com.rentera.app.databinding.RedPacketGroupListItemBinding)
    }

    @Test
    fun netErrorDialogShowsItsMessageAndRetryReports() {
        // Both calls are needed so that NetworkUtils sees no network; it then shows the dialog and
        // returns true.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val answers = mutableListOf<Boolean>()
        assertTrue(NetworkUtils.showNoNetworkDialog(activity, "offline") { answers.add(it) })
        val dialog = ShadowDialog.getLatestDialog() as app.dialog.NetErrorDialog
        assertEquals("offline", dialog.binding.tvMessage.text.toString())
        dialog.binding.btnRetry.performClick()
        // Retry reports true exactly once and dismisses the dialog.
        assertEquals(listOf(true), answers)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun contactDialogCopiesTheContact() {
        val dialog = ContactDialog(activity)
        dialog.show()
        // Taken from the dialog, so the test does not depend on the contact string itself.
        val contact = dialog.binding.tvContact.text.toString()
        dialog.binding.btnCopy.performClick()
        // primaryClip is non-null only if the copy button put a clip there.
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(contact, clip.getItemAt(0).text.toString())
        assertFalse(dialog.isShowing)
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun trimAudioNameAsDialogRefusesAnEmptyName() {
        val dialog = TrimAudioNameAsDialog(activity)
        val answers = mutableListOf<Boolean>()
        dialog.setResultCallback { answers.add(it) }
        dialog.show()
        // The name field is still empty here, so the save is refused: no callback, the dialog
        // stays open and a toast is shown.
        dialog.binding.btnSave.performClick()
        assertTrue(answers.isEmpty())
        assertTrue(dialog.isShowing)
        assertNull(dialog.fileName)
        assertNotNull(ShadowToast.getLatestToast())

        // Taps within a second of the last one are ignored, so the second save would be dropped
        // without this wait.
        idle(2000)
        dialog.binding.etFileName.setText("my ring")
        dialog.binding.btnSave.performClick()
        assertEquals(listOf(true), answers)
        assertEquals("my ring", dialog.fileName)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun receiveHbDialogShowsItsAmountOpensAndCloses() {
        val dialog = ReceiveHbDialog(activity)
        // The amount is shown as its plain decimal text, here "6.66".
        dialog.amount = BigDecimal("6.66")
        val answers = mutableListOf<Boolean>()
        dialog.setResultCallback { answers.add(it) }
        dialog.show()
        assertEquals("6.66", dialog.binding.tvMoney.text.toString())
        dialog.binding.ivOpen.performClick()
        assertEquals(listOf(true), answers)
        // Tapping open sets resultCode 2; the countdown test below shows that opening by itself
        // sets 3.
        assertEquals(2, dialog.resultCode)
        // The callback can fire twice on one dialog: true for open, then false for cancel, which
        // also dismisses it.
        dialog.binding.tvCancel.performClick()
        assertEquals(listOf(true, false), answers)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun receiveHbDialogCountdownOpensByItself() {
        val dialog = ReceiveHbDialog(activity)
        dialog.amount = BigDecimal.ONE
        dialog.showCountdown = true
        val answers = mutableListOf<Boolean>()
        dialog.setResultCallback { answers.add(it) }
        dialog.show()
        // At 2.5 s nothing has fired; by 5.5 s the countdown has opened the dialog, so it runs out
        // somewhere between the two.
        idle(2500)
        assertTrue(answers.isEmpty())
        idle(3000)
        assertEquals(listOf(true), answers)
        assertEquals(3, dialog.resultCode)
    }

    @Test
    fun cashOutPageOpensWithItsAmountsAndReportsItsButtons() {
        // Prefs is initialised before CashOutPageDialog is built.
        Prefs.init(activity.application)
        val dialog = CashOutPageDialog(activity, 10, 20, 30, "me")
        val answers = mutableListOf<Boolean>()
        dialog.setResultCallback { answers.add(it) }
        dialog.show()
        // The three amounts are 10, 20 and 30. The first item's money text starts with 10, and
        // selecting the second item puts 20 at the end of the status text.
        assertTrue(dialog.binding.clCashOutMoney1.tvCashOutProgressItemMoney2.text.startsWith("10"))
        dialog.binding.clCashOutMoney2.root.performClick()
        assertTrue(dialog.binding.tvStatusValue.text.endsWith("20"))
        dialog.binding.btnCashOut.performClick()
        // The cash-out button gives no answer; only close reports, with false.
        assertTrue(answers.isEmpty())
        dialog.binding.btnClose.performClick()
        assertEquals(listOf(false), answers)
        dialog.dismiss()
    }

    /** Answers the system prompt that the permission helper raised. */
    private fun answerPrompt(grant: Boolean) {
        // Holds the request code and permissions of the last requestPermissions call made on this
        // activity; null if none was made.
        val request = shadowOf(activity).lastRequestedPermission
        // A grant is also recorded in the shadow application, so later permission checks agree
        // with the delivered result.
        if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Delivers the answer the way the system would, one result per requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    /**
     * The arguments are the rationale title, the final rationale, the denial message "refused",
     * then the allowed and denied callbacks; each callback appends its word to answers.
     */
    private fun askContacts(answers: MutableList<String>) =
        PermissionHelper.requestPermissionWithRationale(activity, Manifest.permission.READ_CONTACTS,
            R.string.comm_rational_storage_ask, R.string.comm_rational_contact_final, "refused",
            { answers.add("allowed") }, { answers.add("denied") })

    @Test
    fun permissionHelperCallsTheDeniedCallbackWhenRefusedAndSettingsDeclined() {
        val answers = mutableListOf<String>()
        askContacts(answers)
        answerPrompt(grant = false)
        // A denial alone calls nothing; the helper first shows the denied dialog.
        assertTrue(answers.isEmpty())
        val dialog = ShadowDialog.getLatestDialog() as PermissionDeniedDialog
        assertEquals("refused", dialog.binding.tvMessage.text.toString())
        dialog.binding.btnCancel.performClick()
        // Declining the settings offer is what finally reports denial.
        assertEquals(listOf("denied"), answers)
    }

    @Test
    fun rationaleComesBeforeThePromptWhenTheSystemAsksForOne() {
        // When the system asks for a rationale, the helper shows it before any prompt.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true)
        val answers = mutableListOf<String>()
        askContacts(answers)
        // No permission request has been made yet while the rationale is on screen.
        assertNull(shadowOf(activity).lastRequestedPermission)
        val rationale = ShadowDialog.getLatestDialog() as TextViewDialog
        assertEquals(activity.getString(R.string.comm_rational_storage_ask), rationale.binding.tvTitle.text.toString())
        // Confirming the rationale is what raises the system prompt.
        rationale.binding.btnConfirm.performClick()
        answerPrompt(grant = true)
        assertEquals(listOf("allowed"), answers)
    }

    @Test
    fun grantInTheSettingsPageIsFoundOnReturn() {
        val answers = mutableListOf<String>()
        askContacts(answers)
        answerPrompt(grant = false)
        (ShadowDialog.getLatestDialog() as PermissionDeniedDialog).binding.btnConfirm.performClick()
        // Confirming the denied dialog starts another activity; only the fact that one started is
        // checked here.
        assertNotNull(shadowOf(activity).nextStartedActivity)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Pausing and resuming simulates coming back; the helper re-checks on resume, finds the
        // grant and reports allowed.
        controller.pause().resume()
        assertEquals(listOf("allowed"), answers)
    }
}
