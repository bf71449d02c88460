package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Reads and sets the TLS extensions (ALPN protocols, host name) of the SSL sockets it matches.
 */
interface SocketAdapter {
    val isSupported: Boolean

    fun matches(sslSocket: SSLSocket): Boolean

    /**
     * The protocol that the handshake selected, or null.
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
