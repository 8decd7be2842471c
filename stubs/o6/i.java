// Shell for Apache HttpClient's SocketFactory under its minified name.
package o6;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public interface i {
    Socket createSocket() throws IOException;

    Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, D6.c_2 params) throws IOException;
}
