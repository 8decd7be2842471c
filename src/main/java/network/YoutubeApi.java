package network;

import com.tornevo.core.model.ChannelDataResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit service for the YouTube Data API channels endpoint.
 */
public interface YoutubeApi {

    // Suspending call: the response is delivered through the continuation.
    @GET("youtube/v3/channels")
    Object getChannels(
            @Query("part") String part,
            @Query("mine") boolean mine,
            @Header("Authorization") String authToken,
            Continuation<? super Response<ChannelDataResponse>> completion
    );
}
