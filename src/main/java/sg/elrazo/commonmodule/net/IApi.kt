/*
 * Declares the server's endpoints as Retrofit suspend functions, each returning a BaseResponse
 * with a Gson JsonObject or JsonArray payload. RetrofitUtils builds the implementations, and
 * NetInterceptor sees every call. Request bodies are plain maps that Gson writes out as one JSON
 * object.
 */
package sg.elrazo.commonmodule.net

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Keeps generics such as Map<String, Any> free of wildcards in the bytecode, which Retrofit needs
 * in order to pick a converter for the body.
 */
@JvmSuppressWildcards
interface IApi {

    @POST("app/login")
    suspend fun login(@Body maps: Map<String, String>): BaseResponse<JsonObject>

    @POST("app/logout")
    suspend fun logout(): BaseResponse<JsonObject>

    @PUT("app/resetPwd")
    suspend fun resetPwd(@Body maps: Map<String, String>): BaseResponse<JsonObject>

    /**
     * A path with a leading slash resolves from the host root and ignores any path in the base
     * URL; a path without one is appended to the base URL.
     */
    @POST("/app/access/accessList")
    suspend fun homeHistoryList(@Body maps: Map<String, Any>): BaseResponse<JsonArray>

    @POST("/app/access/pendingList")
    suspend fun homePendingList(@Body maps:Map<String, Any>): BaseResponse<JsonArray>

    @POST("/app/vehicle/recordsList")
    suspend fun parkRecordList(@Body maps: Map<String, Any>): BaseResponse<JsonArray>

    @POST("/app/device/user")
    suspend fun deviceList(): BaseResponse<JsonArray>

    @POST("app/invitation/search")
    suspend fun addVehicleSearch(@Body maps: Map<String, Any>): BaseResponse<JsonObject>

    /**
     * condoId is put into the URL, so 12 gives web/system/reason/listReason/12.
     */
    @GET("web/system/reason/listReason/{condoId}")
    suspend fun reasonList(@Path("condoId")condoId:Int): BaseResponse<JsonArray>

    @POST("/app/vehicle/typeList")
    suspend fun vehicleTypeList(): BaseResponse<JsonArray>

    @POST("/app/choice/unit")
    suspend fun getUnitList(@Body maps:Map<String, Any>):BaseResponse<JsonArray>

    @Multipart
    @POST("app/common/upload")
    suspend fun upFile(
        @Part file: MultipartBody.Part
    ): BaseResponse<JsonObject>

    /**
     * Values may be null; with serializeNulls in RetrofitUtils they are sent as JSON null rather
     * than left out.
     */
    @POST("app/device/opendoor")
    suspend fun openDoor(@Body maps: Map<String, Any?>):BaseResponse<JsonObject>

    @POST("app/vehicle/details")
    suspend fun parkInfo(@Body maps: Map<String,Int>):BaseResponse<JsonObject>

    @POST("app/device/remarks")
    suspend fun addRemarks(@Body maps: Map<String,Any>):BaseResponse<JsonObject>

    @POST("app/invitation/scanCode")
    suspend fun scanCode(@Body maps: Map<String, Any>):BaseResponse<JsonObject>

}
