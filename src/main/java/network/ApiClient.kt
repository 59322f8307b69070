package network

import android.os.Handler
import android.os.Looper
import app.json.converter.JsonConverterFactory
import com.google.gson.Gson
import retrofit2.Retrofit

class ApiClient {
    companion object {
        /** The backend's address: the system property "api.base.url", else the stand-in server on this machine. */
        var baseUrl: String = System.getProperty("api.base.url", "http://127.0.0.1:18080/")

        fun getClient(): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(JsonConverterFactory(Gson()))
            // Callbacks run on the main thread, as Retrofit does on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }
}
