package network

import com.calnonia.simoji.model.ResponseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    /** The sticker categories for this device. */
    @FormUrlEncoded
    @POST("sticker_list")
    fun checkUpdate(@Field("udid") udid: String): Call<ResponseModel>

    /** Whether this app version must be updated. */
    @POST("version_check")
    fun checkVersion(@Body params: Map<String, String>): Call<ResponseModel>
}
