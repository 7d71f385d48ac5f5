/*
 * Lets the user pick a reason, either from a list supplied by CarReasonViewModel or as typed text,
 * and then calls addRemarks or openDoor on the view model with it. The device id and record model
 * from the launching intent are handed to the view model before any data is requested. LiveData
 * observers then build the reason list, set up the open buttons from exitList, and finish with
 * RESULT_OK once submitSuccess turns true. One shared rule keeps list choices and typed text
 * mutually exclusive and enables the action buttons only when a reason exists. A layout listener
 * hides the bottom controls while the soft keyboard is open.
 */
package sg.elrazo.vehiclemodule.ui.act

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.runBlocking
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.commonmodule.datastores.DataStores
import sg.elrazo.commonmodule.utils.SpaceItemDecoration
import sg.elrazo.vehiclemodule.R
import sg.elrazo.vehiclemodule.databinding.ActivityCarReasonChooseBinding
import sg.elrazo.vehiclemodule.model.RecordInfoModel
import sg.elrazo.vehiclemodule.ui.adapter.ReasonAdapter
import sg.elrazo.vehiclemodule.viewmodel.CarReasonViewModel

class CarReasonAct : CommonAct() {

    override fun mViewModel() = viewModel
    private val viewModel by viewModels<CarReasonViewModel>()
    private var adapter : ReasonAdapter? = null

    lateinit var mBind: ActivityCarReasonChooseBinding

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityCarReasonChooseBinding.inflate(layoutInflater)
        setBinding(mBind)

        // A missing extra gives -1. Both values are set before init() starts the view model's
        // loads.
        viewModel.deviceId = intent.getIntExtra("deviceId",-1)
        viewModel.infoModel = intent.getSerializableExtra("models") as RecordInfoModel

        // Observers are registered after the loads start, but LiveData hands its latest value to a
        // new active observer, so early results are still shown.
        init()
        layoutShowOrHide()
        initMyObserver()

    }

    private fun init() {

        // The card is only ever made visible here. When the flag is false it keeps whatever
        // visibility the layout declares.
        runBlocking {
            val isIU = DataStores.getIsIU()
            if (isIU){
                mBind.bottomCard.visibility = View.VISIBLE
            }
        }

        viewModel.isIU_2()
        viewModel.reasonList()

        mBind.recyclerCarExit.layoutManager = LinearLayoutManager(this)
        mBind.recyclerCarExit.addItemDecoration(SpaceItemDecoration(0,10,0,0,true,true))

        mBind.toolbarCarExit.title.text = resources.getString(R.string.reason)
        mBind.toolbarCarExit.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Tapping a field that already has text re-applies the custom choice, even if a list item
        // was picked after typing.
        mBind.tipsInputCarBarrier.setOnClickListener {
            if (mBind.tipsInputCarBarrier.text?.length!! > 0){
                viewModel.noChooseList()
                mBind.checkboxCarBarrierInputOpenDoor.isChecked = true
                submitChangeType()
            }
        }
        mBind.tipsInputCarBarrier.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any typed text clears the list choices and ticks the custom-input checkbox, so free
            // text and list reasons are never selected together. Emptied text rechecks the buttons.
            override fun afterTextChanged(s: Editable?) {
                if (mBind.tipsInputCarBarrier.text?.length!! > 0){
                    viewModel.noChooseList()
                    mBind.checkboxCarBarrierInputOpenDoor.isChecked = true
                    submitChangeType()
                } else submitChangeType()
            }
        })

        mBind.addBnt.setOnClickListener {
            // Typed text wins only when the checkbox is ticked and the field is non-empty.
            // Otherwise every checked list reason is sent in its own call, so two checked items
            // give two addRemarks calls.
            if (mBind.checkboxCarBarrierInputOpenDoor.isChecked && mBind.tipsInputCarBarrier.length() > 0){
                viewModel.addRemarks(mBind.tipsInputCarBarrier.text.toString())
            }else{
                viewModel.reasonList.value?.forEach {
                    if (it.isChecked){
                        viewModel.addRemarks(it.reason!!)
                    }
                }
            }
        }
        mBind.openBtn1.setOnClickListener {
            if (mBind.checkboxCarBarrierInputOpenDoor.isChecked && mBind.tipsInputCarBarrier.length() > 0){
                // Index 0 matches exitList[0], whose name is shown in openTitle1.
                viewModel.openDoor(0,mBind.tipsInputCarBarrier.text.toString())
            }else{
                viewModel.reasonList.value?.forEach {
                    if (it.isChecked){
                        viewModel.openDoor(0,it.reason!!)
                    }
                }
            }
        }
        mBind.openBtn2.setOnClickListener {
            if (mBind.checkboxCarBarrierInputOpenDoor.isChecked && mBind.tipsInputCarBarrier.length() > 0){
                // Index 1 matches exitList[1], shown in openTitle2, which is only visible when the
                // list has two entries.
                viewModel.openDoor(1,mBind.tipsInputCarBarrier.text.toString())
            }else{
                viewModel.reasonList.value?.forEach {
                    if (it.isChecked){
                        viewModel.openDoor(1,it.reason!!)
                    }
                }
            }
        }
    }

    private fun initMyObserver() {
        // The first emission creates the adapter and attaches the click handler. Later emissions
        // only redraw the existing adapter.
        viewModel.reasonList.observe(this){
            if (adapter != null){
                adapter?.notifyDataSetChanged()
            }else{
                adapter = ReasonAdapter(it,this)
                mBind.recyclerCarExit.adapter = adapter
                adapterListener()
            }
        }

        // With one entry, only button 1 is shown. With two entries, both are shown. With three or
        // more, nothing changes. A null or empty list keeps the layout but hides both buttons and
        // shows the no-barrier tip.
        viewModel.exitList.observe(this){
            if (!it.isNullOrEmpty()){
                if (it.size == 1){
                    mBind.openBtnLayout.visibility = View.VISIBLE
                    mBind.openBtn1.visibility = View.VISIBLE
                    mBind.openTitle1.visibility = View.VISIBLE
                    mBind.openTitle1.text = it[0].name
                    mBind.openBtn2.visibility = View.GONE
                    mBind.openTitle2.visibility = View.GONE
                }else if (it.size == 2){
                    mBind.openBtnLayout.visibility = View.VISIBLE
                    mBind.openBtn1.visibility = View.VISIBLE
                    mBind.openTitle1.visibility = View.VISIBLE
                    mBind.openBtn2.visibility = View.VISIBLE
                    mBind.openTitle2.visibility = View.VISIBLE
                    mBind.openTitle1.text = it[0].name
                    mBind.openTitle2.text = it[1].name
                }
            }else{
                mBind.openBtnLayout.visibility = View.VISIBLE
                mBind.openBtn1.visibility = View.GONE
                mBind.openTitle1.visibility = View.GONE
                mBind.openBtn2.visibility = View.GONE
                mBind.openTitle2.visibility = View.GONE
                mBind.tipsNoCarBarrierBottom.visibility = View.VISIBLE
            }
        }

        viewModel.submitSuccess.observe(this){
            // A false value is ignored, so the screen stays open.
            if (it){
                setResult(RESULT_OK,Intent())
                finish()
            }
        }
    }

    private fun adapterListener() {
        // Picking a list item unticks the custom checkbox and recomputes which buttons are
        // enabled, which keeps the two sources exclusive.
        adapter?.onItemListener = {
            viewModel.clickList(it)
            mBind.checkboxCarBarrierInputOpenDoor.isChecked = false
            submitChangeType()
        }
    }

    /**
     * The buttons are enabled if any list item is checked, or if the checkbox is ticked and the
     * field has text. For example, with no items checked and the box ticked on an empty field, all
     * three buttons stay disabled.
     */
    private fun submitChangeType() {
        var isCheck = false
        viewModel.reasonList.value?.forEach {
            if (it.isChecked) isCheck = true
        }
        if (mBind.checkboxCarBarrierInputOpenDoor.isChecked && mBind.tipsInputCarBarrier.length() > 0){
            isCheck = true
        }
        mBind.addBnt.isEnabled = isCheck
        mBind.openBtn1.isEnabled = isCheck
        mBind.openBtn2.isEnabled = isCheck
    }

    private fun layoutShowOrHide(){
        // This height lives in the listener's closure and survives between layout passes. The
        // first pass only records it as the baseline.
        var rootViewVisibleHeight = 0
        mBind.rootLogin.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            mBind.rootLogin.getWindowVisibleDisplayFrame(r)
            val visibleHeight: Int = r.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            // 根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            // 根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                rootViewVisibleHeight = visibleHeight
                mBind.openBtnLayout.visibility = View.GONE
                mBind.bottomCard.visibility = View.GONE
                return@addOnGlobalLayoutListener
            }
            // 根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                rootViewVisibleHeight = visibleHeight
                // When the keyboard closes, a true flag restores only bottomCard and leaves
                // openBtnLayout hidden. A false flag restores only openBtnLayout.
                runBlocking {
                    val isIU = DataStores.getIsIU()
                    if (isIU){
                        mBind.bottomCard.visibility = View.VISIBLE
                    }else{
                        mBind.openBtnLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
