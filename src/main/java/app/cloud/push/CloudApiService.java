/*
 * Declares the Retrofit endpoints used for push sends: all four methods POST their argument as the
 * request body to the same /fcm/send path and return a Call that sends nothing until it is
 * enqueued or executed. The token and topic methods take the same SendBody type and differ only in
 * name.
 */
package app.cloud.push;

import com.tortator.ourtalk.model.response.CloudResponse;
import com.tortator.ourtalk.model.response.SendBody;
import com.tortator.ourtalk.model.response.SendMessageBody;
import com.tortator.ourtalk.model.response.SendPrivateRoomBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CloudApiService {

    @POST("/fcm/send")
    Call<CloudResponse> sendTokenNotification(@Body SendBody sendBody);

    @POST("/fcm/send")
    Call<CloudResponse> sendTopicNotification(@Body SendBody sendBody);

    @POST("/fcm/send")
    Call<CloudResponse> sendMessage(@Body SendMessageBody sendMessageBody);

    @POST("/fcm/send")
    Call<CloudResponse> sendPrivateRoomMessage(@Body SendPrivateRoomBody sendPrivateRoomBody);
}
