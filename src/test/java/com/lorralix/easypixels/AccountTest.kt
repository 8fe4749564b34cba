package com.lorralix.easypixels

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.lorralix.easypixels.loginview.ForgotPwdActivity
import com.lorralix.easypixels.loginview.LoginActivity
import com.lorralix.easypixels.loginview.RegionActivity
import com.lorralix.easypixels.mainview.HelloActivity
import com.lorralix.easypixels.mainview.MainActivity
import com.lorralix.easypixels.meview.AboutActivity
import com.lorralix.easypixels.meview.AccountActivity
import com.lorralix.easypixels.meview.ChangePwdActivity
import com.lorralix.easypixels.meview.DeleteAccountActivity
import com.lorralix.easypixels.meview.TimezoneActivity
import com.lorralix.easypixels.meview.UserActivity
import com.lorralix.easypixels.meview.UserNameEditActivity
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J4–J11: password reset, region, policy pages, sign-out, temperature unit, profile, About and Account. */
class AccountTest : AppTest() {

    private val user get() = TuyaHomeSdk.getUserInstance().user

    /** The address a policy page asked its WebView for. */
    private fun pageUrl(page: Activity) = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl

    /** Taps each link of a tip text in turn; returns the addresses of the pages they open. */
    private fun openLinks(tip: TextView) =
        (tip.text as Spanned).getSpans(0, tip.length(), ClickableSpan::class.java).map {
            it.onClick(tip)
            idle()
            pageUrl(openStarted())
        }

    private fun search(screen: Activity, query: String) =
        screen.findViewById<SearchView>(R.id.search).setQuery(query, false)

    /**
     * Picks [option] of the profile's icon dialog; [answer] plays the camera or gallery it asks, whose picture then
     * goes through the crop. Returns the avatar the cloud now holds.
     */
    private fun changeAvatar(profile: Activity, option: Int, answer: ((Intent) -> Intent?)? = null): String {
        tap(profile, R.id.rlPic)
        tapInDialog(option)
        if (answer != null) {
            val asked = shadowOf(app).nextStartedActivity
            shadowOf(profile).receiveResult(asked, Activity.RESULT_OK, answer(asked))
            idle()
            returnResult(profile, next(UCropActivity::class.java))
        }
        return user.headPic
    }

    @Test
    fun forgotPasswordResetsIt() {
        val hello = signUp(start(), "dan@example.com")
        tap(hello, R.id.signOut)
        val login = next(LoginActivity::class.java)
        tap(login, R.id.forgotPwd)
        val forgot = next(ForgotPwdActivity::class.java)
        type(forgot, R.id.username, "dan@example.com")
        tap(forgot, R.id.getCode)
        type(forgot, R.id.code, mailedCode("dan@example.com"))
        assertFalse(forgot.findViewById<View>(R.id.getCode).isEnabled) // until the countdown ends
        type(forgot, R.id.password, "newpass456")
        tap(forgot, R.id.reset)
        assertTrue(forgot.isFinishing)

        type(login, R.id.password, PASSWORD)
        tap(login, R.id.signIn)
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin)
        type(login, R.id.password, "newpass456")
        tap(login, R.id.signIn)
        next(HelloActivity::class.java)
    }

    @Test
    fun regionIsPickedFromTheCountryList() {
        val login = start()
        tap(login, R.id.rlRegion)
        val region = next(RegionActivity::class.java)
        val list = region.findViewById<RecyclerView>(R.id.rcv)
        assertTrue(rows(list).contains("Japan"))
        search(region, "united")
        assertEquals("United Kingdom\nUnited States\n", rows(list))
        tapRow(list, 1)
        returnResult(login, region)
        assertEquals("United States (+1)", text(login, R.id.region))
        // stored: the reset screen shows it too
        tap(login, R.id.forgotPwd)
        assertEquals("United States (+1)", text(next(ForgotPwdActivity::class.java), R.id.region))
    }

    @Test
    fun policyPagesOpenFromTheConsentAndLoginTips() {
        val pages = listOf(USER_AGREEMENT, PRIVACY_POLICY)
        launch(LaunchActivity::class.java)
        assertEquals(pages, openLinks(dialog().findViewById(R.id.tipPrivacy)))
        tapInDialog(R.id.agree)
        val login = next(LoginActivity::class.java)
        tap(login, R.id.nextStatusText)
        tap(login, R.id.privacyTip)
        assertEquals(pages, openLinks(dialog().findViewById(R.id.tipPrivacy)))
    }

    @Test
    fun signOutFromTheMeTab() {
        val main = meTab(newUserWithHome("eve@example.com"))
        tap(main, R.id.signOut)
        assertTrue(main.isFinishing)
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin)
        assertEquals("eve@example.com", text(next(LoginActivity::class.java), R.id.username))
    }

    @Test
    fun temperatureUnitFollowsTheChoice() {
        val fahrenheit = app.getString(R.string.fahrenheit_label)
        val main = meTab(newUserWithHome("fay@example.com"))
        tap(main, R.id.rlTemperature)
        tapInDialog(R.id.rlActionOff)
        assertEquals(fahrenheit, text(main, R.id.temperatureUnit))
        assertEquals(2, user.tempUnit)
        // read back when the app starts again
        launch(LaunchActivity::class.java)
        assertEquals(fahrenheit, text(meTab(next(MainActivity::class.java)), R.id.temperatureUnit))
    }

    @Test
    fun profileNicknameTimeZoneAndAvatar() {
        val main = meTab(newUserWithHome("gus@example.com"))
        tap(main, R.id.clUser)
        val profile = next(UserActivity::class.java)
        assertEquals("gus", text(profile, R.id.nickname))

        tap(profile, R.id.rlNickname)
        val edit = next(UserNameEditActivity::class.java)
        type(edit, R.id.newName, "Gus G")
        tap(edit, R.id.done)
        assertTrue(edit.isFinishing)
        resume(profile)
        assertEquals("Gus G", text(profile, R.id.nickname))

        tap(profile, R.id.rlTimeZone)
        val zones = next(TimezoneActivity::class.java)
        search(zones, "auckland")
        tapRow(zones.findViewById(R.id.rcv), 0)
        returnResult(profile, zones)
        assertEquals("Pacific/Auckland", text(profile, R.id.timezone))
        assertEquals("Pacific/Auckland", user.timezoneId)

        val picture = File(app.cacheDir, "picture.png")
        picture.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val taken = changeAvatar(profile, R.id.takePic) { camera ->
            shadowOf(app.contentResolver).registerInputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), picture.inputStream())
            null
        }
        val picked = changeAvatar(profile, R.id.phonePic) { Intent().setData(Uri.fromFile(picture)) }
        val reset = changeAvatar(profile, R.id.resetPic)
        assertEquals(4, setOf("", taken, picked, reset).size)

        resume(main)
        assertEquals("Gus G", text(main, R.id.userNickName))
    }

    @Test
    fun aboutShowsTheVersionAndPolicyPages() {
        val main = meTab(newUserWithHome("hal@example.com"))
        tap(main, R.id.rlAbout)
        val about = next(AboutActivity::class.java)
        assertEquals("V" + BuildConfig.VERSION_NAME, text(about, R.id.version))
        tap(about, R.id.rlUserAgree)
        assertEquals(USER_AGREEMENT, pageUrl(openStarted()))
        tap(about, R.id.rlUserPrivacy)
        assertEquals(PRIVACY_POLICY, pageUrl(openStarted()))
    }

    @Test
    fun accountChangesPasswordAndIsDeleted() {
        val main = meTab(newUserWithHome("ivy@example.com"))
        tap(main, R.id.rlAccount)
        val account = next(AccountActivity::class.java)
        assertEquals("ivy@example.com", text(account, R.id.email))

        tap(account, R.id.rlChangePwd)
        val change = next(ChangePwdActivity::class.java)
        assertEquals("ivy@example.com", text(change, R.id.username))
        tap(change, R.id.getCode)
        type(change, R.id.code, mailedCode("ivy@example.com"))
        type(change, R.id.password, "fresh789")
        tap(change, R.id.reset)
        assertEquals(app.getString(R.string.reset_password_success), toast())

        tap(account, R.id.rlDeleteAccount)
        val delete = next(DeleteAccountActivity::class.java)
        tap(delete, R.id.continueDelete)
        assertEquals("ivy@example.com", text(delete, R.id.deleteAccount))
        tap(delete, R.id.delete)
        assertTrue(main.isFinishing)
        val login = next(LoginActivity::class.java)
        assertEquals("ivy@example.com", text(login, R.id.username))
        type(login, R.id.password, "fresh789")
        tap(login, R.id.signIn)
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin)
    }

    companion object {
        const val USER_AGREEMENT = "https://dev.policyhost.example/user_agreement/easy_pixels_en"
        const val PRIVACY_POLICY = "https://dev.policyhost.example/privacy_policy/easy_pixels_en"
    }
}
