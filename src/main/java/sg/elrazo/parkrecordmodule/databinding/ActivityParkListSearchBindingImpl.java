/*
 * Keeps the searchInput ClearEditText in two-way sync with the carPlateNo MutableLiveData of
 * ParkingSearchViewModel. mDirtyFlags uses three bits: 0x1 means the carPlateNo LiveData changed,
 * 0x2 the view model was replaced, and 0x4 marks the one-time text-watcher setup. setViewModel,
 * invalidateAll and the LiveData callback set bits and request a rebind. executeBindings takes and
 * clears the mask, re-registers the observer and sets the text. On a full rebind it also attaches
 * the watcher whose listener writes typed text back into carPlateNo.
 */
package sg.elrazo.parkrecordmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import sg.elrazo.commonmodule.widget.ClearEditText;
import sg.elrazo.parkrecordmodule.BR;
import sg.elrazo.parkrecordmodule.R;
import sg.elrazo.parkrecordmodule.viewmodel.ParkingSearchViewModel;

public class ActivityParkListSearchBindingImpl extends ActivityParkListSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists views with ids but no expressions: cancel goes to slot 2, refresh to 3 and
        // recyclerview to 4, while slot 0 is the root and slot 1 is searchInput.
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Two-way android:text: the text typed into searchInput is written into viewModel.carPlateNo.
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        // If the view model or its carPlateNo LiveData is null, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.carPlateNo.getValue()
            //         is viewModel.carPlateNo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel
            ParkingSearchViewModel viewModel = mViewModel;
            // viewModel.carPlateNo
            MutableLiveData<java.lang.String> viewModelCarPlateNo = null;

            if ((viewModel) != (null)) {
                // read viewModel.carPlateNo
                viewModelCarPlateNo = viewModel.getCarPlateNo();
                if ((viewModelCarPlateNo) != (null)) {
                    // setValue must run on the main thread; the observed LiveData then marks 0x1,
                    // and the text is written back on the next rebind.
                    viewModelCarPlateNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityParkListSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityParkListSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: id 0 is the carPlateNo LiveData, the only case in onFieldChange. The
        // argument order puts slot 2 in cancel, 4 in recyclerview, 3 in refresh and 1 in
        // searchInput.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (ClearEditText) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the 0x7 masks in executeBindings include it.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is handled; other ids return false and the value is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((ParkingSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ParkingSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so the next pass reads carPlateNo from the new model and
            // moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarPlateNo((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCarPlateNo(MutableLiveData<java.lang.String> ViewModelCarPlateNo, int fieldId) {
        // Only BR._all changes count; they set 0x1 and return true, so a rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear under the lock, so bits set during this pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.String> viewModelCarPlateNo = null;
        java.lang.String viewModelCarPlateNoGetValue = null;
        ParkingSearchViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Same 0x7 mask as the outer test, so any of the three bits re-reads carPlateNo; e.g.
            // dirtyFlags 0x2 gives 0x2 & 0x7 = 0x2.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carPlateNo
                        viewModelCarPlateNo = viewModel.getCarPlateNo();
                    }
                    // Moves observed slot 0 to the current carPlateNo LiveData, or to null when
                    // there is no model.
                    updateLiveDataRegistration(0, viewModelCarPlateNo);


                    if (viewModelCarPlateNo != null) {
                        // read viewModel.carPlateNo.getValue()
                        viewModelCarPlateNoGetValue = viewModelCarPlateNo.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.searchInput, viewModelCarPlateNoGetValue);
        }
        // Bit 0x4 comes only from invalidateAll or the all-ones starting value, so the watcher is
        // attached on full rebinds, not on every change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.carPlateNo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
