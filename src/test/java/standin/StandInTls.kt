package standin

import okhttp3.OkHttpClient
import okhttp3.OkUrlFactory
import java.net.URL
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The stand-ins' TLS (standin-tls.p12, for 127.0.0.1), and Android's OkHttp-backed HttpURLConnection trusting it. */
object StandInTls {
    private val password = "standin".toCharArray()
    private val keys: KeyStore = KeyStore.getInstance("PKCS12").apply {
        StandInTls::class.java.getResourceAsStream("/standin-tls.p12").use { load(it, password) }
    }
    private val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers[0] as X509TrustManager
    val context: SSLContext = SSLContext.getInstance("TLS").apply {
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers, arrayOf(trust), null)
    }

    /** OkHttp's own URL factory, installed once as Android's platform does at boot (the JDK's connection refuses PATCH). */
    private val urlFactory = OkUrlFactory(OkHttpClient()).also { URL.setURLStreamHandlerFactory(it) }

    /** Makes every connection go through OkHttp with a client that trusts the stand-ins' certificate. */
    fun install() {
        urlFactory.setClient(OkHttpClient.Builder().sslSocketFactory(context.socketFactory, trust).build())
    }
}
