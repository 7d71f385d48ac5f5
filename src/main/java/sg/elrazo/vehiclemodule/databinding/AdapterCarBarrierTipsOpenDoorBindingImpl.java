/*
 * Binds one ReasonDatas model to a row layout holding a checkbox and a text view. The model's
 * checked state drives the checkbox and its reason string drives the text. setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them under the object's lock, and pushes the model values into
 * the views. Only the model variable is tracked.
 */
package sg.elrazo.vehiclemodule.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.elrazo.vehiclemodule.BR;

public class AdapterCarBarrierTipsOpenDoorBindingImpl extends AdapterCarBarrierTipsOpenDoorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterCarBarrierTipsOpenDoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three views from the root: index 0 is the root
        // ConstraintLayout, 1 the checkbox and 2 the text view, which the private constructor
        // casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterCarBarrierTipsOpenDoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable local fields, so onFieldChange returning false never skips
        // a needed update.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            );
        this.checkboxCarBarrierOpenDoor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipsCarBarrier.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation, so the first executeBindings after
                // construction fills the views even if setModel is never called.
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
        // Only BR.model is accepted; any other id changes nothing and returns false. A value of
        // another type fails the cast.
        if (BR.model == variableId) {
            setModel((sg.elrazo.vehiclemodule.model.ReasonDatas) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable sg.elrazo.vehiclemodule.model.ReasonDatas Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a setModel arriving during
        // binding sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsChecked = false;
        sg.elrazo.vehiclemodule.model.ReasonDatas model = mModel;
        java.lang.String modelReason = null;

        // Mask 0x3 covers the model bit and the full-invalidation bit: after construction the
        // flags are 0x2, and 0x2 & 0x3 is non-zero, so binding proceeds.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults remain, so the checkbox is unchecked and the text
                // is set to null.
                if (model != null) {
                    // read model.isChecked
                    modelIsChecked = model.isChecked();
                    // read model.reason
                    modelReason = model.getReason();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxCarBarrierOpenDoor, modelIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsCarBarrier, modelReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
    flag mapping end*/
}
