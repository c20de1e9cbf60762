package app.net.socket;

import cz.msebera.android.httpclient.annotation.Contract;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Default factory for creating and connecting plain sockets.
 */
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class PlainConnectionSocketFactory implements ConnectionSocketFactory {

    /**
     * One shared instance is enough because the class keeps no state between calls.
     */
    public static final PlainConnectionSocketFactory INSTANCE = new PlainConnectionSocketFactory();

    public static PlainConnectionSocketFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Constructs a plain socket.
     *
     * @return a plain socket.
     */

    @Override
    public Socket createSocket(final HttpContext context) throws IOException {
        return new Socket();
    }

    /**
     * Connects the socket to the target host with the given remoteAddress, and localAddress,
     * if any.
     * <p>
     * Having {@code socket} as {@code null} is ok, this means that the socket is created
     * by this method. If the connection fails, the socket is closed and the error rethrown.
     *
     * @param connectTimeout connect timeout.
     * @param socket the socket to connect, as obtained from {@link #createSocket}. {@code null}
     *   indicates that a new socket should be created and connected.
     * @param host the target host to connect to.
     * @param remoteAddress the remote address to connect to.
     * @param localAddress the local address to bind the socket to, or {@code null} for any.
     * @param context the context
     * @return Socket which is connected to the remote address.
     */

    @Override
    public Socket connectSocket(
            final int connectTimeout,
            final Socket socket,
            final HttpHost host,
            final InetSocketAddress remoteAddress,
            final InetSocketAddress localAddress,
            final HttpContext context) throws IOException  {
        // A null socket means this method makes its own through createSocket.
        final Socket sock = socket != null ? socket : createSocket(context);
        if (localAddress != null) {
            // Binding has to come before connect, since a connected socket cannot be bound any
            // more.
            sock.bind(localAddress);
        }
        try {
            // A connectTimeout of zero means wait with no time limit, as java.net.Socket defines
            // it.
            sock.connect(remoteAddress, connectTimeout);
        } catch (final IOException ex) {
            // On failure the socket is closed even if the caller passed it in. A close error is
            // dropped so the connect error is the one rethrown.
            try {
                sock.close();
            } catch (final IOException ignore) {
            }
            throw ex;
        }
        return sock;
    }

}
