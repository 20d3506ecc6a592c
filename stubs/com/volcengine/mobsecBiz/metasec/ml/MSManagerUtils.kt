// Stand-in for the device security SDK (not served): one manager per app id, its token made once.
package com.volcengine.mobsecBiz.metasec.ml

import java.util.UUID

object MSManagerUtils {
    private val managers = HashMap<String, MSManager>()

    @Synchronized
    fun get(appId: String) = managers.getOrPut(appId) { MSManager(UUID.randomUUID().toString()) }
}

class MSManager(val token: String)
