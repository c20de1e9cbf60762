package app.net.socket;

import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Socket factory for sockets layered on top of an existing socket.
 */

public interface LayeredConnectionSocketFactory extends ConnectionSocketFactory {

    /**
     * Creates a socket that uses/builds atop of the given socket.
     *
     * @param socket the socket to build atop of.
     * @param target the host name used to create the socket on top of.
     * @param port the port on the host to connect to.
     * @param context HTTP context.
     * @throws IOException in case of a socket creation I/O error.
     * @throws UnknownHostException if the IP address of the host cannot be
     * determined.
     */
    Socket createLayeredSocket(
        Socket socket,
        String target,
        int port,
        HttpContext context) throws IOException, UnknownHostException;

}
