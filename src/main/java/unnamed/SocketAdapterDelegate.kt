/*
 * Defers building the real SocketAdapter until the factory matches a socket, then reuses that one
 * adapter for every later socket. Protocol and TLS calls go through getDelegate, and while no
 * delegate exists they return null or do nothing.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.android.SocketAdapter

/**
 * [SocketAdapter] whose delegate is created by the [SocketAdapterFactory]
 * for the first socket the factory matches.
 */
class SocketAdapterDelegate(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {
    /**
     * Set once, under the lock in getDelegate, and never reset.
     */
    private var delegate: SocketAdapter? = null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.matches(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val delegate = getDelegate(sslSocket)
        return delegate?.getSelectedProtocol(sslSocket)
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val delegate = getDelegate(sslSocket)
        delegate?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    @Synchronized
    private fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matches(sslSocket)) {
            delegate = socketAdapterFactory.createSocketAdapter(sslSocket)
        }
        return delegate
    }

    /**
     * Always reports support; whether a socket is handled is left to matchesSocket.
     */
    override fun isSupported(): Boolean = true

    interface SocketAdapterFactory {
        fun matches(sslSocket: SSLSocket): Boolean
        fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
