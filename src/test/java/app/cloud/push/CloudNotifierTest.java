/*
 * Checks that CloudNotifier.sendToTopic turns a topic notice into one request on the /fcm/send
 * path. The request's JSON must name the topic and carry the title and body. A local MockWebServer
 * stands behind a Retrofit CloudApiService as the push endpoint.
 */
package app.cloud.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CloudNotifierTest {

    @Test
    public void topicNoticeIsPostedToTheTopicWithItsTitleAndBody() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // A canned reply is queued so the call gets a response.
            server.enqueue(new MockResponse().setBody("{\"message_id\":1}"));
            CloudApiService api = new Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(CloudApiService.class);

            new CloudNotifier(api).sendToTopic("room7", "Room 7", "Anna joined", null);

            // Waits up to five seconds. If nothing arrived, takeRequest returns null and the next
            // line fails.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/fcm/send", request.getPath());
            String body = request.getBody().readUtf8();
            assertTrue(body, body.contains("\"to\":\"/topics/room7\""));
            assertTrue(body, body.contains("\"title\":\"Room 7\"") && body.contains("\"body\":\"Anna joined\""));
        }
    }
}
