// Shell for Apache HttpClient's HttpResponse under a made-up name (library inner work).
package app.http;

public class IncomingResponse {
}
