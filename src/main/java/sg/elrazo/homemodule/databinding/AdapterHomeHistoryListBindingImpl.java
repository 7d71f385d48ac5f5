/*
 * Concrete binding for a history row: it maps the inflated views, then copies the model's plate
 * number, vehicle type and device name into three TextViews. Updates are deferred. setModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind, and executeBindings later takes
 * and clears those bits under the same lock before it reads the model. Because the model has no
 * observable fields, the texts change only when setModel or invalidateAll is called again.
 */
package sg.elrazo.homemodule.databinding;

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

import sg.elrazo.homemodule.BR;
import sg.elrazo.homemodule.R;
import sg.elrazo.homemodule.model.HomeHistoryList;

public class AdapterHomeHistoryListBindingImpl extends AdapterHomeHistoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are reached only by id, not by a binding expression, take the slots after the
        // bound views: img_platform takes slot 4 and time takes slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_platform, 4);
        sViewsWithIds.put(R.id.time, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;

    public AdapterHomeHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: slot 0 is the root, slots 1 to 3 are the views with expressions
        // (carType is slot 2), and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterHomeHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        // The tags used to locate bound views are cleared once each view is stored in a field.
        // imgPlatform and time were found by id, so their tags are left alone.
        this.carType.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set, and this call replaces that value with
                // 0x2. Assigning is enough here because 0x2 lies inside the 0x3 mask, so it forces
                // all three texts to be recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.model == variableId) {
            setModel((HomeHistoryList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable HomeHistoryList Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. After construction the flags hold 0x2, so a
            // setModel call before the first pass leaves them at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no field callback can arrive to mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one synchronized block. A setModel that arrives
        // during the pass therefore sets fresh bits and requests another pass instead of being
        // cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeHistoryList model = mModel;
        java.lang.String modelCarPlateNo = null;
        java.lang.String modelVehicleTypeName = null;
        java.lang.String modelDeviceName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all three strings null, so the TextViews receive null text
                // instead of keeping values from an earlier model.
                if (model != null) {
                    // read model.carPlateNo
                    modelCarPlateNo = model.getCarPlateNo();
                    // read model.vehicleTypeName
                    modelVehicleTypeName = model.getVehicleTypeName();
                    // read model.deviceName
                    modelDeviceName = model.getDeviceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.carType, modelVehicleTypeName);
            TextViewBindingAdapter.setText(this.mboundView1, modelCarPlateNo);
            TextViewBindingAdapter.setText(this.mboundView3, modelDeviceName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
