// Stand-in for the push HTTP API (FCM's legacy send endpoint, POST /fcm/send) on this machine: an
// okhttp mockwebserver at the address of the app's push_api_url setting. It finds the receivers of
// a message (`to`: a token or /topics/NAME) among this install's token and topic subscriptions,
// delivers the message to the app's messaging service when this device is one, and answers JSON of
// the shape the app parses (message, status_code, success).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class PushApiServer extends Dispatcher {
    private static MockWebServer server;

    /** Starts the server once per process, where the app's push_api_url setting points. */
    public static synchronized void start(Context context) {
        int setting = context.getResources().getIdentifier("push_api_url", "string", context.getPackageName());
        if (server != null || setting == 0) return;
        Uri url = Uri.parse(context.getString(setting));
        server = new MockWebServer();
        server.setDispatcher(new PushApiServer());
        try {
            server.start(InetAddress.getByName(url.getHost()), url.getPort());
        } catch (IOException e) {
            Log.w("PushApiServer", "push API not started at " + url, e);
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (!"POST".equals(request.getMethod()) || !"/fcm/send".equals(request.getPath())) {
            return new MockResponse().setResponseCode(404);
        }
        String authorization = request.getHeader("Authorization");
        if (authorization == null || !authorization.startsWith("key=")) {
            return new MockResponse().setResponseCode(401);
        }
        JsonObject message = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        String to = message.get("to").getAsString();
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        boolean receiver = to.equals(messaging.storedToken())
                || to.startsWith("/topics/") && messaging.topics().contains(to.substring("/topics/".length()));
        if (receiver) deliver(messaging.context(), message);

        JsonObject answer = new JsonObject();
        answer.addProperty("message", receiver ? "delivered" : "no receiver");
        answer.addProperty("status_code", 200);
        answer.addProperty("success", receiver ? 1 : 0);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
    }

    private static void deliver(Context context, JsonObject message) {
        Bundle bundle = new Bundle();
        JsonObject data = message.getAsJsonObject("data");
        if (data != null) {
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue().getAsString());
            }
        }
        JsonObject notification = message.getAsJsonObject("notification");
        if (notification != null) {
            bundle.putString(RemoteMessage.TITLE, notification.get("title").getAsString());
            bundle.putString(RemoteMessage.BODY, notification.get("body").getAsString());
        }
        FirebaseMessagingService.start(context,
                new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtras(bundle));
    }
}
