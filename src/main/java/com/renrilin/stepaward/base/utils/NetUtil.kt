package com.renrilin.stepaward.base.utils

import android.os.Handler
import android.os.Looper
import com.blizzard.tool.network.UrlHelper
import com.blizzard.tool.network.response.IResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.net.HttpURLConnection
import java.net.URI
import java.util.concurrent.Executors

/**
 * HTTP to the app's server (UrlHelper gives the address). Answers are {"code", "msg", "data"}: "data" is
 * mapped to the IResponse's type argument (Object: the raw JSON text of data) and delivered on the main
 * thread; a non-zero code, or "-1" when the call itself fails, goes to onFailure.
 */
object NetUtil {
    private val gson = Gson()
    /**
     * Daemon threads keep pending requests from holding the process alive. A cached pool grows
     * with the number of calls running at once.
     */
    private val executor = Executors.newCachedThreadPool { task -> Thread(task, "NetUtil").apply { isDaemon = true } }

    @JvmField
    val requestHelper = RequestHelper()

    @JvmStatic
    fun <T> get(path: String, response: IResponse<T>) = request("GET", path, null, response)

    @JvmStatic
    fun <T> post(path: String, body: JSONObject, response: IResponse<T>) =
        request("POST", path, body.toString(), response)

    @Suppress("UNCHECKED_CAST")
    private fun <T> request(method: String, path: String, body: String?, response: IResponse<T>) {
        executor.execute {
            val outcome: Runnable = try {
                // Only IOException and JsonParseException become "-1" failures here.
                val envelope = JsonParser.parseString(send(method, UrlHelper.buildUrl(path), body)).asJsonObject
                val code = envelope.get("code").asInt
                if (code == 0) {
                    val data = convert(envelope.get("data"), response)
                    Runnable { response.onSuccess(data as T) }
                } else {
                    val message = envelope.get("msg").asString
                    Runnable { response.onFailure(code.toString(), message) }
                }
            } catch (e: IOException) {
                Runnable { response.onFailure("-1", e.toString()) }
            } catch (e: JsonParseException) {
                Runnable { response.onFailure("-1", e.toString()) }
            }
            // Every outcome, success or failure, is posted to the main thread, so callbacks may
            // touch views.
            Handler(Looper.getMainLooper()).post(outcome)
        }
    }

    private fun send(method: String, url: String, body: String?): String {
        val connection = URI(url).toURL().openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            // Connect and read each get 10 s. A timeout is an IOException and ends as "-1".
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                // Kotlin's toByteArray encodes as UTF-8, which matches the charset in the header.
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // An HTTP error status (400 and up) makes inputStream throw IOException, so such
            // answers also end as "-1".
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /** Maps data to the type argument of the response's IResponse<T>. */
    private fun convert(data: JsonElement?, response: IResponse<*>): Any? {
        // Missing or JSON-null data reaches onSuccess as null.
        if (data == null || data.isJsonNull) return null
        // Only interfaces the response's own class declares are read. A lambda or a subclass of an
        // implementer finds no type and gets the raw JSON text.
        val type = response.javaClass.genericInterfaces
            .filterIsInstance<ParameterizedType>()
            .firstOrNull { it.rawType == IResponse::class.java }
            ?.actualTypeArguments?.get(0)
        return if (type == null || type == Any::class.java) gson.toJson(data) else gson.fromJson<Any>(data, type)
    }

    class RequestHelper {
        /** Pings the server: onSuccess when it answers, onFail otherwise. */
        fun fetch(onSuccess: () -> Unit, onFail: () -> Unit) {
            NetUtil.get("ping", object : IResponse<Any> {
                // IResponse<Any> makes data arrive as JSON text. Its content is ignored, and any
                // code-0 answer counts as success.
                override fun onSuccess(t: Any?) = onSuccess.invoke()

                override fun onFailure(code: String?, message: String?) = onFail.invoke()
            })
        }
    }
}
