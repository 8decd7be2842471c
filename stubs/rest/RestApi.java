// Shell for Retrofit's Retrofit under a made-up name.
package rest;

public class RestApi {
}
