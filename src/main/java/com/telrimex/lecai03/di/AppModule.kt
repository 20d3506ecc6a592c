/*
 * Koin module that wires the app together: one OkHttp and Retrofit stack and single instances for
 * storage and providers, plus factories, so each get of a use case or view model builds a new
 * instance. Several entries take their definition from a value whose name ends in Definition
 * instead of an inline lambda.
 */
package com.telrimex.lecai03.di

import com.orhanobut.hawk.Hawk
import com.telrimex.lecai03.ad.splash.SplashAdManager
import com.telrimex.lecai03.data.api.ApiService
import com.telrimex.lecai03.data.local.TransactionDataSource
import com.telrimex.lecai03.data.providers.AppExtraInfoProvider
import com.telrimex.lecai03.data.providers.TransactionHawkDataSource
import com.telrimex.lecai03.domain.base.AppContextProvider
import com.telrimex.lecai03.domain.usecases.LoadAllPlacementId
import com.telrimex.lecai03.domain.usecases.login_check.LoginCheckFacade
import com.telrimex.lecai03.presentation.login.SplashViewModel
import okhttp3.OkHttpClient
import org.koin.core.module.dsl.*
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit implementation of ApiService; tests call it directly with their own
 * Retrofit.
 */
fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

val appModule = module {
    single {
        // The interceptor adds the token header to every request.
        val client = OkHttpClient.Builder().addInterceptor {
            // The token is read from Hawk when each request is sent, so a login or logout takes
            // effect on the next call without rebuilding the client; with nobody signed in the
            // header is an empty string.
            it.proceed(it.request().newBuilder().header(ApiService.KEY_TOKEN, Hawk.get(ApiService.KEY_TOKEN, "")).build())
        }.build()
        // The base URL comes from the api.base.url system property, falling back to localhost port
        // 8080; the property is read once, when this single is first built, so changing it later
        // has no effect.
        Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "http://127.0.0.1:8080/")).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
    single(definition = ApiServiceDefinition)
    // singleOf with bind registers ActivityProvider as a single that can also be got as
    // AppContextProvider.
    singleOf(::ActivityProvider) { bind<AppContextProvider>() }
    singleOf(::TransactionHawkDataSource) { bind<TransactionDataSource>() }
    singleOf(::AppExtraInfoProvider)
    singleOf(::SplashAdManager)
    // Factories give a new instance on every get, so each screen gets its own SplashViewModel.
    factoryOf(::LoadAllPlacementId)
    factoryOf(::LoginCheckFacade)
    factoryOf(::SplashViewModel)
    factory(definition = AppStartedDefinition)
    factory(definition = GetUserProfileDefinition)
    factory(definition = UploadExtraInfoDefinition)
    factory(definition = ScriptCheckUseCaseDefinition)
    factory(definition = SignInUseCaseDefinition)
    factory(definition = UserLogoutDefinition)
    factory(definition = GetRewardFactorDefinition)
    factory(definition = JoinQQGroupDefinition)
    factory(definition = GetWithdrawalLogDefinition)
    factory(definition = GetLocalExtraDataDefinition)
    factory(definition = ShowInterstitialAdDefinition)
    factory(definition = GetUserRewardDefinition)
    factory(definition = GetUserUiModelDefinition)
    factory(definition = UserViewModelDefinition)
    factory(definition = MyReceiverDefinition)
}
