// Shell for Apache HttpClient's Header of an auth challenge under a made-up name (library inner work).
package app.http;

public class Challenge {
}
