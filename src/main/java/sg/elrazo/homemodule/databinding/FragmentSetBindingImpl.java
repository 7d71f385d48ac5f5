/*
 * Concrete binding for the settings screen: it fills three TextViews from HomeViewModel's
 * condoNameFirst, condoName and email LiveData<String> values and keeps them current. mDirtyFlags
 * records what changed, with one bit for each LiveData, one for the view model and one for a full
 * refresh. setViewModel, invalidateAll and the LiveData callbacks routed through onFieldChange
 * only set bits and request a rebind. executeBindings then takes and clears the bits, re-reads and
 * re-registers only the LiveData whose bits are set, and updates only the matching TextViews.
 * LiveData changes reach onFieldChange only while a LifecycleOwner is set on the binding.
 */
package sg.elrazo.homemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import sg.elrazo.homemodule.BR;
import sg.elrazo.homemodule.R;
import sg.elrazo.homemodule.viewmodel.HomeViewModel;

public class FragmentSetBindingImpl extends FragmentSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions take slots 4 to 8. They come after the root (slot
        // 0) and the three bound TextViews (slots 1 to 3), for nine slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parking, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.change_pwd, 6);
        sViewsWithIds.put(R.id.version, 7);
        sViewsWithIds.put(R.id.logout, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public FragmentSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observer slots: slot 0 for condoNameFirst, 1 for condoName
        // and 2 for email. The id-only views are passed in the superclass's parameter order
        // (barrier, changePwd, logout, parking, version), so their slot indexes are not ascending.
        super(bindingComponent, root, 3
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding so that the binding can be found again from the
        // view.
        setRootTag(root);
        // The fragment inflates with its activity as context: the header follows the view model's LiveData.
        if (root.getContext() instanceof LifecycleOwner) setLifecycleOwner((LifecycleOwner) root.getContext());
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is part of all three masks below (0x19, 0x1a
                // and 0x1c), so every LiveData is read and registered again.
                mDirtyFlags = 0x10L;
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also part of every mask. A new view model therefore causes all three
            // LiveData values to be fetched from it again, and their observer slots move to the
            // new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so these case
        // numbers must match the slots used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCondoNameFirst((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCondoName((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCondoNameFirst(MutableLiveData<java.lang.String> ViewModelCondoNameFirst, int fieldId) {
        // Only a whole-value change (BR._all) counts. Returning true asks the framework for a
        // rebind, and returning false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCondoName(MutableLiveData<java.lang.String> ViewModelCondoName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, when email posts a new value, the flags become 0x4. In
                    // executeBindings, 0x4 & 0x19 and 0x4 & 0x1a are both zero, so only the email
                    // TextView is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.String> viewModelCondoNameFirst = null;
        java.lang.String viewModelCondoNameFirstGetValue = null;
        MutableLiveData<java.lang.String> viewModelCondoName = null;
        java.lang.String viewModelCondoNameGetValue = null;
        MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGetValue = null;
        HomeViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits, so the whole read phase is skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the condoNameFirst bit (0x1) with the view model bit (0x8) and the
            // full-refresh bit (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.condoNameFirst
                        viewModelCondoNameFirst = viewModel.getCondoNameFirst();
                    }
                    // This runs even when the view model or its LiveData is null. Registering null
                    // drops any observer in slot 0, so the LiveData of a previous view model stops
                    // driving this text.
                    updateLiveDataRegistration(0, viewModelCondoNameFirst);


                    if (viewModelCondoNameFirst != null) {
                        // read viewModel.condoNameFirst.getValue()
                        viewModelCondoNameFirstGetValue = viewModelCondoNameFirst.getValue();
                    }
            }

            // 0x1a is the condoName bit 0x2 plus 0x8 and 0x10; slot 1 is re-registered the same
            // way as slot 0.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.condoName
                        viewModelCondoName = viewModel.getCondoName();
                    }
                    updateLiveDataRegistration(1, viewModelCondoName);


                    if (viewModelCondoName != null) {
                        // read viewModel.condoName.getValue()
                        viewModelCondoNameGetValue = viewModelCondoName.getValue();
                    }
            }

            // 0x1c is the email bit 0x4 plus 0x8 and 0x10; this covers slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(2, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, viewModelCondoNameFirstGetValue);
        }
        // Each write uses the same mask as its read above. A TextView is therefore never set to
        // the null placeholder of a value that was not read in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, viewModelCondoNameGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, viewModelEmailGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.condoNameFirst
        flag 1 (0x2L): viewModel.condoName
        flag 2 (0x4L): viewModel.email
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
