package app.shared.core.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers the push API expects to every request: the server key and the JSON content
 * type.
 */
public final class HeaderInterceptor implements Interceptor {

    /**
     * Placeholder: no real server key is kept in the app.
     */
    public static final String SERVER_KEY = "YOUR_FCM_SERVER_KEY";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", "key=" + SERVER_KEY)
                .header("Content-Type", "application/json")
                .build();
        return chain.proceed(request);
    }
}
