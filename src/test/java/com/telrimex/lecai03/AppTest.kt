package com.telrimex.lecai03

import android.Manifest
import android.app.Activity
import android.telephony.TelephonyManager
import com.anythink.core.api.ATAdInfo
import com.orhanobut.hawk.Hawk
import com.telrimex.lecai03.ad.GetLocalExtraData
import com.telrimex.lecai03.data.api.ApiService
import com.telrimex.lecai03.data.local.TransactionDataSource
import com.telrimex.lecai03.data.model.*
import com.telrimex.lecai03.data.providers.AppExtraInfoProvider
import com.telrimex.lecai03.domain.ShowInterstitialAd
import com.telrimex.lecai03.domain.base.AppContextProvider
import com.telrimex.lecai03.domain.usecases.*
import com.telrimex.lecai03.domain.usecases.withdraw.GetWithdrawalLog
import com.telrimex.lecai03.presentation.home.GetUserReward
import com.telrimex.lecai03.presentation.login.SplashViewModel
import com.telrimex.lecai03.presentation.user.*
import com.telrimex.lecai03.receiver.MyReceiver
import com.volcengine.mobsecBiz.metasec.ml.MSManagerUtils
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyDefinitionAndSplashViewModelResolve() {
        listOf(
            ApiService::class, AppStarted::class, GetLocalExtraData::class, GetRewardFactor::class,
            GetUserProfile::class, GetUserReward::class, GetUserUiModel::class, GetWithdrawalLog::class,
            JoinQQGroup::class, MyReceiver::class, ScriptCheckUseCase::class, ShowInterstitialAd::class,
            SignInUseCase::class, UploadExtraInfo::class, UserLogout::class, UserViewModel::class,
            SplashViewModel::class,
        ).forEach { assertTrue(it.isInstance(koin.get<Any>(it))) }
    }

    @Test
    fun transactionDataSourceKeepsFieldsMultipleAndNewest20ECpms() {
        val source = koin.get<TransactionDataSource>()
        source.save(TransactionData("order", "group", "seat", 0, ""))
        val data = source.getTransactionData()
        assertEquals(listOf("order", "group", "seat"), listOf(data.orderId, data.adGroupId, data.adSeatId))
        assertEquals(1000, source.getMultiple())
        source.setMultiple(1500)
        assertEquals(1500, source.getMultiple())
        repeat(25) { source.saveECpm("o$it", 1000, it) }
        assertEquals((5..24).toList(), source.getECpm().map { it.eCpm })
    }

    @Test
    fun extraInfoCarriesMd5TokenAndImeiAndSaveDevTokenKeepsTheRest() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei("860000000000001")
        val provider = koin.get<AppExtraInfoProvider>()
        val token = MSManagerUtils.get("YOUR_MSSDK_APP_ID").token
        assertEquals(AppExtraInfo(token, "md5", "860000000000001"), provider.getExtraInfo())
        Hawk.put("app_extra_info", AppExtraInfo("old", "sha1", "imei"))
        provider.saveDevToken("new")
        assertEquals(AppExtraInfo("new", "sha1", "imei"), Hawk.get("app_extra_info", AppExtraInfo()))
    }

    @Test
    fun activityProviderGivesLastResumedActivity() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val last = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(last, koin.get<AppContextProvider>().provide())
    }

    @Test
    fun userRewardScalesECpmAndSavesItUnderTheOrder() {
        val orderId = koin.get<AppStarted>()()
        assertEquals("1250", koin.get<GetUserReward>()(ATAdInfo(1.2506, "source")).eCpm)
        val saved = koin.get<TransactionDataSource>().getECpm().single()
        assertEquals(listOf<Any>(orderId, 1250, 1000), listOf(saved.orderId, saved.eCpm, saved.multiple))
    }
}
