package com.lorralix.easypixels

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorralix.easypixels.mainview.HelloActivity
import com.lorralix.easypixels.mainview.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * Drives the app as its user does: from the launcher activity, through taps and typing, following
 * each screen the app opens. The cloud stand-in answers on the main looper, so every step idles it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    private val printed = ByteArrayOutputStream()
    private val stdout = System.out

    @Before
    fun captureOutput() {
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) {
                printed.write(b)
                stdout.write(b)
            }
        }, true))
    }

    @After
    fun restoreOutput() {
        System.setOut(stdout)
    }

    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** Opens the screen that the app started last (the ones before it are dropped). */
    fun openStarted(): Activity {
        var last: Intent? = null
        while (true) last = shadowOf(app).nextStartedActivity ?: break
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(last!!.component!!.className) as Class<Activity>, last)
    }

    /** As openStarted, checking which screen it is. */
    fun <T : Activity> next(expected: Class<T>): T {
        val activity = openStarted()
        assertEquals(expected, activity.javaClass)
        return expected.cast(activity)!!
    }

    /** Hands the result the callee set back to the caller that started it for a result. */
    fun returnResult(caller: Activity, callee: Activity) {
        val shadow = shadowOf(callee)
        shadowOf(caller).receiveResult(callee.intent, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun tapInDialog(id: Int) = tap(dialog().findViewById<View>(id))

    /** Taps row [position] of a list (laid out first, so its rows exist). */
    fun tapRow(list: RecyclerView, position: Int, childId: Int = 0) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        tap(if (childId == 0) row else row.findViewById(childId))
    }

    /** The last verification code the stand-in "mailed" to [email]. */
    fun mailedCode(email: String): String =
        Regex("\\[mail to ${Regex.escape(email)}] verification code: (\\d+)")
            .findAll(printed.toString()).last().groupValues[1]

    /** Every visible text of a screen, one per line. */
    fun screenText(root: View): String {
        if (root.visibility != View.VISIBLE) return ""
        val own = (root as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { "$it\n" } ?: ""
        return own + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { screenText(g.getChildAt(it)) } } ?: "")
    }

    /** Starts the app; on the first run the consent dialog is agreed to. */
    fun start(): Activity {
        val launch = launch(LaunchActivity::class.java)
        if (ShadowDialog.getLatestDialog()?.isShowing == true) tapInDialog(R.id.agree)
        return openStarted()
    }

    /** Signs a new account up from the login screen; returns the Hello screen. */
    fun signUp(login: Activity, email: String, password: String = PASSWORD): HelloActivity {
        tap(login, R.id.nextStatusText)
        type(login, R.id.username, email)
        tap(login, R.id.getCode)
        type(login, R.id.code, mailedCode(email))
        type(login, R.id.password, password)
        tap(login, R.id.select)
        tap(login, R.id.signUp)
        return next(HelloActivity::class.java)
    }

    /** A new account with a first home named [home], from the app's start; returns the main screen. */
    fun newUserWithHome(email: String, home: String = "Home"): MainActivity {
        val hello = signUp(start(), email)
        tap(hello, R.id.start)
        val create = next(com.lorralix.easypixels.homeview.CreateHomeActivity::class.java)
        type(create, R.id.homeName, home)
        tap(create, R.id.done)
        return next(MainActivity::class.java)
    }

    companion object {
        const val PASSWORD = "pixels123"
    }
}
