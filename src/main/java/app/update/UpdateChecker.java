package app.update;

import android.app.Activity;

import com.calnonia.simoji.model.ResponseModel;

import java.util.Map;

import app.common.AppUtils;
import app.guard.LoadingDialog;

import m.j_2;
import m.o.b.p_2;
import m.o.c.g;
import m.o.c.l_2;
import m.s.e;

import network.ApiClient;
import network.ApiService;

import p.d;
import p.e0;
import p.f;
import p.f0;

/**
 * The request starts inside the constructor, and results arrive only through the callback.
 */
public final class UpdateChecker {

    public UpdateChecker ( Activity activity, Map<String, String> params,
                           p_2<? super ResponseModel, ? super Boolean, j_2> callback) {
        this.activity = activity;
        this.params = params;

        f0 retrofit = ApiClient.Companion.getClient();
        ApiService service = retrofit == null ? null : retrofit.a(ApiService.class);
        // If "udid" is missing, String.valueOf sends the text "null".
        d<ResponseModel> call = service == null ? null : service.checkUpdate(String.valueOf(this.params.get("udid")));

        // Held in a holder object so the anonymous callback can reach the dialog.
        final l_2<LoadingDialog> ref = new l_2<LoadingDialog>();
        ref.b = new LoadingDialog(this.activity);

        // With no client or service, nothing is requested and the callback never runs.
        if (call != null) {
            call.J(new f<ResponseModel>() {
                @Override
                public void a(d<ResponseModel> call, e0<ResponseModel> response) {
                    // A null response throws before the dialog is dismissed.
                    if(response == null) {
                        g.e("response");
                        throw null;
                    }

                    // Dismissed before the callback on every completed path.
                    ref.b.dismiss();

                    if(response.b()) {
                        ResponseModel data = response.b;
                        // Status "1" passes false. Any other status, a null status or null data
                        // passes true.
                        if( e.e( data != null ? data.getStatus() : null, "1", false, 2)) {
                            callback.b(data, false);
                        } else {
                            callback.b(data, true);
                        }
                    } else {
                        // On an unsuccessful HTTP result the message is shown as a toast, and the
                        // callback gets null and true.
                        String msg = response.a.d;
                        g.b(msg,"response.message()");

                        AppUtils.showToast( UpdateChecker.this.activity, msg,0);
                        callback.b(null,true);
                    }
                }

                @Override
                public void b(d<ResponseModel> call, Throwable t) {
                    if(call == null) {
                        g.e("responseCall");
                        throw null;
                    }

                    if(t == null) {
                        g.e("t");
                        throw null;
                    }

                    // A network failure also gives the callback null and true.
                    t.printStackTrace();
                    ref.b.dismiss();
                    callback.b(null,true);
                }
            });
        }
    }

    public Activity activity;
    public Map<String,String> params;
}
