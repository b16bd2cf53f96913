/*
 * Robolectric tests of the screen that shows another user's profile, covering how it shows a
 * fellow or a learner, online status, following a fellow and reporting a user. setUp makes "me"
 * the current user, through the repository and the cur_us_id preference, and writes three user
 * documents plus fellow document 7 to Firestore. open() starts UserProfileActivity with a
 * UserSimple built from a UserInfo in the "obj" extra, then idles so the screen's loads can
 * finish. The tests then act on views and check the results in three places. They read Firestore
 * documents back through doc(), the realtime database path data/online/<uid>/isOnline drives the
 * status view, and messaging topics are read from shared preferences.
 */
package com.tortator.ourtalk.view.user

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.di.AppComponent
import app.ui.profile.ProfileFragment
import app.ui.profile.UserProfileFragment
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.tortator.ourtalk.MyApplication
import com.tortator.ourtalk.R
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.model.Certificate
import com.tortator.ourtalk.model.ReportUser
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.UserInfoKt
import com.tortator.ourtalk.model.UserSimple
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

// Jobs 29-31: another user's profile, following a fellow, reporting a user.
@RunWith(RobolectricTestRunner::class)
class UserProfileJobsTest {
    private val me = UserInfo(uid = "me", name = "Mai", type = 4)
    /**
     * Type 2 with fellowId 7 ties Fiona to the fellow document written in setUp. The tests expect
     * her to get the fellow screen (UserProfileFragment) and the type-4 Leo to get the learner
     * screen (ProfileFragment).
     */
    private val fiona = UserInfo(uid = "f1", name = "Fiona", type = 2, fellowId = 7)
    private val leo = UserInfo(uid = "l1", name = "Leo", type = 4)

    @Before
    fun setUp() {
        Screens.clearServer()
        // The app's DI component gives direct access to the same repository and preference manager
        // the screen uses.
        val component = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent() as AppComponent
        // runBlocking makes the insert finish before any test opens a screen.
        runBlocking { component.getUserRepository().insertUser(me) }
        // cur_us_id names the current user. One test later blanks it to act as signed out.
        component.getPreferenceManager().putString("cur_us_id", me.uid)
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("user").document(me.uid).set(me)
        firestore.collection("user").document(fiona.uid).set(fiona)
        firestore.collection("user").document(leo.uid).set(leo)
        // The document id is the string "7", matching Fiona's fellowId. Followers are later
        // written under it as fellow/7/followers/<uid>.
        firestore.collection("fellow").document("7").set(Fellow(id = 7, uid = fiona.uid, introduce = "Teacher"))
    }

    private fun open(user: UserInfo): UserProfileActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java)
            .putExtra("obj", UserInfoKt.getUserSimple(user))
        val activity = Screens.show(UserProfileActivity::class.java, intent)
        // Gives the asynchronous loads 1000 ms to land before callers assert on views.
        Screens.idle(1000)
        return activity
    }

    /**
     * Splits at the first '/' only. For example, "fellow/7/followers/me" becomes collection
     * "fellow" and document path "7/followers/me", which Firestore resolves as a nested document.
     */
    private fun doc(path: String) = FirebaseFirestore.getInstance()
        .collection(path.substringBefore('/')).document(path.substringAfter('/')).get().result

    /**
     * Topic subscriptions are read from the messaging preferences file under "topics". An empty
     * set stands in when none were saved.
     */
    private fun topics() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.google.firebase.messaging", 0).getStringSet("topics", emptySet())!!

    @Test
    fun job29_aFellowsProfileShowsTheFellowAndItsOnlineState() {
        // The flag is set before the screen opens, so its first read already sees the user online.
        FirebaseDatabase.getInstance().getReference("data/online/f1/isOnline").setValue(true)
        val activity = open(fiona)

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame)
        assertTrue("fellow screen: $fragment", fragment is UserProfileFragment)
        assertEquals("Fiona", (activity.findViewById<View>(R.id.tvName)!! as TextView).text.toString())
        assertEquals("Teacher", (activity.findViewById<View>(R.id.tvDescription)!! as TextView).text.toString())
        // The status view's activated state is the online indicator.
        assertTrue("online", activity.findViewById<View>(R.id.viewStatus)!!.isActivated)
    }

    @Test
    fun aLearnersProfileShowsTheLearnerScreenAndGoesOffline() {
        FirebaseDatabase.getInstance().getReference("data/online/l1/isOnline").setValue(true)
        val activity = open(leo)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame) is ProfileFragment)
        assertEquals("Leo", (activity.findViewById<View>(R.id.tvName)!! as TextView).text.toString())
        assertTrue(activity.findViewById<View>(R.id.viewStatus)!!.isActivated)

        // Going offline, the other user's app removes the flag.
        FirebaseDatabase.getInstance().getReference("data/online/l1/isOnline").removeValue()
        Screens.idle(300)
        assertFalse("offline", activity.findViewById<View>(R.id.viewStatus)!!.isActivated)
    }

    @Test
    fun refreshingAProfileKeepsOneOnlineListener() {
        val activity = open(leo)
        val viewModel = (activity.supportFragmentManager.findFragmentById(R.id.frame) as ProfileFragment).getViewModel()
        // Opening the screen plus these two refreshes give three chances to attach an online
        // listener. If each one added a listener, a single write would be heard up to three times.
        viewModel.refreshUser(UserInfoKt.getUserSimple(leo))
        viewModel.refreshUser(UserInfoKt.getUserSimple(leo))
        Screens.idle(500)

        var heard = 0
        viewModel.online.observeForever { heard++ }
        // The counter is reset because observeForever delivers the current value at once when
        // LiveData already holds one.
        heard = 0
        FirebaseDatabase.getInstance().getReference("data/online/l1/isOnline").setValue(true)
        Screens.idle(300)
        // Exactly one notification for one write shows that the refreshes did not stack listeners.
        assertEquals(1, heard)
    }

    @Test
    fun aRecreatedProfileViewLeavesNoObserverBehind() {
        for (user in listOf(fiona, leo)) {
            val activity = open(user)
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame)!!
            // Each fragment type has its own view model, so the userInfo LiveData is taken from
            // whichever type was shown.
            val observed = if (fragment is UserProfileFragment) fragment.getViewModel().userInfo
                else (fragment as ProfileFragment).getViewModel().userInfo
            val before = observers(observed)
            // Detaching and reattaching with commitNow destroys and recreates the fragment's view
            // synchronously while keeping the same fragment and view model.
            activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
            activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
            Screens.idle(300)
            // The observer count must be unchanged, so observers tied to the old view have to be
            // removed as the new view adds its own. The user's name in the message tells which
            // screen failed.
            assertEquals(user.name, before, observers(observed))
        }
    }

    private fun observers(data: androidx.lifecycle.LiveData<*>): Int {
        // Reads LiveData's private mObservers map by reflection. getDeclaredField throws
        // NoSuchFieldException if the library has no field by that name.
        val field = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers")
        field.isAccessible = true
        return (field.get(data) as androidx.arch.core.internal.SafeIterableMap<*, *>).size()
    }

    @Test
    fun aCertificateRowBeingRemovedIgnoresATap() {
        FirebaseFirestore.getInstance().collection("fellow").document("7")
            .set(Fellow(id = 7, uid = fiona.uid, introduce = "Teacher", certificates = arrayListOf(Certificate("IELTS", "https://example.com/c.png"))))
        val activity = open(fiona)
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCertificate)!!
        // The row is created and bound by hand with view type 0 and is never laid out in the list.
        // The tap therefore comes from a holder the RecyclerView is not showing, and the test
        // passes only if the activity does not finish.
        val row = list.adapter!!.createViewHolder(list, 0)
        list.adapter!!.bindViewHolder(row, 0)
        row.itemView.performClick()
        Screens.idle(300)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun job30_followingWritesBothSidesAndUnfollowingRemovesThem() {
        val activity = open(fiona)
        val follow = activity.findViewById<LinearLayout>(R.id.btnFollow)!!
        assertFalse(follow.isSelected)

        // One tap must write both sides of the follow. It creates the follower entry
        // fellow/7/followers/me, holding "Mai", and the following entry userFollowing/me/Fellow/7.
        // It also shows a count of "1" and subscribes to topic "f1", which is Fiona's uid rather
        // than her fellow id 7.
        follow.performClick()
        Screens.idle(1000)
        assertTrue("selected", follow.isSelected)
        assertEquals("Mai", doc("fellow/7/followers/me").toObject(UserSimple::class.java)!!.name)
        assertTrue("following saved", doc("userFollowing/me/Fellow/7").exists())
        assertEquals("1", (activity.findViewById<View>(R.id.tvFollowerNumber)!! as TextView).text.toString())
        assertTrue("subscribed to the fellow's topic", topics().contains("f1"))

        // A second tap must undo all three: both documents and the topic.
        follow.performClick()
        Screens.idle(1000)
        assertFalse(follow.isSelected)
        assertFalse(doc("fellow/7/followers/me").exists())
        assertFalse(doc("userFollowing/me/Fellow/7").exists())
        assertFalse("unsubscribed", topics().contains("f1"))
    }

    @Test
    fun job31_aReportWithAReasonIsStored() {
        val activity = open(leo)
        activity.findViewById<View>(R.id.btnReport)!!.performClick()
        Screens.idle(300)
        val sheet = activity.supportFragmentManager.fragments.first { it is app.ui.sheet.ReportBottomSheet }
        val view = sheet.requireView()
        // The chosen reason is the rbRude option, and the stored typeReport is compared with the
        // localized R.string.report_rude text rather than a fixed string.
        view.findViewById<View>(R.id.rbRude)!!.performClick()
        view.findViewById<TextView>(R.id.edtContent)!!.text = "shouted at me"
        view.findViewById<View>(R.id.btnReport)!!.performClick()
        Screens.idle(1000)

        // The report document is keyed by the reporter's uid ("me"), while the reported user's uid
        // goes in userReportedId.
        val report = doc("reportUser/me").toObject(ReportUser::class.java)!!
        assertEquals("l1", report.userReportedId)
        assertEquals(activity.getString(R.string.report_rude), report.typeReport)
        assertEquals("shouted at me", report.detail)
    }

    @Test
    fun aFollowerSeesTheFellowFollowedAndSignedOutAClickChangesNothing() {
        // Seeding the follower entry before opening makes the button start out selected.
        FirebaseFirestore.getInstance().collection("fellow").document("7/followers/me").set(UserInfoKt.getUserSimple(me))
        val activity = open(fiona)
        val follow = activity.findViewById<LinearLayout>(R.id.btnFollow)!!
        assertTrue("already following", follow.isSelected)

        val component = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent() as AppComponent
        // A blank cur_us_id stands for signed out. The tap must then leave both the selection and
        // the follower document unchanged.
        component.getPreferenceManager().putString("cur_us_id", "")
        follow.performClick()
        Screens.idle(1000)
        assertTrue(follow.isSelected)
        assertTrue(doc("fellow/7/followers/me").exists())
    }

    @Test
    fun aReportNeedsTheViewedProfileAndStillThanks() {
        // No user document exists for uid "gone", so no profile fragment is placed in the frame.
        val activity = open(UserInfo(uid = "gone", name = "Nobody"))
        assertNull("no profile shown", activity.supportFragmentManager.findFragmentById(R.id.frame))
        activity.findViewById<View>(R.id.btnReport)!!.performClick()
        Screens.idle(300)
        val sheet = activity.supportFragmentManager.fragments.first { it is app.ui.sheet.ReportBottomSheet }
        // The report is submitted with no reason and no text chosen.
        sheet.requireView().findViewById<View>(R.id.btnReport)!!.performClick()
        Screens.idle(1000)

        // With no profile loaded, nothing is written to reportUser. The user is still thanked with
        // a toast, and the loading dialog is dismissed.
        assertTrue(FirebaseFirestore.getInstance().collection("reportUser").get().result.isEmpty)
        assertEquals("Thank you for your report",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text)!!.text.toString())
        assertFalse("loading dismissed", UserProfileActivity.getLoadingDialog(activity).isShowing)
    }
}
