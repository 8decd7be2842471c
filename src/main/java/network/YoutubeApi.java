package network;

import K6.O_2;

import N6.t_2;

import com.tornevo.core.model.ChannelDataResponse;

/**
 * Retrofit service for the YouTube Data API channels endpoint.
 */
public interface YoutubeApi {

    // Suspending call: the response is delivered through the continuation.
    @N6.f_2("youtube/v3/channels")
    Object getChannels(
            @t_2("part") String part,
            @t_2("mine") boolean mine,
            @N6.i("Authorization") String authToken,
            X4.f_2<? super O_2<ChannelDataResponse>> completion
    );
}
