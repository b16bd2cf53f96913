/*
 * Builds a SendBody from a target, a title and body, and an optional data string, then hands it to
 * the CloudApiService given to the constructor. Each send is enqueued with the shared ApiCallback,
 * so it runs asynchronously, the method returns at once and no result reaches the caller. The
 * device path uses the token as the target, and the topic path prefixes the topic name.
 */
package app.cloud.push;

import com.tortator.ourtalk.model.response.DataBody;
import com.tortator.ourtalk.model.response.NotificationBody;
import com.tortator.ourtalk.model.response.SendBody;

/*
 * Sends FCM notifications either to a single device token or to a topic.
 */
public final class CloudNotifier {

    public final CloudApiService cloudApi;
    public final ApiCallback callback;

    public CloudNotifier(CloudApiService cloudApiService) {
        this.callback = new ApiCallback();
        this.cloudApi = cloudApiService;
    }

    public void sendToDevice(String deviceToken, String title, String body) {
        // Passes null as the message data, so the DataBody is built with null.
        sendToDevice(deviceToken, title, body, null);
    }

    public void sendToDevice(String deviceToken, String title, String body, String messageData) {
         cloudApi.sendTokenNotification(
                 new SendBody(
                         deviceToken,
                         new NotificationBody(title,body),
                         new DataBody(messageData)
                 )).enqueue(this.callback);
    }

    public void sendToTopic(String topic, String title, String body, String messageData) {
        cloudApi.sendTopicNotification(
                new SendBody(
                        "/topics/"+topic,
                        new NotificationBody(title,body),
                        new DataBody(messageData)
                )).enqueue(this.callback);
    }
}
