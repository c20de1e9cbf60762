package app.net.socket;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Factory for creating and connecting sockets.
 */

public interface ConnectionSocketFactory {

    /**
     * Creates a new, unconnected socket. The socket should subsequently be passed to
     * {@link #connectSocket}.
     *
     * @return a new socket.
     */
    Socket createSocket(HttpContext context) throws IOException;

    /**
     * Connects a socket to the target host with the given remoteAddress, and localAddress.
     *
     * @param connectTimeout connect timeout.
     * @param socket the socket to connect, as obtained from {@link #createSocket}. {@code null}
     *   indicates that a new socket should be created and connected.
     * @param host the target host to connect to.
     * @param remoteAddress the remote address to connect to.
     * @param localAddress the local address to bind the socket to.
     * @param context the HTTP context.
     *
     * @return the connected socket.
     */
    Socket connectSocket(
            int connectTimeout,
            Socket socket,
            HttpHost host,
            InetSocketAddress remoteAddress,
            InetSocketAddress localAddress,
            HttpContext context) throws IOException;

}
