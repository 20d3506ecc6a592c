/*
 * Robolectric tests that run the whole app against a local BackendServer. Top-level helpers start
 * the server, set the IMEI and installed packages, and pump the main looper. StartApp runs one
 * launch driven by system properties and prints what happened. AppTest checks storage, device
 * info, splash outcomes, login by broadcast and the user screen's jobs.
 */
package com.telrimex.lecai03

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.ViewGroup
import backend.BackendServer
import com.anythink.core.api.ATAdInfo
import com.orhanobut.hawk.Hawk
import com.telrimex.lecai03.data.api.ApiService.Companion.KEY_TOKEN
import com.telrimex.lecai03.data.local.TransactionDataSource
import com.telrimex.lecai03.data.model.*
import com.telrimex.lecai03.data.providers.AppExtraInfoProvider
import com.telrimex.lecai03.data.providers.TransactionHawkDataSource
import com.telrimex.lecai03.di.provideApiService
import com.telrimex.lecai03.domain.base.AppContextProvider
import com.telrimex.lecai03.domain.model.*
import com.telrimex.lecai03.domain.usecases.*
import com.telrimex.lecai03.presentation.home.GetUserReward
import com.telrimex.lecai03.presentation.login.SplashActivity
import com.telrimex.lecai03.presentation.login.SplashContract.Effect
import com.telrimex.lecai03.presentation.login.SplashContract.Event
import com.telrimex.lecai03.presentation.login.SplashViewModel
import com.telrimex.lecai03.presentation.user.*
import com.telrimex.lecai03.receiver.MyReceiver
import com.volcengine.mobsecBiz.metasec.ml.MSManagerUtils
import java.io.File
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import retrofit2.Retrofit

/**
 * Set once per test class by startBackend and shared by both classes.
 */
lateinit var backend: BackendServer
val app get() = RuntimeEnvironment.getApplication()

fun startBackend() {
    // The data file path comes from -Dbackend.data.
    backend = BackendServer(File(System.getProperty("backend.data", "stubs/backend/backend.json")))
    // Must be set before App.onCreate resolves the receiver, since that builds Retrofit and reads
    // this property; @BeforeClass runs this first.
    System.setProperty("api.base.url", backend.url)
}

fun setImei(imei: String) {
    // Granted first so that getImei returns the value set here instead of throwing.
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei(imei)
}

/**
 * After this, getPackageInfo succeeds for that name, which is the check ScriptCheckUseCase runs.
 */
fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })

/** Runs the main looper until the condition holds; false after 10 s. */
fun waitFor(condition: () -> Boolean): Boolean {
    // Polls for up to 10 s of wall-clock time.
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        // Idling the main looper runs posted work such as broadcast delivery and main-dispatcher
        // coroutines; the sleep gives time to IO-dispatcher work such as the receiver's sign-in.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // Checks once more, so the result reflects the final state even when time ran out.
    return condition()
}

/** Plays the host: starts the backend stand-in, signs in when -Dwx.code is given, runs the splash. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startBackend()
    }

    @Test
    fun run() {
        // Each of these steps runs only when its property is given: -Dimei, -Dinstalled or
        // -Dwx.code.
        System.getProperty("imei")?.let(::setImei)
        System.getProperty("installed")?.let(::install)
        System.getProperty("wx.code")?.let {
            app.sendBroadcast(Intent(MyReceiver.ACTION).putExtra("code", it))
            // Waits until Hawk holds a non-zero value under ECPM_MULTIPLE and prints false if 10 s
            // pass first.
            println("signed in: " + waitFor { Hawk.get(TransactionHawkDataSource.ECPM_MULTIPLE, 0) != 0 })
        }
        // setup runs onCreate through onResume, so the effect collector and the LoginCheck event
        // start here.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val log = { ShadowLog.getLogsForTag("Logger").map { it.msg } }
        // Waits until SplashActivity has logged its first effect, read back from the shadow log
        // under the tag Logger.
        waitFor { log().any { "effect" in it } }
        println("toast: " + ShadowToast.getTextOfLatestToast())
        // Children in the content view mean the splash ad was drawn.
        println("splash ad shown: " + (splash.requireViewById<ViewGroup>(android.R.id.content).childCount > 0))
        println("splash finished: " + splash.isFinishing)
        log().forEach { println("log: $it") }
    }
}

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Read on each use, because every test runs a new App whose onCreate starts a new Koin.
     */
    private val koin get() = GlobalContext.get()

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startBackend()
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's App start it again.
        stopKoin()
        // Reloading the data file undoes the changes splashOutcomes and logins make to the backend
        // data; tokens already issued stay valid.
        backend.load()
    }

    private fun signIn(code: String) = runBlocking { koin.get<SignInUseCase>()(code) }

    /**
     * Sends LoginCheck to a new view model and waits up to 10 s for its first effect, paired with
     * isSplashShow read after that effect arrives.
     */
    private fun splash(): Pair<Effect, Boolean> {
        val viewModel = koin.get<SplashViewModel>()
        viewModel.setEvent(Event.LoginCheck)
        return runBlocking { withTimeout(10_000) { viewModel.effect.first() } } to viewModel.isSplashShow()
    }

    @Test
    fun transactionDataSourceAndUserReward() {
        val source = koin.get<TransactionDataSource>()
        source.save(TransactionData("order", "group", "seat", 0, ""))
        val data = source.getTransactionData()
        assertEquals(listOf("order", "group", "seat"), listOf(data.orderId, data.adGroupId, data.adSeatId))
        // With nothing set, the source is expected to give 1000.
        assertEquals(1000, source.getMultiple())
        // The expected eCpm for 1.2506 at multiple 1000 is the String 1250, and it is stored under
        // the order id saved above.
        assertEquals("1250", koin.get<GetUserReward>()(ATAdInfo(1.2506, "source")).eCpm)
        // createTime is zeroed before comparing, because the stored value depends on the clock.
        assertEquals(ECpmData("order", 1250, 1000, 0), source.getECpm().single().copy(createTime = 0))
        source.setMultiple(1500)
        assertEquals(1500, source.getMultiple())
        // After 25 more saves, making 26 in all, only the last 20 remain, with eCpm 5 to 24 oldest
        // first, so the 1250 entry is gone too.
        repeat(25) { source.saveECpm("o$it", 1000, it) }
        assertEquals((5..24).toList(), source.getECpm().map { it.eCpm })
    }

    @Test
    fun extraInfoCarriesMd5TokenAndImeiAndSaveDevTokenKeepsTheRest() {
        setImei("860000000000001")
        val provider = koin.get<AppExtraInfoProvider>()
        // The expected dev token is taken from MSManagerUtils for the given app id.
        val token = MSManagerUtils.get("YOUR_MSSDK_APP_ID").token
        assertEquals(AppExtraInfo(token, "md5", "860000000000001"), provider.getExtraInfo())
        // saveDevToken is expected to replace only devToken in the stored record and keep ts_alg
        // and imei.
        Hawk.put("app_extra_info", AppExtraInfo("old", "sha1", "imei"))
        provider.saveDevToken("new")
        assertEquals(AppExtraInfo("new", "sha1", "imei"), Hawk.get("app_extra_info", AppExtraInfo()))
    }

    /** With userJobs and the reward, this resolves every Definition. */
    @Test
    fun splashOutcomes() {
        // Before any sign-in the expected outcome is ShowLogin with no splash ad.
        assertEquals(Effect.ShowLogin to false, splash())
        signIn("wx-alice")
        // After signing in, placements include a splash id and the expected outcome is ShowAd.
        assertEquals(Effect.ShowAd to true, splash())
        // The splash id is removed both locally and on the server, so no later placement fetch
        // brings it back, and the outcome becomes ShowHome.
        Hawk.put("splash", "")
        backend.data.getAsJsonObject("placements").remove("splash")
        assertEquals(Effect.ShowHome to false, splash())
        setImei("860000000000099")
        // This IMEI is blocked in the data file, and the expected toast is the server's block
        // message.
        assertEquals(Effect.ShowToast("该设备已被封禁") to false, splash())
        // With an empty block message the server sends status 10002 and no message, so the
        // expected toast shows the code instead.
        backend.data.getAsJsonObject("blocked_imeis").addProperty("860000000000099", "")
        assertEquals(Effect.ShowToast("设备环境异常(10002)") to false, splash())
        // Installing a package from the script list is expected to change the toast to one with
        // code=10004.
        install("com.script.autotap")
        assertEquals(Effect.ShowToast("设备环境异常(code=10004)") to false, splash())
    }

    @Test
    fun signInThroughTheBroadcastAndAFailedLogin() {
        // Goes to MyReceiver, which App.onCreate registered; the sign-in runs on the IO
        // dispatcher, so the test waits for this user's multiple of 1200.
        app.sendBroadcast(Intent(MyReceiver.ACTION).putExtra("code", "wx-alice"))
        assertTrue(waitFor { koin.get<TransactionDataSource>().getMultiple() == 1200 })
        assertNotEquals("", Hawk.get(KEY_TOKEN, ""))
        // A blocked IMEI makes the backend answer the login with 403, so SignInUseCase returns
        // Left.
        setImei("860000000000099")
        assertTrue(signIn("wx-bob").isLeft())
    }

    @Test
    fun userJobs() {
        // Logout against an unreachable port: the server call fails, but the token is still
        // cleared.
        Hawk.put(KEY_TOKEN, "old")
        runBlocking { UserLogout(provideApiService(Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build()))() }
        assertEquals("", Hawk.get(KEY_TOKEN, ""))
        signIn("wx-alice")
        // With activity checks on, startActivity throws when no activity resolves the intent, so
        // JoinQQGroup returns false before a handler is registered.
        shadowOf(app).checkActivities(true)
        assertFalse(runBlocking { koin.get<JoinQQGroup>()() })
        // The second activity built is expected to be the provider's current one.
        Robolectric.buildActivity(Activity::class.java).setup()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, koin.get<AppContextProvider>().provide())
        // The agency key comes from the backend data, and a ResolveInfo for this exact intent lets
        // it start.
        val qq = Intent(Intent.ACTION_VIEW, Uri.parse(JoinQQGroup.QQ_URL + "Xy7kQ2pLm9"))
        shadowOf(app.packageManager).addResolveInfoForIntent(qq, ResolveInfo())
        assertTrue(runBlocking { koin.get<JoinQQGroup>()() })
        // Expected to be started from the current activity, not from the Application.
        assertEquals(qq.data, shadowOf(activity).nextStartedActivity.data)
        val viewModel = koin.get<UserViewModel>()
        val effects = mutableListOf<UserContract.Effect>()
        // Collected on the main scope, which runs whenever waitFor idles the looper.
        MainScope().launch { viewModel.effect.collect { effects += it } }
        viewModel.setEvent(UserContract.Event.Load)
        assertTrue(waitFor { viewModel.uiState.value.user != null })
        val withdrawals = listOf(WithdrawalItem("1", "5.00", "2026-12-01 10:00:00", "微信提现"))
        assertEquals(UserContract.State(UserUiModel("Alice", "12.50"), withdrawals, 1200), viewModel.uiState.value)
        // The test reads the first content child's tag as the interstitial's localExtra map and
        // expects the current order id in it.
        val ad = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertEquals(koin.get<TransactionDataSource>().getOrderId(), (ad.tag as Map<*, *>)["order_id"])
        viewModel.setEvent(UserContract.Event.Logout)
        // Load sent no effect because the profile fetch succeeded, so Logout's ShowLogin is the
        // only one.
        assertTrue(waitFor { effects == listOf(UserContract.Effect.ShowLogin) })
    }
}
