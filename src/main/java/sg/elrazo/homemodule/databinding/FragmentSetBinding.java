/*
 * Abstract data-binding access to the fragment_set layout, exposing five TextViews and a bindable
 * HomeViewModel. The inflate and bind overloads without a component forward to the deprecated
 * ones, using DataBindingUtil's default component. Those pass the fragment_set layout id to
 * ViewDataBinding, which builds the concrete subclass. The view model is supplied afterwards
 * through setViewModel, whose implementation also begins observing the view model's LiveData
 * values.
 */
package sg.elrazo.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sg.elrazo.homemodule.R;
import sg.elrazo.homemodule.viewmodel.HomeViewModel;

/**
 * Data binding for fragment_set. The generated subclass FragmentSetBindingImpl implements
 * setViewModel.
 */
public abstract class FragmentSetBinding extends ViewDataBinding {
  @NonNull
  public final TextView barrier;

  @NonNull
  public final TextView changePwd;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView parking;

  @NonNull
  public final TextView version;

  /**
   * The subclass's setViewModel stores this field, and each binding pass reads it. When it is
   * null, the three bound texts are set to null.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount sizes the observer slots; the concrete subclass passes 3, one slot for each
   * LiveData it watches.
   */
  protected FragmentSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView barrier, @NonNull TextView changePwd, @NonNull TextView logout,
      @NonNull TextView parking, @NonNull TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.changePwd = changePwd;
    this.logout = logout;
    this.parking = parking;
    this.version = version;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, R.layout.fragment_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, R.layout.fragment_set, null, false, component);
  }

  public static FragmentSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding by layout id, so the cast holds only for a view
    // inflated from fragment_set.
    return (FragmentSetBinding)bind(component, view, R.layout.fragment_set);
  }
}
