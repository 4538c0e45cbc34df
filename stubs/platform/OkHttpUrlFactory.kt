package platform

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLStreamHandler
import java.net.URLStreamHandlerFactory
import java.util.concurrent.TimeUnit

/**
 * Stands for Android's platform HttpURLConnection, which is OkHttp inside: http and https URLs
 * open connections that OkHttp carries out, so PATCH works as on a device (the JDK's own refuses
 * it). The JVM has no such factory: runs and tests call [install], as the platform does at boot.
 */
object OkHttpUrlFactory : URLStreamHandlerFactory {
    /** The client each connection runs on; a test gives it one that trusts its stand-ins' certificate. */
    @JvmStatic
    @Volatile
    var client = OkHttpClient()

    private var installed = false

    @JvmStatic
    @Synchronized
    fun install() {
        if (!installed) URL.setURLStreamHandlerFactory(this)
        installed = true
    }

    override fun createURLStreamHandler(protocol: String): URLStreamHandler? =
        if (protocol != "http" && protocol != "https") null else object : URLStreamHandler() {
            override fun openConnection(url: URL): HttpURLConnection = OkHttpConnection(url)
        }
}

/** Buffers the request; the first look at the response sends it through OkHttp. */
private class OkHttpConnection(url: URL) : HttpURLConnection(url) {
    private val headers = Headers.Builder()
    private val body = ByteArrayOutputStream()
    private var response: Response? = null

    override fun setRequestMethod(method: String) {
        this.method = method
    }

    override fun setRequestProperty(key: String, value: String) {
        headers.set(key, value)
    }

    override fun getOutputStream(): OutputStream = body

    override fun connect() {
        send()
    }

    override fun getResponseCode() = send().code

    override fun getInputStream(): InputStream = send().let {
        if (it.code >= 400) throw FileNotFoundException(url.toString()) else it.body!!.byteStream()
    }

    override fun getErrorStream(): InputStream? = response?.takeIf { it.code >= 400 }?.body?.byteStream()

    override fun disconnect() {
        response?.close()
    }

    override fun usingProxy() = false

    private fun send(): Response = response ?: OkHttpUrlFactory.client.newBuilder()
        .connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)
        .build()
        .newCall(
            Request.Builder().url(url).headers(headers.build()).method(
                method,
                if (method == "GET" || method == "HEAD") null else body.toByteArray().toRequestBody(headers["Content-Type"]?.toMediaTypeOrNull())
            ).build()
        )
        .execute()
        .also { response = it }
}
