/*
 * Collects a vehicle's registration details (unit, phone, driver name and up to three photos) and
 * sends them through RegisterInfoViewModel to open one of up to two entries. initView reads the
 * vehicle and its type model from the launching intent. ctrlStyle uses the type's per-field modes
 * to hide, show or require each input. LiveData observers then redraw the entry buttons, unit
 * picker and photo strip whenever the view model publishes data. Each input change ends in
 * submitChange, which gates the open buttons; the screen finishes with RESULT_OK after a door
 * opens, or with code 1001 when isRegister fires.
 */
package sg.elrazo.vehiclemodule.ui.act

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.NumberPicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sankuai.waimai.router.core.Debugger
import java.io.File
import java.io.Serializable
import android.content.Intent
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.commonmodule.utils.DialogUtils
import sg.elrazo.commonmodule.utils.DimensionUtil
import sg.elrazo.commonmodule.utils.SpaceItemDecoration
import sg.elrazo.vehiclemodule.R
import sg.elrazo.vehiclemodule.databinding.ActivityRegisterInfoBinding
import sg.elrazo.vehiclemodule.databinding.DialogUnitChooseListBinding
import sg.elrazo.vehiclemodule.model.VehicleTypeModel
import sg.elrazo.vehiclemodule.ui.adapter.PhotosAdapter
import sg.elrazo.vehiclemodule.ui.widget.ConfirmInputCarDialog
import sg.elrazo.vehiclemodule.viewmodel.RegisterInfoViewModel

class RegisterInfoAct : CommonAct() {
    private val viewModel: RegisterInfoViewModel by viewModels()
    lateinit var mBind: ActivityRegisterInfoBinding
    /**
     * Replaced with a new adapter on every myPhotoList emission, so the delete listener is
     * reattached each time.
     */
    private var pictureAdapter: PhotosAdapter? = null
    /**
     * Set in openCamera just before the capture is launched, and read by the capture callback, so
     * it must not change while a capture is pending. The saved state keeps it when the screen is
     * recreated meanwhile.
     */
    private lateinit var photoUri: Uri
    /**
     * Kept in a field so the phone watcher can detach and reattach itself around its own setText
     * call.
     */
    private lateinit var watcher: TextWatcher
    /**
     * start, count and before copy the last onTextChanged arguments for the phone field, because
     * afterTextChanged only receives the final text.
     */
    private var start = 0
    private var count = 0
    private var before = 0

    override fun mViewModel(): RegisterInfoViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityRegisterInfoBinding.inflate(layoutInflater)
        setBinding(mBind)
        // Restores the pending capture target so the TakePicture callback can still add the photo
        // if the activity was recreated while the camera was open.
        savedInstanceState?.getParcelable<Uri>("photoUri")?.let { photoUri = it }

        viewModel.vehicle = intent.getStringExtra("vehicle").toString()
        viewModel.vehicleTypeModel =
            intent.getSerializableExtra("models") as VehicleTypeModel
        // Both ids fall back to -1 when the launching intent omits them.
        viewModel.deviceId = intent.getIntExtra("deviceId", -1)
        viewModel.vehicleId = intent.getIntExtra("vehicleId", -1)
        // ctrlStyle runs after the binding and vehicleTypeModel are set, since it reads both, and
        // before init, which wires the watchers that call submitChange.
        ctrlStyle()
        viewModel.getEntryList_2()

        init()
        initMyObserver()
    }

    private fun init() {
        mBind.vehicleText.text = viewModel.vehicle
        mBind.pictureAddTips.text =
            String.format(resources.getString(R.string.picture_tips), 0)
        mBind.photoRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind.photoRecycler.addItemDecoration(SpaceItemDecoration(24, 0, 0, 0, true, true))


        // iconType values 1 to 6 each pick a drawable; any other value or a null model leaves the
        // icon from the layout.
        when (viewModel.vehicleTypeModel?.iconType) {
            1 -> {
                mBind.imgIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_vehicle_visitor
                    )
                )
            }
            2 -> {
                mBind.imgIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_vehicle_taxi
                    )
                )
            }
            3 -> {
                mBind.imgIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_vehicle_delivery
                    )
                )
            }
            4 -> {
                mBind.imgIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_vehicle_contractor
                    )
                )
            }
            5 -> {
                mBind.imgIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_vehicle_motorcycle
                    )
                )
            }
            6 -> {
                mBind.imgIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_vehicle_alxey
                    )
                )
            }
        }

        mBind.toolbarId.title.text =
            resources.getString(R.string.register_visitor_info)
        mBind.toolbarId.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The dialog opens prefilled with the current vehicle; on OK the new value replaces it in
        // the view model and the label, and a new search is started.
        mBind.vehicleEdit.setOnClickListener {
            ConfirmInputCarDialog(this, viewModel.vehicle).let {
                it.show()
                it.onOKListener = { vehicle ->
                    viewModel.vehicle = vehicle
                    mBind.vehicleText.text = vehicle
                    viewModel.search(vehicle)
                }
            }
        }

        // Capture is offered only while fewer than three photos exist; pictureAmount is kept in
        // step by the myPhotoList observer.
        mBind.startPhotos.setOnClickListener {
            if (viewModel.pictureAmount < 3) {
                checkPermissionCamera()
            }
        }

        // Only requests the unit data; the picker sheet opens later from the unitList observer.
        mBind.unitLayout.setOnClickListener {
            viewModel.getUnitList_2()
        }

        // The phone field gets the space-inserting watcher, while the driver field below only
        // re-evaluates submitChange.
        watcher = watch()
        mBind.phones.addTextChangedListener(watcher)

        mBind.driver.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                submitChange()
            }
        })

        // With photos attached, pictureArr is reset and the upload path runs; otherwise the door
        // opens directly. openBtn1 passes entry index 0 and openBtn2 passes 1.
        mBind.openBtn1.setOnClickListener {
            if (viewModel.pictureAmount > 0) {
                viewModel.pictureArr = ArrayList()
                viewModel.upFiles(
                    0,
                    0,
                    mBind.phones.text.toString(),
                    mBind.driver.text.toString()
                )
            } else {
                viewModel.openDoor(
                    0,
                    mBind.phones.text.toString(),
                    mBind.driver.text.toString()
                )
            }
        }

        mBind.openBtn2.setOnClickListener {
            if (viewModel.pictureAmount > 0) {
                viewModel.pictureArr = ArrayList()
                viewModel.upFiles(
                    0,
                    1,
                    mBind.phones.text.toString(),
                    mBind.driver.text.toString()
                )
            } else {
                viewModel.openDoor(
                    1,
                    mBind.phones.text.toString(),
                    mBind.driver.text.toString()
                )
            }
        }
    }

    private fun initMyObserver() {
        // One entry shows only the first button; two entries show both with their names. An empty
        // list or more than two leaves the layout as it was.
        viewModel.entryList.observe(this) {
            if (!it.isNullOrEmpty()) {
                if (it.size == 1) {
                    mBind.openBtnLayout.visibility = View.VISIBLE
                    mBind.openBtn1.visibility = View.VISIBLE
                    mBind.openTitle1.visibility = View.VISIBLE
                    mBind.openTitle1.text = it[0].name
                    mBind.openBtn2.visibility = View.GONE
                    mBind.openTitle2.visibility = View.GONE
                } else if (it.size == 2) {
                    mBind.openBtnLayout.visibility = View.VISIBLE
                    mBind.openBtn1.visibility = View.VISIBLE
                    mBind.openTitle1.visibility = View.VISIBLE
                    mBind.openBtn2.visibility = View.VISIBLE
                    mBind.openTitle2.visibility = View.VISIBLE
                    mBind.openTitle1.text = it[0].name
                    mBind.openTitle2.text = it[1].name
                }
            }
        }

        // The sheet opens only when blockList has entries, so an emission with no blocks shows
        // nothing.
        viewModel.unitList.observe(this) {
            if (!viewModel.blockList.isNullOrEmpty()) {
                bottomDialogUnit()
            }
        }

        // The recycler is hidden when the list is empty, and the add button disappears once three
        // photos exist.
        viewModel.myPhotoList.observe(this) { photos ->
            if (photos.isNullOrEmpty()) {
                mBind.photoRecycler.visibility = View.GONE
            } else {
                mBind.photoRecycler.visibility = View.VISIBLE
            }

            pictureAdapter = PhotosAdapter(photos, this)
            mBind.photoRecycler.adapter = pictureAdapter
            // pictureAmount mirrors the list size and feeds both the capture limit and the
            // required-photo check in isSubmitCtrl.
            viewModel.pictureAmount = photos.size

            if (viewModel.pictureAmount >= 3) {
                mBind.startPhotos.visibility = View.GONE
            } else {
                mBind.startPhotos.visibility = View.VISIBLE
            }

            mBind.pictureAddTips.text = String.format(
                resources.getString(R.string.picture_tips),
                photos.size
            )
            pictureAdapter?.onDelListener = {
                viewModel.delPhotos(it)
            }
            submitChange()
        }

        // A successful open returns RESULT_OK with an empty intent and closes the screen.
        viewModel.openDoorSuccess.observe(this) { success ->
            if (success) {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }

        // Returns the vehicle and the search result under the same "models" key this screen reads
        // on launch, with result code 1001.
        viewModel.isRegister.observe(this) {
            if (it) {
                val intent = Intent()
                intent.putExtra("vehicle", viewModel.vehicle)
                intent.putExtra(
                    "models",
                    viewModel.searchResponse as Serializable
                )
                setResult(1001, intent)
                finish()
            }
        }
    }

    private fun bottomDialogUnit() {
        val dialogBind =
            DialogUnitChooseListBinding.inflate(layoutInflater)
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialog)
        bottomSheetDialog.setContentView(dialogBind.root)

        // Block, floor and unit pickers each start at index 0 and show the view model's current
        // lists as their labels.
        dialogBind.pickerBlcokDialog.apply {
            wrapSelectorWheel = false
            // Blocks focus on the picker's internal text field, so it scrolls without bringing up
            // the keyboard.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // NumberPicker.setTextColor and setTextSize exist only from Android Q (API 29), so
            // older devices keep the default styling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setTextColor(ContextCompat.getColor(this@RegisterInfoAct, R.color.black))
                textSize = DimensionUtil.sp2Px(28f).toFloat()
            }
            displayedValues = viewModel.blockList.toTypedArray()
            minValue = 0
            maxValue = viewModel.blockList.size - 1
            value = 0
        }

        dialogBind.pickerFloorDialog.apply {
            wrapSelectorWheel = false
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setTextColor(ContextCompat.getColor(this@RegisterInfoAct, R.color.black))
                textSize = DimensionUtil.sp2Px(28f).toFloat()
            }
            displayedValues = viewModel.floorList.toTypedArray()
            minValue = 0
            maxValue = viewModel.floorList.size - 1
            value = 0
        }

        dialogBind.pickerUnitDialog.apply {
            wrapSelectorWheel = false
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setTextColor(ContextCompat.getColor(this@RegisterInfoAct, R.color.black))
                textSize = DimensionUtil.sp2Px(28f).toFloat()
            }
            displayedValues = viewModel.mUnitList.toTypedArray()
            minValue = 0
            maxValue = viewModel.mUnitList.size - 1
            value = 0
        }

        // Choosing a block rebuilds floorList from that block's floors and mUnitList from its
        // first floor, then resets both lower pickers to index 0.
        dialogBind.pickerBlcokDialog.setOnValueChangedListener { picker, oldVal, newVal ->
            viewModel.floorList.clear()
            viewModel.mUnitList.clear()
            viewModel.unitList.value?.forEachIndexed { index, items ->
                if (index == newVal) {
                    items.floors?.forEach {
                        viewModel.floorList.add(it.name)
                    }
                    items.floors?.get(0)?.units?.forEach {
                        viewModel.mUnitList.add(it.name)
                    }
                }
            }

            dialogBind.pickerFloorDialog.let {
                // displayedValues is cleared before the range changes, so the picker never pairs
                // the new range with the old, possibly shorter label array.
                it.displayedValues = null
                it.maxValue = viewModel.floorList.size - 1
                it.displayedValues = viewModel.floorList.toTypedArray()
                it.minValue = 0
                it.value = 0
            }

            dialogBind.pickerUnitDialog.let {
                it.displayedValues = null
                it.maxValue = viewModel.mUnitList.size - 1
                it.displayedValues = viewModel.mUnitList.toTypedArray()
                it.minValue = 0
                it.value = 0
            }
        }

        // Choosing a floor rebuilds only the unit list, looked up through the current block and
        // floor picker values, and resets the unit picker to 0.
        dialogBind.pickerFloorDialog.setOnValueChangedListener { picker, oldVal, newVal ->
            viewModel.mUnitList.clear()
            viewModel.unitList.value?.get(dialogBind.pickerBlcokDialog.value)
                ?.floors?.get(dialogBind.pickerFloorDialog.value)?.units?.forEach {
                    viewModel.mUnitList.add(it.name)
                }

            dialogBind.pickerUnitDialog.let {
                it.displayedValues = null
                it.maxValue = viewModel.mUnitList.size - 1
                it.displayedValues = viewModel.mUnitList.toTypedArray()
                it.minValue = 0
                it.value = 0
            }
        }

        dialogBind.cancelDialog.setOnClickListener { bottomSheetDialog.dismiss() }
        // setUnitId receives the three picker indices; the label is then built from the lists at
        // those same indices, and submitChange re-checks the unit requirement.
        dialogBind.okDialog.setOnClickListener {
            viewModel.setUnitId(
                dialogBind.pickerBlcokDialog.value,
                dialogBind.pickerFloorDialog.value,
                dialogBind.pickerUnitDialog.value
            )

            mBind.unit.text = String.format(
                resources.getString(R.string.unit_text),
                viewModel.blockList[dialogBind.pickerBlcokDialog.value],
                viewModel.floorList[dialogBind.pickerFloorDialog.value],
                viewModel.mUnitList[dialogBind.pickerUnitDialog.value]
            )
            Debugger.i("单元id:%s", viewModel.unitId)
            submitChange()

            bottomSheetDialog.dismiss()
        }
        DialogUtils.setWhiteNavigationBar(bottomSheetDialog)
        bottomSheetDialog.show()
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. TakePicture reports true only when the image was written to
     * photoUri.
     */
    private val sLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            viewModel.addPhotos(photoUri)
        }
    }

    /**
     * A denied CAMERA permission does nothing; a granted one goes straight to capture.
     */
    private val sLauncherPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                openCamera()
            }
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check is needed because reading an unset lateinit throws, and no
        // capture may have happened yet.
        if (this::photoUri.isInitialized) outState.putParcelable("photoUri", photoUri)
    }

    private fun checkPermissionCamera() {
        sLauncherPermission.launch(Manifest.permission.CAMERA)
    }

    private fun openCamera() {
        photoUri = getDestinationUri()
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                this,
                packageName + ".fileprovider",
                File(photoUri.path!!)
            )
        } else {
            getDestinationUri()
        }
        sLauncher.launch(photoUri)
    }

    /**
     * Writes into the app-specific external Pictures directory; the millisecond timestamp gives
     * each capture its own file name.
     */
    private fun getDestinationUri(): Uri {
        return Uri.fromFile(
            File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                String.format("fr_crop_%s.jpg", System.currentTimeMillis())
            )
        )
    }

    /**
     * 是单元/住户电话/住户姓名/住户照片
     * 是否必填
     */
    fun ctrlStyle() {
        // Each of the four fields has a mode: 0 hides and clears it, 1 shows it as optional, and 2
        // shows the X marker, which isSubmitCtrl treats as required. Any other value leaves the
        // layout untouched.
        viewModel.vehicleTypeModel?.let {
            when (it.unitNoWriteType) {
                0 -> {
                    mBind.unit.text = ""
                    viewModel.unitId = -1
                    mBind.unitLayout.visibility = View.GONE //不可填时，隐藏
                    mBind.unitTitle.visibility = View.GONE
                    mBind.unitTitleX.visibility = View.GONE
                }
                1 -> {
                    mBind.unitLayout.visibility = View.VISIBLE
                    mBind.unitTitle.visibility = View.VISIBLE
                    mBind.unitTitleX.visibility = View.GONE
                }
                2 -> {
                    mBind.unitLayout.visibility = View.VISIBLE
                    mBind.unitTitle.visibility = View.VISIBLE
                    mBind.unitTitleX.visibility = View.VISIBLE
                }
            }

            when (it.phoneNoWriteType) {
                0 -> {
                    mBind.phones.setText("")
                    mBind.phoneLayout.visibility = View.GONE
                    mBind.phoneTitle.visibility = View.GONE
                    mBind.phoneTitleX.visibility = View.GONE
                }
                1 -> {
                    mBind.phoneLayout.visibility = View.VISIBLE
                    mBind.phoneTitle.visibility = View.VISIBLE
                    mBind.phoneTitleX.visibility = View.GONE
                }
                2 -> {
                    mBind.phoneLayout.visibility = View.VISIBLE
                    mBind.phoneTitle.visibility = View.VISIBLE
                    mBind.phoneTitleX.visibility = View.VISIBLE
                }
            }

            when (it.driverNameWriteType) {
                0 -> {
                    mBind.driver.setText("")
                    mBind.driverLayout.visibility = View.GONE
                    mBind.driverTitle.visibility = View.GONE
                    mBind.driverTitleX.visibility = View.GONE
                }
                1 -> {
                    mBind.driverLayout.visibility = View.VISIBLE
                    mBind.driverTitle.visibility = View.VISIBLE
                    mBind.driverTitleX.visibility = View.GONE
                }
                2 -> {
                    mBind.driverLayout.visibility = View.VISIBLE
                    mBind.driverTitle.visibility = View.VISIBLE
                    mBind.driverTitleX.visibility = View.VISIBLE
                }
            }

            // Mode 0 also clears the view model's photos, so stale photos cannot be uploaded for a
            // type that takes none.
            when (it.pictureWriteType) {
                0 -> {
                    viewModel.clearPhotos()
                    mBind.photoLayout.visibility = View.GONE
                    mBind.photoTitle.visibility = View.GONE
                    mBind.photoTitleX.visibility = View.GONE
                    mBind.pictureAddTips.visibility = View.GONE
                }
                1 -> {
                    mBind.photoLayout.visibility = View.VISIBLE
                    mBind.photoTitle.visibility = View.VISIBLE
                    mBind.photoTitleX.visibility = View.GONE
                    mBind.pictureAddTips.visibility = View.VISIBLE
                }
                2 -> {
                    mBind.photoLayout.visibility = View.VISIBLE
                    mBind.photoTitle.visibility = View.VISIBLE
                    mBind.photoTitleX.visibility = View.VISIBLE
                    mBind.pictureAddTips.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both open buttons always share one enabled state.
     */
    private fun submitChange() {
        if (isSubmitCtrl()) {
            mBind.openBtn1.isEnabled = true
            mBind.openBtn2.isEnabled = true
        } else {
            mBind.openBtn1.isEnabled = false
            mBind.openBtn2.isEnabled = false
        }
    }

    /**
     * Only mode-2 fields are checked, and a null type model passes. The phone length counts the
     * inserted spaces: 7 digits format to "1234 567" (8 chars) and fail, while 8 digits reach at
     * least 9 chars and pass.
     */
    private fun isSubmitCtrl(): Boolean {
        var isEnable = true
        if (viewModel.vehicleTypeModel?.unitNoWriteType == 2) {
            isEnable = !mBind.unit.text.isNullOrEmpty() //不为空才可以提交
        }
        if (viewModel.vehicleTypeModel?.phoneNoWriteType == 2 && mBind.phones.length() < 9) {
            isEnable = false
        }
        if (viewModel.vehicleTypeModel?.driverNameWriteType == 2 && mBind.driver.text.isNullOrEmpty()) {
            isEnable = false
        }
        if (viewModel.vehicleTypeModel?.pictureWriteType == 2 && viewModel.pictureAmount == 0) {
            isEnable = false
        }
        return isEnable
    }

    private fun watch(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@RegisterInfoAct.start = start
                this@RegisterInfoAct.count = count
                this@RegisterInfoAct.before = before
            }

            override fun afterTextChanged(s: Editable) {
                if (!s.isNullOrEmpty()) {
                    // isAdd means the edit ended before the end of the text, i.e. a change in the
                    // middle. Typing at index 2 of "1234 5678" gives start 2, count 1 and length
                    // 10, so 3 < 10 is true; typing at the end gives length equal to start +
                    // count, so it is false.
                    val isAdd = start + count < s.length
                    // An end edit still counts when the new length is a multiple of 5, the point
                    // where a space belongs.
                    val isDel =
                        !isAdd && isSpace(s.length) //当前长度刚好落在空格位

                    // Every space is stripped, then one is added after each group of four digits.
                    // Eight digits come out as "1234 5678 ", length 10, because i = 7 with one
                    // space already added gives 10.
                    if (isAdd || isDel || count > 1) {
                        //如果是增加或删除需要设置空格，复制或粘贴也需要设置空格(长度大于1，输入是count=1)
                        val text = s.toString().replace(" ", "")
                        val textBuilder = StringBuilder()
                        var spaceCount = 0
                        for (i in 0..text.length - 1) {
                            textBuilder.append(text.substring(i, i + 1))
                            // i + 2 + spaceCount is the length the text reaches with the next
                            // character, counting the spaces already added. Example: i = 3,
                            // spaceCount = 0 gives 5, so a space follows the 4th digit.
                            if (isSpace(i + 2 + spaceCount)) {
                                textBuilder.append(" ")
                                spaceCount++
                            }
                        }

                        // The watcher is detached so this setText does not re-enter
                        // afterTextChanged and reformat endlessly.
                        mBind.phones.removeTextChangedListener(watcher)
                        mBind.phones.setText(textBuilder.toString())
                        // Middle edits restore the cursor relative to the edit. For a deletion at
                        // index 2 of "1234 5678" (start 2, before 1, count 0), the text becomes
                        // "1245 678", and isSpace(2) is false, so the cursor goes to 2. Typing
                        // there (start 2, before 0, count 1) gives isSpace(3) false and a cursor
                        // at 3. End edits and pastes fall through to the default, capped at 9,
                        // which keeps the cursor before a trailing space.
                        if (isAdd && this@RegisterInfoAct.count <= 1) {
                            if (isAdd) {
                                if (this@RegisterInfoAct.count == 0) {
                                    if (isSpace(start - before + 1)) {
                                        //先判断是不是在空格位置
                                        mBind.phones.setSelection(
                                            if (start - before > 0) start - before else 0
                                        )
                                    } else {
                                        //这个位置不是空格位置
                                        mBind.phones.setSelection(
                                            if (start - before + 1 > textBuilder.length || start - before + 1 < 0) textBuilder.length else start - before + 1
                                        )
                                    }
                                } else {
                                    //复制时，当前刚好是要输入空格
                                    if (isSpace(start - before + this@RegisterInfoAct.count)) {
                                        //复制后一位是空格，光标右移一位
                                        mBind.phones.setSelection(
                                            if (start + this@RegisterInfoAct.count - before + 1 < textBuilder.length)
                                                start + this@RegisterInfoAct.count - before + 1 else textBuilder.length
                                        )
                                    } else {
                                        //普通的复制
                                        mBind.phones.setSelection(start + this@RegisterInfoAct.count - before)
                                    }
                                }
                            }
                        } else {
                            //默认情况光标设在末尾，最多第9位
                            mBind.phones.setSelection(if (textBuilder.length > 9) 9 else textBuilder.length)
                        }
                        // Reattached only after the text and cursor are final, so later typing is
                        // formatted again.
                        mBind.phones.addTextChangedListener(watcher)
                    }
                }
                // Runs on every change, including text left unformatted, so the phone requirement
                // is always re-evaluated.
                submitChange()
            }
        }
    }

    /**
     * A length that is a multiple of 5 is where a separator falls, one after every four digits: 5,
     * 10, 15 and so on.
     */
    private fun isSpace(length: Int): Boolean {
        return length % 5 == 0
    }
}
