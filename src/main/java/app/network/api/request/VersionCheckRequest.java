/*
 * Posts the version-check parameters and reports the outcome through the callback as a response
 * body and a flag. The request is enqueued asynchronously, and the constructor returns at once.
 * Both the response and the failure path close the loading dialog before the callback runs. Any
 * path that gets no usable body passes a null body with the flag true.
 */
package app.network.api.request;

import android.app.Activity;
import android.widget.Toast;

import com.calnonia.simoji.model.ResponseModel;

import java.util.Map;

import app.common.AppUtils;
import app.guard.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import network.ApiClient;
import network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the version check while a loading dialog shows; the callback gets the body and true unless
 * the status is "1".
 */
public final class VersionCheckRequest {

    public VersionCheckRequest(final Activity activity, Map<String, String> params,
                               final Function2<? super ResponseModel, ? super Boolean, Unit> callback) {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        // ApiClient runs Retrofit callbacks through a main-looper Handler, so both methods below
        // can touch the dialog and views directly.
        ApiClient.Companion.getClient().create(ApiService.class).checkVersion(params).enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    ResponseModel data = response.body();
                    // The flag is false only when a body arrived and its status equals "1". For
                    // example, status "0" or a null body both give true. The null check comes
                    // first, so getStatus is never called on null.
                    callback.invoke(data, data == null || !"1".equals(data.getStatus()));
                } else {
                    // An HTTP error such as a 404 shows its reason phrase, for example "Not
                    // Found", before the null body is passed on.
                    AppUtils.showToast(activity, response.message(), Toast.LENGTH_SHORT);
                    callback.invoke(null, true);
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                // Network or conversion failures land here. The callback gets the same
                // null-and-true pair as an HTTP error, but no toast is shown.
                t.printStackTrace();
                loadingDialog.dismiss();
                callback.invoke(null, true);
            }
        });
    }
}
