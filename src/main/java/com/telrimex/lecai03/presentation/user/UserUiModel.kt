/*
 * User fields ready for display; money stays the server's formatted String.
 */
package com.telrimex.lecai03.presentation.user

data class UserUiModel(val nickname: String, val money: String)
