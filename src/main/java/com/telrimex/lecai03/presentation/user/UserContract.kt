package com.telrimex.lecai03.presentation.user

import com.telrimex.lecai03.domain.model.WithdrawalItem

/**
 * Events, state and effects for the user screen. State starts with no user, no withdrawals and
 * factor 0 until a Load succeeds. ShowLogin tells the screen to go to login.
 */
class UserContract {
    sealed class Event {
        data object Load : Event()
        data class SignIn(val code: String) : Event()
        data object JoinQQGroup : Event()
        data object Logout : Event()
    }

    data class State(
        val user: UserUiModel? = null,
        val withdrawalItems: List<WithdrawalItem> = emptyList(),
        val rewardFactor: Int = 0
    )

    sealed class Effect {
        data class ShowToast(val message: String) : Effect()
        data object ShowLogin : Effect()
    }
}
