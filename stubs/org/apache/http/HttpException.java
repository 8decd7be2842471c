// Shell for Apache HttpClient's HttpException, in the form YoutubeRequestHandler's route planner calls it.
package org.apache.http;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    /** The message as given (an outlined helper of the minified library). */
    public static String a(String message) {
        return message;
    }
}
