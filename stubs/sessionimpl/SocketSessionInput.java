// Shell for Apache HttpClient's SocketInputBuffer (library inner work).
package sessionimpl;

public class SocketSessionInput {
}
