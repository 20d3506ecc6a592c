// Stand-in for the app's backend (a server that can't be had here): serves ApiService's paths on
// 127.0.0.1 from a JSON data file, its state in memory. A login gives a new token; a wrong one, 401.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID

class BackendServer(private val dataFile: File, port: Int = 0) {
    lateinit var data: JsonObject
    private val users = HashMap<String, JsonObject>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        load()
        server.createContext("/") { exchange ->
            val body = JsonParser.parseReader(exchange.requestBody.reader()).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
            val (status, answer) = synchronized(this) { answer(exchange.requestURI.path, exchange.requestHeaders.getFirst("token"), body) }
            val bytes = answer.toString().toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun load() {
        data = JsonParser.parseString(dataFile.readText()).asJsonObject
    }

    private fun answer(path: String, token: String?, body: JsonObject): Pair<Int, JsonElement> {
        val blocked = data.getAsJsonObject("blocked_imeis")
        val extra = if (path == "/user/wx_login") body["extra"]?.asJsonObject ?: JsonObject() else body
        val message = blocked[extra["imei"]?.asString ?: ""]?.asString
        val fine = message == null && extra["dev_token"]?.asString.isNullOrBlank().not() && extra["ts_alg"]?.asString == "md5"
        when (path) {
            "/app/script_pkgs", "/app/placements", "/app/agency" -> return 200 to data[path.substring(5)]
            "/user/extra_info" -> return 200 to JsonObject().apply {
                addProperty("status", if (fine) 0 else if (message != null) 10002 else 10003)
                if (!message.isNullOrEmpty()) addProperty("message", message)
            }
            "/user/wx_login" -> {
                if (!fine || body["media_id"]?.asString != data["media_id"].asString) return 403 to JsonObject()
                val code = body["code"].asString
                val all = data.getAsJsonObject("users")
                if (!all.has(code)) all.add(code, JsonParser.parseString("""{"nickname":"新用户","money":"0.00","multiple":1000,"withdrawals":[]}"""))
                return 200 to profile(UUID.randomUUID().toString().also { users[it] = all.getAsJsonObject(code) })
            }
        }
        val user = users[token] ?: return 401 to JsonObject()
        return when (path) {
            "/user/profile" -> 200 to profile(token!!)
            "/user/withdrawal_log" -> 200 to user["withdrawals"]
            "/user/logout" -> 200 to JsonObject().also { users.remove(token) }
            else -> 404 to JsonObject()
        }
    }

    private fun profile(token: String) = users.getValue(token).deepCopy().apply {
        remove("withdrawals")
        addProperty("token", token)
    }
}
