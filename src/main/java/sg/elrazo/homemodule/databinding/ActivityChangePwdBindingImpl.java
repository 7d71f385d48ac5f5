package sg.elrazo.homemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.homemodule.BR;
import sg.elrazo.homemodule.R;
import sg.elrazo.homemodule.viewmodel.ChangePwdViewModel;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarId, 4);
        sViewsWithIds.put(R.id.confirm_btn, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Two-way android:text: the text typed into inputOldPwd is written into viewModel.oldPwd.
    private InverseBindingListener inputOldPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPwd.getValue()
            //         is viewModel.oldPwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputOldPwd);
            // localize variables for thread safety
            // viewModel
            ChangePwdViewModel viewModel = mViewModel;
            // viewModel.oldPwd
            MutableLiveData<java.lang.String> viewModelOldPwd = null;

            if ((viewModel) != (null)) {
                // read viewModel.oldPwd
                viewModelOldPwd = viewModel.getOldPwd();
                if ((viewModelOldPwd) != (null)) {
                    viewModelOldPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Two-way android:text: the text typed into inputNewPwd is written into viewModel.newPwd.
    private InverseBindingListener inputNewPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPwd.getValue()
            //         is viewModel.newPwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputNewPwd);
            // localize variables for thread safety
            // viewModel
            ChangePwdViewModel viewModel = mViewModel;
            // viewModel.newPwd
            MutableLiveData<java.lang.String> viewModelNewPwd = null;

            if ((viewModel) != (null)) {
                // read viewModel.newPwd
                viewModelNewPwd = viewModel.getNewPwd();
                if ((viewModelNewPwd) != (null)) {
                    viewModelNewPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Two-way android:text: the text typed into confirmNewPwd is written into viewModel.confirmPwd.
    private InverseBindingListener confirmNewPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPwd.getValue()
            //         is viewModel.confirmPwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmNewPwd);
            // localize variables for thread safety
            // viewModel
            ChangePwdViewModel viewModel = mViewModel;
            // viewModel.confirmPwd
            MutableLiveData<java.lang.String> viewModelConfirmPwd = null;

            if ((viewModel) != (null)) {
                // read viewModel.confirmPwd
                viewModelConfirmPwd = viewModel.getConfirmPwd();
                if ((viewModelConfirmPwd) != (null)) {
                    viewModelConfirmPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (Button) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , bindings[4] != null ? CommonToolBarBinding.bind((View) bindings[4]) : null
            );
        this.confirmNewPwd.setTag(null);
        this.inputNewPwd.setTag(null);
        this.inputOldPwd.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((ChangePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldPwd((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPwd((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPwd((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOldPwd(MutableLiveData<java.lang.String> ViewModelOldPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPwd(MutableLiveData<java.lang.String> ViewModelNewPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPwd(MutableLiveData<java.lang.String> ViewModelConfirmPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
        MutableLiveData<java.lang.String> viewModelOldPwd = null;
        java.lang.String viewModelOldPwdGetValue = null;
        MutableLiveData<java.lang.String> viewModelNewPwd = null;
        java.lang.String viewModelNewPwdGetValue = null;
        MutableLiveData<java.lang.String> viewModelConfirmPwd = null;
        java.lang.String viewModelConfirmPwdGetValue = null;
        ChangePwdViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPwd
                        viewModelOldPwd = viewModel.getOldPwd();
                    }
                    updateLiveDataRegistration(0, viewModelOldPwd);


                    if (viewModelOldPwd != null) {
                        // read viewModel.oldPwd.getValue()
                        viewModelOldPwdGetValue = viewModelOldPwd.getValue();
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPwd
                        viewModelNewPwd = viewModel.getNewPwd();
                    }
                    updateLiveDataRegistration(1, viewModelNewPwd);


                    if (viewModelNewPwd != null) {
                        // read viewModel.newPwd.getValue()
                        viewModelNewPwdGetValue = viewModelNewPwd.getValue();
                    }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPwd
                        viewModelConfirmPwd = viewModel.getConfirmPwd();
                    }
                    updateLiveDataRegistration(2, viewModelConfirmPwd);


                    if (viewModelConfirmPwd != null) {
                        // read viewModel.confirmPwd.getValue()
                        viewModelConfirmPwdGetValue = viewModelConfirmPwd.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.inputOldPwd, viewModelOldPwdGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.inputNewPwd, viewModelNewPwdGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.confirmNewPwd, viewModelConfirmPwdGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.inputOldPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputOldPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputNewPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputNewPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmNewPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmNewPwdandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oldPwd
        flag 1 (0x2L): viewModel.newPwd
        flag 2 (0x4L): viewModel.confirmPwd
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
