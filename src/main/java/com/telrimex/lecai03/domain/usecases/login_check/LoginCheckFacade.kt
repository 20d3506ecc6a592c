/*
 * Asks the server whether this device may continue: it uploads the extra info, maps status 0 to
 * Right and any other status to a Failure with the server's message, and turns a failed call into
 * Failure(null).
 */
package com.telrimex.lecai03.domain.usecases.login_check

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.telrimex.lecai03.data.providers.AppExtraInfoProvider
import com.telrimex.lecai03.domain.base.Failure
import com.telrimex.lecai03.domain.usecases.UploadExtraInfo

class LoginCheckFacade(
    private val appExtraInfoProvider: AppExtraInfoProvider,
    private val uploadExtraInfo: UploadExtraInfo
) {
    suspend operator fun invoke(): Either<Failure, Unit> {
        val check = runCatching { uploadExtraInfo(appExtraInfoProvider.getExtraInfo()) }
            .getOrElse { return Failure(null).left() }
        return if (check.status == 0) Unit.right() else Failure(check.message).left()
    }
}
