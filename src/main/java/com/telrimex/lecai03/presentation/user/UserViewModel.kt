/*
 * View model for the user screen. Load fills state with the profile, withdrawals and reward
 * factor, and also shows an interstitial. SignIn, JoinQQGroup and Logout call their use cases and
 * report through effects.
 */
package com.telrimex.lecai03.presentation.user

import androidx.lifecycle.viewModelScope
import com.telrimex.lecai03.domain.ShowInterstitialAd
import com.telrimex.lecai03.domain.usecases.*
import com.telrimex.lecai03.domain.usecases.withdraw.GetWithdrawalLog
import com.telrimex.lecai03.presentation.base.BaseViewModel
import com.telrimex.lecai03.presentation.user.UserContract.Effect
import com.telrimex.lecai03.presentation.user.UserContract.Event
import kotlinx.coroutines.launch

class UserViewModel(
    private val getUserUiModel: GetUserUiModel,
    private val getWithdrawalLog: GetWithdrawalLog,
    private val getRewardFactor: GetRewardFactor,
    private val joinQQGroup: JoinQQGroup,
    private val showInterstitialAd: ShowInterstitialAd,
    private val userLogout: UserLogout,
    private val signInUseCase: SignInUseCase
) : BaseViewModel<Event, UserContract.State, Effect>() {

    override fun createInitialState() = UserContract.State()

    override fun handleEvent(event: Event) {
        // Each event gets its own coroutine, so a slow Load does not hold up a Logout sent after
        // it.
        viewModelScope.launch {
            when (event) {
                Event.Load -> load()
                is Event.SignIn -> if (signInUseCase(event.code).isRight()) load() else setEffect { Effect.ShowToast("登录失败") }
                // JoinQQGroup returns false on any failure, and the screen shows that as a hint to
                // install QQ.
                Event.JoinQQGroup -> if (!joinQQGroup()) setEffect { Effect.ShowToast("请先安装QQ") }
                // ShowLogin is sent only after the logout call returns, by which point the local
                // token is cleared.
                Event.Logout -> userLogout().also { setEffect { Effect.ShowLogin } }
            }
        }
    }

    private suspend fun load() {
        // The ad runs in a child coroutine, so loading the profile does not wait for it.
        viewModelScope.launch { showInterstitialAd() }
        // A failed profile fetch sends ShowLogin and leaves state unchanged. A failed withdrawal
        // fetch only gives an empty list.
        getUserUiModel().onLeft { setEffect { Effect.ShowLogin } }.onRight { user ->
            val items = runCatching { getWithdrawalLog() }.getOrDefault(emptyList())
            // The reward factor is read after getUserUiModel has saved the fresh multiple.
            setState { copy(user = user, withdrawalItems = items, rewardFactor = getRewardFactor()) }
        }
    }
}
