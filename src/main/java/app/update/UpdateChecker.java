/*
 * Requests update information for a device id as soon as the object is constructed. It reports the
 * outcome through a two-argument callback: the response body (or null) and a flag. The flag is
 * false only when the body's status is exactly "1"; every other outcome, including HTTP errors and
 * network failures, passes true. A loading dialog is created up front and dismissed on both
 * completion paths.
 */
package app.update;

import android.app.Activity;
import android.widget.Toast;

import com.calnonia.simoji.model.ResponseModel;

import java.util.Map;

import app.common.AppUtils;
import app.guard.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import network.ApiClient;
import network.ApiService;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Retrofit;

public final class UpdateChecker {

    public UpdateChecker ( Activity activity, Map<String, String> params,
                           Function2<? super ResponseModel, ? super Boolean, Unit> callback) {
        this.activity = activity;
        this.params = params;

        // If no client or service is available, call stays null, no request is sent, and the
        // callback is never invoked.
        Retrofit retrofit = ApiClient.Companion.getClient();
        ApiService service = retrofit == null ? null : retrofit.create(ApiService.class);
        // A missing "udid" entry is sent as the text "null", because String.valueOf turns null
        // into that string.
        Call<ResponseModel> call = service == null ? null : service.checkUpdate(String.valueOf(this.params.get("udid")));

        // Held in a Ref so that the callbacks below can reach the dialog after the constructor
        // returns.
        final Ref.ObjectRef<LoadingDialog> ref = new Ref.ObjectRef<LoadingDialog>();
        ref.element = new LoadingDialog(this.activity);

        if (call != null) {
            call.enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                    if(response == null) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        throw null;
                    }

                    ref.element.dismiss();

                    if(response.isSuccessful()) {
                        ResponseModel data = response.body();
                        // The match is case-sensitive: status "1" gives false, while "01", a null
                        // body or a null status all give true.
                        if( StringsKt.equals( data != null ? data.getStatus() : null, "1", false)) {
                            callback.invoke(data, false);
                        } else {
                            callback.invoke(data, true);
                        }
                    } else {
                        // The toast shows the HTTP reason text, and the callback receives no body.
                        String msg = response.message();
                        Intrinsics.checkNotNullExpressionValue(msg,"response.message()");

                        AppUtils.showToast( UpdateChecker.this.activity, msg, Toast.LENGTH_SHORT);
                        callback.invoke(null,true);
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    if(call == null) {
                        Intrinsics.checkNotNullParameter(call, "responseCall");
                        throw null;
                    }

                    if(t == null) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        throw null;
                    }

                    t.printStackTrace();
                    ref.element.dismiss();
                    callback.invoke(null,true);
                }
            });
        }
    }

    public Activity activity;
    public Map<String,String> params;
}
