/*
 * One withdrawal record: status, money and createTime are strings, and memo may be null.
 */
package com.telrimex.lecai03.domain.model

data class WithdrawalItem(val status: String, val money: String, val createTime: String, val memo: String?)
