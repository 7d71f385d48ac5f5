/*
 * Wraps IApi in suspend functions for the rest of the app and decides which of two lazily built
 * Retrofit implementations serves each request. Both share one Gson instance and the base URL from
 * Api.headHttp. Every call goes through the 30-second client except homePendingList, which uses
 * the 4-second one.
 */
package sg.elrazo.commonmodule.net

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求适配器
 */
object RetrofitUtils {

    /**
     * Shared by both converters; for example, openDoor(mapOf("id" to null)) sends {"id":null}
     * rather than {}.
     */
    private val gson = Gson().newBuilder()
        .setLenient() // json宽松 忽略一些语法错误
        .serializeNulls() // 序列化时如果字段为空,该字段会进行序列化
        .create()

    /**
     * Built on first use; SYNCHRONIZED makes concurrent first calls from different threads create
     * only one implementation.
     */
    private val instance: IApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder().baseUrl(Api.headHttp)
            .client(OkHttpUtils.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build().create(IApi::class.java)
    }

    /**
     * Same as instance but built on the 4-second client.
     */
    private val instanceSecond: IApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder().baseUrl(Api.headHttp)
            .client(OkHttpUtils.okHttpClientSecond)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build().create(IApi::class.java)
    }


    /**
     * Each wrapper passes its call straight through. Timeouts, and the HttpException Retrofit
     * raises for non-2xx replies, reach the caller as exceptions it must catch.
     */
    suspend fun login(maps: Map<String, String>): BaseResponse<JsonObject> {
        return instance.login(maps)
    }

    suspend fun logout(): BaseResponse<JsonObject> {
        return instance.logout()
    }

    suspend fun resetPwd(maps: Map<String, String>): BaseResponse<JsonObject> {
        return instance.resetPwd(maps)
    }

    suspend fun homeHistoryList(maps: Map<String, Any>): BaseResponse<JsonArray> {
        return instance.homeHistoryList(maps)
    }

    /**
     * Uses the short-timeout client, so a server that stalls for more than 4 seconds makes this
     * call throw instead of waiting 30.
     */
    suspend fun homePendingList(maps: Map<String,Any>): BaseResponse<JsonArray> {
      return instanceSecond.homePendingList(maps)
    }

    suspend fun parkRecordList(maps: Map<String,Any>): BaseResponse<JsonArray> {
      return instance.parkRecordList(maps)
    }

    suspend fun deviceList(): BaseResponse<JsonArray> {
        return instance.deviceList()
    }

    suspend fun addVehicleSearch(maps: Map<String, Any>): BaseResponse<JsonObject> {
        return instance.addVehicleSearch(maps)
    }

    suspend fun reasonList(condoId:Int): BaseResponse<JsonArray> {
        return instance.reasonList(condoId)
    }

    suspend fun vehicleTypeList(): BaseResponse<JsonArray> {
        return instance.vehicleTypeList()
    }

    suspend fun getUnitList(maps: Map<String, Any>): BaseResponse<JsonArray> {
        return instance.getUnitList(maps)
    }

    suspend fun upFile(file: MultipartBody.Part): BaseResponse<JsonObject> {
        return instance.upFile(file)
    }

    suspend fun openDoor(maps: Map<String, Any?>): BaseResponse<JsonObject> {
        return instance.openDoor(maps)
    }

    suspend fun parkInfo(maps: Map<String,Int>): BaseResponse<JsonObject> {
        return instance.parkInfo(maps)
    }

    suspend fun addRemarks(maps: Map<String,Any>): BaseResponse<JsonObject> {
      return instance.addRemarks(maps)
    }

    suspend fun scanCode(maps: Map<String, Any>): BaseResponse<JsonObject> {
        return instance.scanCode(maps)
    }
}
