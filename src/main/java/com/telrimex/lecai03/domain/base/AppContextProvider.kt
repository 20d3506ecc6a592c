/*
 * Supplies the context to start screens from, or null when there is none; JoinQQGroup then uses
 * the Application instead.
 */
package com.telrimex.lecai03.domain.base

import android.content.Context

interface AppContextProvider {
    fun provide(): Context?
}
