/*
 * Generic envelope for every IApi reply; the payload is read from either a data or a rows key.
 */
package sg.elrazo.commonmodule.net

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>( var msg: String? = "", var code: Int = -1,
                                @SerializedName(value = "data", alternate = ["rows"])
                                var data: T? = null)
