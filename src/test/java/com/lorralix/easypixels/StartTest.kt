/*
 * Drives the launch, consent, sign-up and sign-in screens through AppTest's helpers and asserts
 * where each step lands and what TuyaHomeSdk's user instance reports. The show helper only prints
 * a screen's text to the output and asserts nothing.
 */
package com.lorralix.easypixels

import com.lorralix.easypixels.homeview.CreateHomeActivity
import com.lorralix.easypixels.loginview.LoginActivity
import com.lorralix.easypixels.mainview.HelloActivity
import com.lorralix.easypixels.mainview.MainActivity
import com.tuya.smart.home.sdk.TuyaHomeSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J1–J3: the start, sign-up and sign-in, printing what each screen shows. */
class StartTest : AppTest() {

    private fun show(activity: android.app.Activity) =
        println("== ${activity.javaClass.simpleName}\n" + screenText(activity.window.decorView))

    @Test
    fun firstRunDisagreeLeavesTheApp() {
        val launch = launch(LaunchActivity::class.java)
        println("== consent\n" + screenText(dialog().window!!.decorView))
        tapInDialog(R.id.disagree)
        assertTrue(launch.isFinishing)
        // Disagreeing closes the launch screen without starting any other activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun startRoutesByConsentSessionAndHomes() {
        val login = start()
        show(login)
        assertEquals(LoginActivity::class.java, login.javaClass)

        val hello = signUp(login, "ann@example.com")
        show(hello)
        // a later run asks no consent and goes straight to Hello: signed in, no home yet
        launch(LaunchActivity::class.java)
        next(HelloActivity::class.java)

        tap(hello, R.id.start)
        val create = next(CreateHomeActivity::class.java)
        type(create, R.id.homeName, "Flat")
        tap(create, R.id.done)
        val main = next(MainActivity::class.java)
        // Saving the first home finishes Hello, so it is not left behind Main.
        assertTrue(hello.isFinishing)
        show(main)
        assertEquals("Flat", text(main, R.id.currentHome))

        launch(LaunchActivity::class.java)
        // Once a home exists, a new launch goes to Main, which shows the saved home's name.
        assertEquals("Flat", text(next(MainActivity::class.java), R.id.currentHome))
    }

    @Test
    fun signUpNeedsTheMailedCode() {
        val login = start()
        tap(login, R.id.nextStatusText)
        type(login, R.id.username, "not-an-email")
        tap(login, R.id.getCode)
        // An address in the wrong format is refused with this toast.
        assertEquals(app.getString(R.string.wrong_email_format), toast())

        type(login, R.id.username, "bob@example.com")
        tap(login, R.id.getCode)
        val code = mailedCode("bob@example.com")
        // Picks a code that is sure to differ from the mailed one: 111111 if the mail held 000000,
        // otherwise 000000.
        type(login, R.id.code, if (code == "000000") "111111" else "000000")
        type(login, R.id.password, PASSWORD)
        tap(login, R.id.select)
        tap(login, R.id.signUp)
        // With the wrong code the account stays signed out and some message is shown; the
        // message's text is not checked.
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin)
        assertTrue(toast()!!.isNotEmpty())

        type(login, R.id.code, code)
        tap(login, R.id.signUp)
        next(HelloActivity::class.java)
        // The mailed code signs the account up and signs it in under that address.
        assertEquals("bob@example.com", TuyaHomeSdk.getUserInstance().user.email)
    }

    @Test
    fun signInWithThePassword() {
        val hello = signUp(start(), "cat@example.com")
        tap(hello, R.id.signOut)
        val login = next(LoginActivity::class.java)
        // After signing out, the login screen is filled with the last account's address.
        assertEquals("cat@example.com", text(login, R.id.username))

        type(login, R.id.password, "wrong123")
        tap(login, R.id.signIn)
        // A wrong password leaves the user signed out, with a non-empty toast.
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin)
        assertTrue(toast()!!.isNotEmpty())

        type(login, R.id.password, PASSWORD)
        tap(login, R.id.signIn)
        next(HelloActivity::class.java)
    }
}
