// Shell for Apache HttpClient's SchemeSocketFactory under its minified name.
package o6;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public interface k_2 {
    Socket createSocket(D6.c_2 params) throws IOException;

    Socket connectSocket(Socket socket, InetSocketAddress remote, InetSocketAddress local, D6.c_2 params) throws IOException;

    boolean isSecure(Socket socket);
}
