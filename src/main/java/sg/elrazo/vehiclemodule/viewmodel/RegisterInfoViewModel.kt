/*
 * Handles registering a vehicle: it looks up a plate, collects compressed photos, uploads them,
 * loads unit and gate-device choices, and sends an open-door request. addPhotos builds
 * myPhotoList. upFiles starts a chain where each successful upload starts the next one until
 * pictureArr reaches pictureAmount, and then openDoor runs. openDoor reads shared state set
 * elsewhere: vehicle, vehicleTypeModel, unitId, vehicleId and pictureArr. It also needs entryList
 * loaded by getEntryList_2 and a non-null vehicleTypeModel, because it dereferences both with !!.
 * Network failures go to netFailure instead of updating the LiveData.
 */
package sg.elrazo.vehiclemodule.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import sg.elrazo.commonmodule.BaseApplication
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.datastores.DataStores
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.vehiclemodule.R
import sg.elrazo.vehiclemodule.model.AddVehicleSearchModel
import sg.elrazo.vehiclemodule.model.OpenDoorBtnModel
import sg.elrazo.vehiclemodule.model.UnitModel
import sg.elrazo.vehiclemodule.model.UploadFileModel
import sg.elrazo.vehiclemodule.model.VehicleTypeModel

class RegisterInfoViewModel : CommonViewModel() {

    var searchResponse: AddVehicleSearchModel? = null
    var isRegister = MutableLiveData<Boolean>()
    /**
     * Posts true to isRegister only when the lookup succeeds and returns data, which is parsed
     * into searchResponse. A failed response posts false. An exception posts nothing.
     */
    fun search(carPlateNo: String) {
        viewModelScope.launch {
            try {
                loadingState.value = true
                val map = hashMapOf("carPlateNo" to carPlateNo)

                val response = RetrofitUtils.addVehicleSearch(map)
                if (netSuccess(response)) {
                    // A successful reply with null data counts as not registered. searchResponse
                    // keeps whatever an earlier search stored.
                    if (response.data == null) {
                        isRegister.postValue(false)
                        return@launch
                    }
                    searchResponse =
                        Gson().fromJson(response.data, AddVehicleSearchModel::class.java)
                    isRegister.postValue(true)
                } else
                    isRegister.postValue(false)
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }

    /**
     * Serves as the upload target count, and as a guard in addPhotos and delPhotos, which ignore
     * the current list while it is 0.
     */
    var pictureAmount = 0 //添加图片数量 默认0
    var myPhotoList = MutableLiveData<List<File>>()//选择的图片数组
    /**
     * Holds the server file names in upload order. Its size is also the index of the next photo to
     * upload.
     */
    var pictureArr: MutableList<String> = mutableListOf()//上传图片成功的存放数组

    /**
     * index is the index into myPhotoList. deviceIdNum is later used as the position in entryList,
     * not as a device id.
     */
    fun upFiles(index: Int, deviceIdNum: Int, phone: String, driverName: String) {
        viewModelScope.launch {
            // Returns without uploading if no photo list is set. The index must be inside the
            // list.
            val file = myPhotoList.value?.get(index) ?: return@launch
            upFile(file, deviceIdNum, phone, driverName)
        }
    }

    /**
     * Sends the file as a multipart part named "file" with type image/jpeg.
     */
    private suspend fun upFile(file: File, deviceId: Int, phoneNo: String, driverName: String) {
        try {
            loadingState.postValue(true)
            val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            val fileBody =
                MultipartBody.Part.createFormData("file", file.name, requestBody)

            val response = RetrofitUtils.upFile(fileBody)
            if (netSuccess(response)) {
                val res =
                    Gson().fromJson(response.data as JsonElement, UploadFileModel::class.java)
                pictureArr.add(res.fileName)

                // Example with pictureAmount 3: after the first success the size is 1, so photo 1
                // uploads next. After the third success the size equals 3 and openDoor runs. A
                // response that is not successful stops the chain without opening the door.
                if (pictureArr.size < pictureAmount)
                    upFiles(pictureArr.size, deviceId, phoneNo, driverName)
                if (pictureArr.size == pictureAmount)
                    openDoor(
                        deviceId,
                        phoneNo, driverName
                    )
            }
        } catch (e: Exception) {
            netFailure(e)
        }
    }


    /**
     * Takes the last segment of the URI path as a file name and looks for that name in the app's
     * external Pictures directory. It compresses that file into a new timestamped JPEG there and
     * appends the result. For example, "/a/b/img.jpg" reads Pictures/img.jpg and writes
     * compress_<millis>.jpg.
     */
    fun addPhotos(uri: Uri) {
        viewModelScope.launch {
            loadingState.postValue(true)
            val temp = mutableListOf<File>()
            // When pictureAmount is 0, earlier photos are dropped and the new list holds only this
            // one.
            if (pictureAmount > 0)
                temp.addAll(myPhotoList.value!!)
            val path = uri.path ?: return@launch
            val index = path.lastIndexOf('/')
            // A path with no '/' gives no file name, so nothing is added.
            if (index == -1) return@launch

            val newFileName = path.substring(index + 1)
            val destFile = File(
                BaseApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                newFileName
            )
            val compressFileName = "compress_%s.jpg".format(System.currentTimeMillis())
            val compressedFile =
                File(
                    BaseApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    compressFileName
                )

            val compressedImageFile =
                Compressor.compress(BaseApplication.appContext, destFile) {
                    // Limits the output to 1920x1080 and JPEG quality 80, written to
                    // compressedFile rather than Compressor's default location.
                    resolution(1920, 1080)
                    quality(80)
                    format(Bitmap.CompressFormat.JPEG)
                    destination(compressedFile)
                }
            loadingState.postValue(false)
            temp.add(compressedImageFile)
            // Assigning a fresh list, rather than mutating the old one, is what notifies
            // observers.
            myPhotoList.value = temp
        }
    }

    /**
     * Copies the list, removes the item at position, which must be in range, and republishes. It
     * does nothing while pictureAmount is 0.
     */
    fun delPhotos(position: Int) {
        if (pictureAmount > 0) {
            val temp = mutableListOf<File>()
            temp.addAll(myPhotoList.value!!)
            temp.removeAt(position)
            myPhotoList.value = temp
        }
    }

    val unitList = MutableLiveData<List<UnitModel>>()
    val blockList = mutableListOf<String>()
    val floorList = mutableListOf<String>()//第一个
    val mUnitList = mutableListOf<String>()//第一个
    /**
     * Keeps only blocks whose first floor has units. blockList gets every kept block name.
     * floorList and mUnitList get the first kept block's floors and that block's first-floor
     * units, as the initial picker contents.
     */
    fun getUnitList_2() {
        viewModelScope.launch {
            try {
                loadingState.value = true
                blockList.clear()
                floorList.clear()
                mUnitList.clear()
                val map = HashMap<String, Any>()
                // The server list is filtered by vehicle type only when the selected type has
                // eventType 1. Otherwise the map is sent empty.
                if (vehicleTypeModel != null && vehicleTypeModel!!.eventType == 1) {
                    map["vehicleTypeId"] = vehicleTypeModel!!.vehicleTypeId
                }
                val response = RetrofitUtils.getUnitList(map)
                if (netSuccess(response)) {
                    val models = mutableListOf<UnitModel>()

                    response.data?.forEach {
                        val model = Gson().fromJson(it, UnitModel::class.java)
                        if (!model.floors.isNullOrEmpty() && !model.floors!![0].units.isNullOrEmpty()
                        ) {
                            models.add(model)
                            blockList.add(model.name)
                        }
                    }
                    if (models.isNotEmpty()) {
                        models[0].floors?.forEach {
                            floorList.add(it.name)
                        }
                        models[0].floors?.get(0)?.units?.forEach {
                            mUnitList.add(it.name)
                        }
                    }

                    unitList.value = models
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }

    var unitId = -1

    /**
     * The three indices walk unitList to a block, then a floor, then a unit. If any level is
     * missing, the !! throws.
     */
    fun setUnitId(blockIndex: Int, floorIndex: Int, unitIndex: Int) {
        unitId =
            unitList.value?.get(blockIndex)?.floors?.get(floorIndex)?.units?.get(unitIndex)?.unitId!!
    }

    val entryList =
        MutableLiveData<List<OpenDoorBtnModel>>()//只展示通过模式为0的设备
    /**
     * Shows only devices with vehicleAccess 0. When deviceId is set, it narrows them to that one
     * device. With deviceId 5, the list keeps just the access-0 entries whose deviceId is 5.
     */
    fun getEntryList_2() {
        viewModelScope.launch {
            try {
                loadingState.value = true

                val response = RetrofitUtils.deviceList()
                if (netSuccess(response)) {
                    val models = mutableListOf<OpenDoorBtnModel>()
                    response.data?.forEach {
                        val model = Gson().fromJson(it, OpenDoorBtnModel::class.java)

                        if (model.vehicleAccess == 0) {
                            //指定了设备时，只显示该设备的按钮
                            if (deviceId != -1) {
                                if (model.deviceId == deviceId)
                                    models.add(model)
                            } else {
                                //其他情况全部显示
                                models.add(model)
                            }
                        }

                    }
                    entryList.value = models
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }

    /**
     * Resets the count, so the next addPhotos starts a new list instead of appending.
     */
    fun clearPhotos() {
        pictureAmount = 0
        myPhotoList.value = mutableListOf()
    }

    var vehicleId = -1
    /**
     * -1 means no device is fixed, so getEntryList_2 lists every access-0 device.
     */
    var deviceId = -1//设备id
    var openDoorSuccess = MutableLiveData<Boolean>()


    /**
     * 选择设备后的开门按钮
     * @param deviceIdNum 设备在 entryList 中的位置
     * @param phone 手机号码
     */
    fun openDoor(deviceIdNum: Int, phone: String, driverName: String) {
        viewModelScope.launch {
            // A phone number is optional, but a non-empty one must be exactly 9 characters before
            // spaces are stripped. So "1234 5678" passes and is sent as "12345678".
            if (phone.isNotEmpty() && phone.length != 9) {
                toastTips.postValue(
                    BaseApplication.appContext.resources.getString(R.string.phone_valid_tips)
                )
                return@launch
            }
            loadingState.value = true
            try {
                val map = HashMap<String, Any?>()
                // deviceIdNum is a position in entryList, and the device id sent comes from that
                // entry.
                map["deviceId"] = entryList.value!![deviceIdNum].deviceId
                map["status"] = 1
                map["carPlateNo"] = vehicle//车牌
                // Optional fields are sent only when set. Here -1 or an empty string means the
                // field is omitted.
                if (unitId != -1)
                    map["unitId"] = unitId
                if (phone.isNotEmpty())
                    map["phoneNo"] = phone.replace(" ", "")
                map["vehicleTypeId"] = vehicleTypeModel!!.vehicleTypeId
                map["createBy"] = DataStores.getEmail()
                map["updateBy"] = DataStores.getEmail()
                if (driverName.isNotEmpty())
                    map["driverName"] = driverName
                if (pictureArr.isNotEmpty())
                    // Uploaded names are sent as one comma-joined string, for example
                    // "a.jpg,b.jpg".
                    map["picture"] = pictureArr.joinToString(",")
                if (vehicleId != -1)
                    map["vehicleId"] = vehicleId

                val response = RetrofitUtils.openDoor(map)
                if (netSuccess(response)) {
                    toastSuccessTips.value =
                        BaseApplication.appContext.resources.getString(R.string.open_door_save_success_tips)
                    openDoorSuccess.value = true
                }

            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }

    /**
     * Must be set before openDoor runs, since its vehicleTypeId is read with !!. It also decides
     * the filter in getUnitList_2.
     */
    var vehicleTypeModel: VehicleTypeModel? = null//当前选择的类型
    /**
     * The plate number sent as carPlateNo by openDoor.
     */
    var vehicle = ""


}
