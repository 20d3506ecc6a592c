// Stand-in for the Hawk storage library (not served): keeps each value in SharedPreferences as Gson
// JSON with its class and a list's element class, so get gives back the same type.
package com.orhanobut.hawk

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Hawk {
    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) = Builder(context)

    class Builder(private val context: Context) {
        fun build() {
            prefs = context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE)
        }
    }

    fun <T> put(key: String, value: T): Boolean {
        val item = (value as? List<*>)?.firstOrNull()?.javaClass?.name ?: ""
        return prefs.edit().putString(key, "${(value as Any).javaClass.name}|$item|${gson.toJson(value)}").commit()
    }

    fun <T> get(key: String, default: T): T {
        val (type, item, json) = prefs.getString(key, null)?.split("|", limit = 3) ?: return default
        val cls = Class.forName(type)
        return gson.fromJson(json, if (item.isEmpty()) cls else TypeToken.getParameterized(cls, Class.forName(item)).type)
    }
}
