/*
 * Binds the parking-info layout to a ParkingInfoViewModel. The constructor maps the inflated tree
 * into 15 slots, with 0 to 5 for the views this class writes and 6 to 14 for the ids listed in
 * sViewsWithIds. It passes them to the parent's fields and schedules a first bind with
 * invalidateAll. setViewModel, called directly or through setVariable, stores the view model,
 * raises bit 0x1 of mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * flags and copies five strings of the view model's infoModel into text views; mDirtyFlags,
 * guarded by synchronized(this), links the setters to that pass.
 */
package sg.elrazo.parkrecordmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.parkrecordmodule.BR;
import sg.elrazo.parkrecordmodule.R;
import sg.elrazo.parkrecordmodule.models.ParkingInfoModel;
import sg.elrazo.parkrecordmodule.viewmodel.ParkingInfoViewModel;

public class ActivityParkingInfoBindingImpl extends ActivityParkingInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 6 holds the root of the
        // included toolbar, which the constructor wraps with CommonToolBarBinding.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarId, 6);
        sViewsWithIds.put(R.id.stay_time_text, 7);
        sViewsWithIds.put(R.id.status_text, 8);
        sViewsWithIds.put(R.id.img_platform, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.diver_v_line, 11);
        sViewsWithIds.put(R.id.img_platform_out, 12);
        sViewsWithIds.put(R.id.time_out, 13);
        sViewsWithIds.put(R.id.reason_group, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView5;

    public ActivityParkingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: six written views plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityParkingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields registered for change listening; an empty
        // toolbar slot gives a null toolbar binding instead of a failed bind.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , bindings[6] != null ? CommonToolBarBinding.bind((View) bindings[6]) : null
            );
        // Clears each mapped view's tag once its slot is filled, and setRootTag then marks the
        // root.
        this.carName.setTag(null);
        this.carNameOut.setTag(null);
        this.carType.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs bit 0x2, the flag that makes the next pass refresh every
                // text whether or not a view model was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit means executeBindings has work; that pass resets the flags to 0,
            // after which this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves everything unchanged and returns
        // false, and a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ParkingInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ParkingInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is raised under the lock that executeBindings takes, so a bit set during a
            // pass is either read by it or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter running afterwards marks
            // work for a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParkingInfoViewModel viewModel = mViewModel;
        ParkingInfoModel viewModelInfoModel = null;
        java.lang.String viewModelInfoModelCarPlateNo = null;
        java.lang.String viewModelInfoModelVehicleTypeName = null;
        java.lang.String viewModelInfoModelDeviceNameIn = null;
        java.lang.String viewModelInfoModelDeviceNameOut = null;
        java.lang.String viewModelInfoModelRemarks = null;

        // Mask 0x3 covers both bits: after setViewModel on a fresh binding the flags are 0x2 | 0x1
        // = 0x3, so the texts are read; with the flags at 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.infoModel
                    viewModelInfoModel = viewModel.getInfoModel();
                }
                // A null view model or a null infoModel leaves all five strings null, and the text
                // views are then set from null.
                if (viewModelInfoModel != null) {
                    // read viewModelInfoModel.carPlateNo
                    viewModelInfoModelCarPlateNo = viewModelInfoModel.getCarPlateNo();
                    // read viewModelInfoModel.vehicleTypeName
                    viewModelInfoModelVehicleTypeName = viewModelInfoModel.getVehicleTypeName();
                    // read viewModelInfoModel.deviceNameIn
                    viewModelInfoModelDeviceNameIn = viewModelInfoModel.getDeviceNameIn();
                    // read viewModelInfoModel.deviceNameOut
                    viewModelInfoModelDeviceNameOut = viewModelInfoModel.getDeviceNameOut();
                    // read viewModelInfoModel.remarks
                    viewModelInfoModelRemarks = viewModelInfoModel.getRemarks();
                }
        }
        // carName takes the entry device name, carNameOut the exit device name, carType the
        // vehicle type, mboundView1 the plate number and mboundView5 the remarks.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.carName, viewModelInfoModelDeviceNameIn);
            TextViewBindingAdapter.setText(this.carNameOut, viewModelInfoModelDeviceNameOut);
            TextViewBindingAdapter.setText(this.carType, viewModelInfoModelVehicleTypeName);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelInfoModelCarPlateNo);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelInfoModelRemarks);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
