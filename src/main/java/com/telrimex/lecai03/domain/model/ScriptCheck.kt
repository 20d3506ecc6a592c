/*
 * Pairs a numeric status with a message that may be null.
 */
package com.telrimex.lecai03.domain.model

data class ScriptCheck(val status: Int, val message: String?)
