/*
 * Fetches the profile and keeps only nickname and money for display; a Failure passes through
 * unchanged.
 */
package com.telrimex.lecai03.presentation.user

import com.telrimex.lecai03.domain.usecases.GetUserProfile

class GetUserUiModel(private val getUserProfile: GetUserProfile) {
    suspend operator fun invoke() = getUserProfile().map { UserUiModel(it.nickname, it.money) }
}
