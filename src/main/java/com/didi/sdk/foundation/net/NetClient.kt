/*
 * Sends form-encoded requests over HttpURLConnection and turns each answer into one callback call.
 * send runs perform on a worker thread for async requests, or on the caller's thread otherwise.
 * perform does the exchange in http, builds the callback call in answer or failure, and posts it
 * to the main thread when async. The callback's type argument, found by reflection in
 * responseType, picks how the body is parsed. Parse failures also reach onReceiveError, with
 * ERRNO_PARSE.
 */
package com.didi.sdk.foundation.net

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.biz.CommonRequestCallback
import com.didi.sdk.foundation.net.biz.RequestParamsController
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * HTTP client of the driver backend. The answer is JSON `{errno, errmsg, data}`: errno 0 gives the
 * callback the answer parsed into its type argument (the whole answer for a BaseNetResponse type,
 * the raw body for String, else `data`); any other errno, an HTTP error or no network gives
 * onReceiveError.
 */
class NetClient private constructor() {
    /**
     * Threads are created as needed and named net-client, so async requests run in parallel with
     * no order between their answers.
     */
    private val worker = Executors.newCachedThreadPool { r -> Thread(r, "net-client").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()
    private val paramsController = RequestParamsController()

    @Suppress("UNCHECKED_CAST")
    fun execute(request: NetRequest, callback: NetRequestCallback<*>?) {
        // The cast only satisfies the compiler; the parse type is read from the callback at run
        // time.
        send(request.request, callback as NetRequestCallback<Any?>?)
    }

    fun <T> send(request: Request, callback: NetRequestCallback<T>?) {
        if (request.async) {
            worker.execute { perform(request, callback, true) }
        } else {
            perform(request, callback, false)
        }
    }

    private fun <T> perform(request: Request, callback: NetRequestCallback<T>?, toMain: Boolean) {
        // Parsing runs on the current thread; only the finished callback call is posted.
        val answer: () -> Unit = try {
            answer(request.url, http(request), callback)
        } catch (e: HttpStatusException) {
            // A status outside 200..299 gives errno equal to the status, for example 404 with
            // errmsg "HTTP 404"; any other IOException gives ERRNO_NETWORK.
            failure(request.url, callback, e.code, "HTTP " + e.code)
        } catch (e: IOException) {
            NetLogger.info("request ${request.url} failed: $e")
            failure(request.url, callback, ERRNO_NETWORK, NetLogger.context.getString(R.string.driver_sdk_local_err_network))
        }
        if (toMain) mainHandler.post(answer) else answer()
    }

    private fun http(request: Request): String {
        val params = LinkedHashMap(request.params)
        val ticket = PassportProvider().ticket
        // A ticket the caller already put in the params is kept over the passport one.
        if (!ticket.isNullOrEmpty()) params.putIfAbsent("ticket", ticket)
        paramsController.control(Uri.parse(request.url), params)
        val query = params.entries.joinToString("&") { enc(it.key) + "=" + enc(it.value?.toString() ?: "") }
        val get = request.method == NetRequestType.GET
        val url = if (get && query.isNotEmpty()) request.url + (if ('?' in request.url) "&" else "?") + query else request.url
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            conn.useCaches = request.cacheable
            conn.requestMethod = request.method.name
            if (!get) {
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.outputStream.use { it.write(query.toByteArray()) }
            }
            val code = conn.responseCode
            if (code !in 200..299) throw HttpStatusException(code)
            return conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            conn.disconnect()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> answer(id: String, body: String, callback: NetRequestCallback<T>?): () -> Unit {
        // With no callback the request is still sent, and its answer is dropped.
        if (callback == null) return {}
        val type = responseType(callback)
        // A String callback gets the raw body without any errno check, so a backend error arrives
        // as a normal response.
        if (type == String::class.java) return { callback.onReceiveResponse(id, body as T) }
        return try {
            val json: JsonElement = JsonParser.parseString(body)
            val envelope = type is Class<*> && BaseNetResponse::class.java.isAssignableFrom(type)
            // A body that is not a JSON object, such as an array, gets a default head with errno 0
            // and counts as success.
            val head = if (json is JsonObject) gson.fromJson(json, BaseNetResponse::class.java) else BaseNetResponse()
            if (head.errno != 0) {
                // An envelope type gets the whole error answer with its extra fields; other types
                // get the plain head.
                val error = if (envelope) gson.fromJson<BaseNetResponse>(json, type) else head
                return { callback.onReceiveError(id, error) }
            }
            // With {"errno":0,"data":{"id":5}}, a non-envelope type is parsed from {"id":5}.
            // Without a data member, or for a non-object body, the whole JSON is parsed.
            val data: T? = gson.fromJson(if (envelope) json else (json as? JsonObject)?.get("data") ?: json, type)
            ({ callback.onReceiveResponse(id, data) })
        } catch (e: RuntimeException) {
            failure(id, callback, ERRNO_PARSE, "bad answer: $e")
        }
    }

    private fun failure(id: String, callback: NetRequestCallback<*>?, errno: Int, errmsg: String): () -> Unit {
        val error = BaseNetResponse().also { it.errno = errno; it.errmsg = errmsg }
        return { callback?.onReceiveError(id, error) }
    }

    /** The callback's type argument for NetRequestCallback, through generic subclasses. */
    private fun responseType(callback: NetRequestCallback<*>): Type =
        (callback as? CommonRequestCallback<*>)?.type ?: findArgument(callback.javaClass, emptyMap()) ?: Any::class.java

    /**
     * Walks the interfaces and then the superclass, mapping each class's type variables to the
     * arguments its subclass gave. For class B : A<Foo>() with A<T> : NetRequestCallback<T>, it
     * enters A with T mapped to Foo and returns Foo. A result that is still a type variable is
     * skipped, so responseType falls back to Any, which Gson parses into maps, lists and
     * primitives.
     */
    private fun findArgument(cls: Class<*>, vars: Map<TypeVariable<*>, Type>): Type? {
        for (s in cls.genericInterfaces.toList() + listOfNotNull(cls.genericSuperclass)) {
            val raw = (if (s is ParameterizedType) s.rawType else s) as? Class<*> ?: continue
            val args = (s as? ParameterizedType)?.actualTypeArguments?.map { vars[it as? TypeVariable<*>] ?: it } ?: emptyList()
            val found = if (raw == NetRequestCallback::class.java) args.firstOrNull() else findArgument(raw, raw.typeParameters.zip(args).toMap())
            if (found != null && found !is TypeVariable<*>) return found
        }
        return null
    }

    private class HttpStatusException(val code: Int) : IOException("HTTP $code")

    companion object {
        const val ERRNO_NETWORK = -1
        const val ERRNO_PARSE = -2
        private const val TIMEOUT_MS = 15000
        private val INSTANCE by lazy { NetClient() }

        @JvmStatic
        fun getInstance(): NetClient = INSTANCE

        /** A host with or without scheme, as a base url without a trailing slash. */
        @JvmStatic
        fun formatHost(host: String): String {
            val h = host.trim().trimEnd('/')
            return if ("://" in h) h else "https://$h"
        }

        private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
    }
}
