/*
 * Keeps the account and pwd EditTexts in two-way sync with the account and pwd MutableLiveData of
 * LoginViewModel. The long mDirtyFlags records what changed: 0x1 is the account LiveData, 0x2 the
 * pwd LiveData, 0x4 the view model itself and 0x8 the one-time text-watcher setup. setViewModel,
 * invalidateAll and the LiveData change callbacks set bits and ask for a rebind. executeBindings
 * later takes and clears the mask, re-reads the model, re-registers the LiveData observers and
 * pushes text into the views. Typing flows back the other way through the two
 * InverseBindingListeners, which write the current text into the matching LiveData.
 */
package sg.elrazo.loginmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import sg.elrazo.loginmodule.BR;
import sg.elrazo.loginmodule.R;
import sg.elrazo.loginmodule.viewmodel.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with an id but no binding expression are listed here: forgot_pwd fills slot 3
        // and login_btn slot 4 of the bindings array, while the root and both EditTexts take slots
        // 0 to 2.
        sViewsWithIds.put(R.id.forgot_pwd, 3);
        sViewsWithIds.put(R.id.login_btn, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Two-way android:text: the text typed into account is written into viewModel.account.
    private InverseBindingListener accountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when account's text changes; if there is no view model, or its account LiveData is
        // null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.account.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(account);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.account
            MutableLiveData<java.lang.String> viewModelAccount = null;

            if ((viewModel) != (null)) {
                // read viewModel.account
                viewModelAccount = viewModel.getAccount();
                if ((viewModelAccount) != (null)) {
                    // MutableLiveData.setValue must run on the main thread; the observed LiveData
                    // then reports through onFieldChange case 0, which marks 0x1 and leads to a
                    // rebind of account.
                    viewModelAccount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Two-way android:text: the text typed into pwd is written into viewModel.pwd.
    private InverseBindingListener pwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd.getValue()
            //         is viewModel.pwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(pwd);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.pwd
            MutableLiveData<java.lang.String> viewModelPwd = null;

            if ((viewModel) != (null)) {
                // read viewModel.pwd
                viewModelPwd = viewModel.getPwd();
                if ((viewModelPwd) != (null)) {
                    viewModelPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 account, 2 pwd, 3 forgotPwd and 4 loginBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one per watched LiveData: id 0 for account and id 1 for pwd,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (EditText) bindings[2]
            );
        this.account.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pwd.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because it lies inside both field
                // masks 0xd and 0xe, so one invalidation re-reads both values and reattaches both
                // watchers.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel (2) is accepted; BR.model or any other id returns false and the value
        // is ignored, while a non-LoginViewModel value for id 2 fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so the next executeBindings re-reads account and
            // pwd from the new model and moves both LiveData observers to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; any id other than 0 or 1
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPwd((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; any other fieldId returns false, so no
        // rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwd(MutableLiveData<java.lang.String> ViewModelPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a change that lands while this method
        // runs sets fresh bits and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGetValue = null;
        MutableLiveData<java.lang.String> viewModelPwd = null;
        java.lang.String viewModelPwdGetValue = null;
        LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the account LiveData changed, the view model was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // Points observed slot 0 at the current account LiveData, or at null when
                    // there is no model, so later account changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
            }

            // 0xe is 0x2 | 0x4 | 0x8, the same test for pwd.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwd
                        viewModelPwd = viewModel.getPwd();
                    }
                    updateLiveDataRegistration(1, viewModelPwd);


                    if (viewModelPwd != null) {
                        // read viewModel.pwd.getValue()
                        viewModelPwdGetValue = viewModelPwd.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.account, viewModelAccountGetValue);
        }
        // Example: only the pwd LiveData changed, so dirtyFlags is 0x2. Then 0x2 & 0xd is 0 and
        // account is left alone, while 0x2 & 0xe is 0x2 and pwd gets the new value, which may be
        // null.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.pwd, viewModelPwdGetValue);
        }
        // Bit 0x8 is set only by invalidateAll and by the all-ones starting value, so the watchers
        // are attached on full rebinds rather than on every text change.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.account, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pwdandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.pwd
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
