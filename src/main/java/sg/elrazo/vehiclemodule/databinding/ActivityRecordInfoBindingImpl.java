/*
 * Supplies the concrete record-detail binding: it maps the inflated activity_record_info tree into
 * a 21-slot array, passes the slots to the parent as typed views, and pushes four strings from the
 * view model's RecordInfoModel into the entry and exit device name, plate number and vehicle type
 * texts. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and, when either bit is
 * set, reads the model and sets the texts. No fields inside the view model are observed, so a
 * changed infoModel shows only after setViewModel or invalidateAll is called again.
 */
package sg.elrazo.vehiclemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.vehiclemodule.BR;
import sg.elrazo.vehiclemodule.R;
import sg.elrazo.vehiclemodule.model.RecordInfoModel;
import sg.elrazo.vehiclemodule.viewmodel.RecordInfoViewModel;

public class ActivityRecordInfoBindingImpl extends ActivityRecordInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to their slots in the array built by mapBindings; slots 0 to 4 are missing
        // here because the root and the four bound text views are found by their binding tags
        // instead, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarId, 5);
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.stay_time, 7);
        sViewsWithIds.put(R.id.stay_time_text, 8);
        sViewsWithIds.put(R.id.status_title, 9);
        sViewsWithIds.put(R.id.status_text, 10);
        sViewsWithIds.put(R.id.diver_parking, 11);
        sViewsWithIds.put(R.id.diver_v_line, 12);
        sViewsWithIds.put(R.id.img_platform, 13);
        sViewsWithIds.put(R.id.time, 14);
        sViewsWithIds.put(R.id.img_platform_out, 15);
        sViewsWithIds.put(R.id.time_out, 16);
        sViewsWithIds.put(R.id.reason_group, 17);
        sViewsWithIds.put(R.id.record_reason_img, 18);
        sViewsWithIds.put(R.id.reason, 19);
        sViewsWithIds.put(R.id.reason_card, 20);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityRecordInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root at 0, the four bound text views at 1 to 4, and the IDs
        // listed above at 5 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityRecordInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order, e.g. carNumber comes from slot 1 and carName from slot 3;
        // the toolbar slot is wrapped in a CommonToolBarBinding only when that view was found.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (CardView) bindings[6]
            , (View) bindings[11]
            , (View) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (TextView) bindings[19]
            , (CardView) bindings[20]
            , (Group) bindings[17]
            , (ImageView) bindings[18]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , bindings[5] != null ? CommonToolBarBinding.bind((View) bindings[5]) : null
            );
        // Clears the binding tags that mapBindings used to locate these views, once the views have
        // been captured.
        this.carName.setTag(null);
        this.carNameOut.setTag(null);
        this.carNumber.setTag(null);
        this.carType.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so a later lookup on this view can find this binding.
        setRootTag(root);
        // Schedules the first pass so the texts are filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 forces a full pass, and dropping a pending 0x1
                // loses nothing because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setViewModel or invalidateAll call until the executeBindings pass that
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised, and its value must be a RecordInfoViewModel or the cast
        // throws; any other ID leaves the binding unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RecordInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecordInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a new view model; observers of the @Bindable property are told
            // before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setViewModel arriving during
        // this pass sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RecordInfoViewModel viewModel = mViewModel;
        RecordInfoModel viewModelInfoModel = null;
        String viewModelInfoModelDeviceNameOut = null;
        String viewModelInfoModelCarPlateNo = null;
        String viewModelInfoModelVehicleTypeName = null;
        String viewModelInfoModelDeviceNameIn = null;

        // 0x3 matches either the new-view-model bit or the invalidate bit; e.g. right after
        // construction the flags are 0x2, so a pass runs, and with no view model yet every string
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.infoModel
                    viewModelInfoModel = viewModel.getInfoModel();
                }
                // A null view model or a null infoModel leaves all four strings null, which clears
                // the texts instead of keeping earlier values.
                if (viewModelInfoModel != null) {
                    // read viewModel.infoModel.deviceNameOut
                    viewModelInfoModelDeviceNameOut = viewModelInfoModel.getDeviceNameOut();
                    // read viewModel.infoModel.deviceNameIn
                    viewModelInfoModelDeviceNameIn = viewModelInfoModel.getDeviceNameIn();
                    // read viewModel.infoModel.vehicleTypeName
                    viewModelInfoModelVehicleTypeName = viewModelInfoModel.getVehicleTypeName();
                    // read viewModel.infoModel.carPlateNo
                    viewModelInfoModelCarPlateNo = viewModelInfoModel.getCarPlateNo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // carName shows the entry device name and carNameOut the exit device name, matching
            // the in and out fields of the model.
            TextViewBindingAdapter.setText(this.carName, viewModelInfoModelDeviceNameIn);
            TextViewBindingAdapter.setText(this.carNameOut, viewModelInfoModelDeviceNameOut);
            TextViewBindingAdapter.setText(this.carNumber, viewModelInfoModelCarPlateNo);
            TextViewBindingAdapter.setText(this.carType, viewModelInfoModelVehicleTypeName);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
