/*
 * Base for event, state and effect view models. Events go in through setEvent, which calls
 * handleEvent. State is a StateFlow changed only by reducer functions, and one-off effects travel
 * through a buffered channel.
 */
package com.telrimex.lecai03.presentation.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

abstract class BaseViewModel<Event, State, Effect> : ViewModel() {
    /**
     * Lazy, so createInitialState first runs when uiState or setState is used, not in the base
     * constructor, when subclass fields are not yet set.
     */
    private val _uiState by lazy { MutableStateFlow(createInitialState()) }
    val uiState: StateFlow<State> get() = _uiState

    private val _effect = Channel<Effect>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each effect to one collector only; effects sent before anyone collects
     * wait in the buffer.
     */
    val effect = _effect.receiveAsFlow()

    abstract fun createInitialState(): State

    abstract fun handleEvent(event: Event)

    fun setEvent(event: Event) = handleEvent(event)

    /**
     * update applies the reducer atomically, so concurrent setState calls do not lose changes.
     */
    protected fun setState(reduce: State.() -> State) = _uiState.update(reduce)

    protected fun setEffect(builder: () -> Effect) {
        // trySend never suspends; when the buffer is full the effect is dropped.
        _effect.trySend(builder())
    }
}
