/*
 * Events, state and effects for the splash screen; the screen is driven only by effects, so State
 * has no fields.
 */
package com.telrimex.lecai03.presentation.login

class SplashContract {
    sealed class Event {
        data object LoginCheck : Event()
    }

    class State

    sealed class Effect {
        data class ShowToast(val message: String) : Effect()
        data object ShowLogin : Effect()
        data object ShowAd : Effect()
        data object ShowHome : Effect()
    }
}
