/*
 * Acts as the single Retrofit callback that CloudNotifier attaches to every enqueued send; both
 * methods have empty bodies, so responses and failures have no effect.
 */
package app.cloud.push;

import com.tortator.ourtalk.model.response.CloudResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Results of the send calls are ignored.
public final class ApiCallback implements Callback<CloudResponse> {

    @Override
    public void onFailure(Call<CloudResponse> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<CloudResponse> call, Response<CloudResponse> response) {
    }
}
