/*
 * Error value for Either results; errorMsg can be null, as in LoginCheckFacade's failed-call case.
 */
package com.telrimex.lecai03.domain.base

data class Failure(val errorMsg: String?)
