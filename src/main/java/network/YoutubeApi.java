/*
 * Declares Retrofit endpoints for YouTube channel, playlist item and video lookups. The channels
 * call takes a bearer value in the Authorization header, while the other two pass an API key as a
 * query parameter and return raw JSON objects.
 */
package network;

import com.tornevo.core.model.ChannelDataResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface YoutubeApi {

    // Suspending call: the response is delivered through the continuation.
    @GET("youtube/v3/channels")
    Object getChannels(
            @Query("part") String part,
            @Query("mine") boolean mine,
            @Header("Authorization") String authToken,
            Continuation<? super Response<ChannelDataResponse>> completion
    );

    /**
     * The returned Call sends nothing until it is executed or enqueued.
     */
    @GET("youtube/v3/playlistItems")
    retrofit2.Call<com.google.gson.JsonObject> getPlaylistItems(
            @Query("part") String part,
            @Query("playlistId") String playlistId,
            @Query("key") String key
    );

    @GET("youtube/v3/videos")
    retrofit2.Call<com.google.gson.JsonObject> getVideos(
            @Query("part") String part,
            @Query("id") String id,
            @Query("key") String key
    );
}
