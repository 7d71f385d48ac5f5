package sg.elrazo.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.homemodule.R;
import sg.elrazo.homemodule.viewmodel.ChangePwdViewModel;

/**
 * Data binding for activity_change_pwd. The generated subclass ActivityChangePwdBindingImpl implements
 * setViewModel.
 */
public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText confirmNewPwd;

  @NonNull
  public final EditText inputNewPwd;

  @NonNull
  public final EditText inputOldPwd;

  @NonNull
  public final CommonToolBarBinding toolbarId;

  @Bindable
  protected ChangePwdViewModel mViewModel;

  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button confirmBtn, @NonNull EditText confirmNewPwd, @NonNull EditText inputNewPwd,
      @NonNull EditText inputOldPwd, @NonNull CommonToolBarBinding toolbarId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
    this.confirmNewPwd = confirmNewPwd;
    this.inputNewPwd = inputNewPwd;
    this.inputOldPwd = inputOldPwd;
    this.toolbarId = toolbarId;
  }

  public abstract void setViewModel(@Nullable ChangePwdViewModel viewModel);

  @Nullable
  public ChangePwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  public static ActivityChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}
