/*
 * Plain holder pairing a numeric id with a pkgName string.
 */
package com.telrimex.lecai03.domain.model

data class ScriptPkg(val id: Int, val pkgName: String)
