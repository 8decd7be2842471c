// Shell for Apache HttpClient's ProtocolException, in the form YoutubeRequestHandler's route planner calls it.
package org.apache.http;

public class ProtocolException extends HttpException {
    public ProtocolException(String message, int unused) {
        super(message);
    }
}
