/*
 * Persists transaction and eCPM state in Hawk key-value storage, one key per field. Order, ad seat
 * and ad group ids are stored separately and reassembled into a TransactionData stamped with the
 * current time. eCPM records accumulate in a single list capped at twenty entries, and each record
 * carries a multiple that defaults to 1000 until setMultiple stores another.
 */
package com.telrimex.lecai03.data.providers

import com.orhanobut.hawk.Hawk
import com.telrimex.lecai03.data.local.TransactionDataSource
import com.telrimex.lecai03.data.model.TransactionData
import com.telrimex.lecai03.domain.model.ECpmData

class TransactionHawkDataSource : TransactionDataSource {
    override fun getTransactionData(): TransactionData {
        val orderId = Hawk.get(HAWK_ORDER_ID_KEY, "")
        val adSeatId = Hawk.get(HAWK_AD_SEAT_KEY, "")
        val adGroupId = Hawk.get(HAWK_AD_GROUP_ID, "")

        // Only the three ids persist; the timestamp is taken at read time and localAdFlow is
        // always empty, so neither survives a save.
        return TransactionData(orderId, adGroupId, adSeatId, System.currentTimeMillis(), localAdFlow = "")
    }

    override fun save(data: TransactionData) {
        Hawk.put(HAWK_ORDER_ID_KEY, data.orderId)
        Hawk.put(HAWK_AD_SEAT_KEY, data.adSeatId)
        Hawk.put(HAWK_AD_GROUP_ID, data.adGroupId)
    }

    override fun getOrderId(): String {
        return Hawk.get(HAWK_ORDER_ID_KEY, "")
    }

    override fun saveOrderId(orderId: String): String {
        Hawk.put(HAWK_ORDER_ID_KEY, orderId)
        return orderId
    }

    override fun getMultiple(): Int {
        return Hawk.get(ECPM_MULTIPLE, 1000)
    }

    override fun setMultiple(m: Int) {
        Hawk.put(ECPM_MULTIPLE, m)
    }

    override fun saveECpm(orderId: String, multiple: Int, eCpm: Int) {
        val eCpmList = Hawk.get(ECPM_LIST, mutableListOf<ECpmData>())
        eCpmList.add(ECpmData(orderId, eCpm, multiple, System.currentTimeMillis()))
        // Keep only the most recent 20 entries
        if (eCpmList.size > 20) {
            // Each call adds exactly one entry, so a single removal of the oldest (index 0) brings
            // a list of 21 back to 20.
            eCpmList.removeAt(0)
        }

        Hawk.put(ECPM_LIST, eCpmList)
    }

    override fun getECpm(): List<ECpmData> {
        return Hawk.get(ECPM_LIST, mutableListOf<ECpmData>())
    }

    companion object {
        const val HAWK_ORDER_ID_KEY = "order_id"
        const val HAWK_AD_SEAT_KEY = "ad_seat_id"
        const val HAWK_AD_SEAT_MD5_KEY = "ad_seat_id_md5"
        const val HAWK_AD_GROUP_ID = "ad_group_id"
        const val ECPM_MULTIPLE = "ecpm_multiple"
        const val ECPM_LIST = "ecpm_list"
    }
}
