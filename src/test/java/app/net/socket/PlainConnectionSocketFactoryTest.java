/*
 * Checks PlainConnectionSocketFactory against a real loopback ServerSocket. Given no socket,
 * connectSocket opens one, binds it to the local address and connects it, so bytes reach the
 * server. When the connection is refused, the socket the caller passed is closed and the
 * IOException rethrown.
 */
package app.net.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.msebera.android.httpclient.HttpHost;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class PlainConnectionSocketFactoryTest {
    private final PlainConnectionSocketFactory factory = PlainConnectionSocketFactory.getInstance();
    private final InetAddress loopback = InetAddress.getLoopbackAddress();

    @Test
    public void connectsANewSocketFromTheGivenLocalAddressToTheServer() throws IOException {
        // Port 0 lets the system pick a free port. A backlog of 1 is enough for the single
        // connection.
        try (ServerSocket server = new ServerSocket(0, 1, loopback)) {
            InetSocketAddress remote = new InetSocketAddress(loopback, server.getLocalPort());
            // With a null socket the factory creates its own. 2000 is the connect timeout in
            // milliseconds, and local port 0 binds to any free port.
            Socket socket = factory.connectSocket(2000, null, new HttpHost("localhost", remote.getPort()),
                    remote, new InetSocketAddress(loopback, 0), null);
            try (Socket accepted = server.accept()) {
                assertTrue(socket.isConnected());
                socket.getOutputStream().write(42);
                assertEquals(42, accepted.getInputStream().read());
                // The accepted side's remote port equals the client's local port, so both ends are
                // the same connection.
                assertEquals(socket.getLocalPort(), accepted.getPort());
            } finally {
                socket.close();
            }
        }
    }

    @Test
    public void aFailedConnectClosesTheCallersSocketAndRethrows() throws IOException {
        int port;
        // Opening and closing a server leaves a port nothing listens on, so connecting to it is
        // refused.
        try (ServerSocket closed = new ServerSocket(0, 1, loopback)) {
            port = closed.getLocalPort();
        }
        Socket socket = factory.createSocket(null);
        try {
            factory.connectSocket(2000, socket, new HttpHost("localhost", port),
                    new InetSocketAddress(loopback, port), null, null);
            fail("connected to a closed port");
        } catch (IOException expected) {
            assertTrue(socket.isClosed());
        }
    }
}
