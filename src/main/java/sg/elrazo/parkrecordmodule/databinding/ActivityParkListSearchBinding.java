/*
 * Base binding for the activity_park_list_search layout: it holds the cancel TextView, the
 * RecyclerView, the SmartRefreshLayout and the ClearEditText search box, plus the current
 * ParkingSearchViewModel. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_park_list_search.
 * When no component is given, DataBindingUtil.getDefaultComponent() is used. Callers create the
 * binding through one of these factories and then hand it a model, which the subclass binds to the
 * search box text.
 */
package sg.elrazo.parkrecordmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import sg.elrazo.commonmodule.widget.ClearEditText;
import sg.elrazo.parkrecordmodule.R;
import sg.elrazo.parkrecordmodule.viewmodel.ParkingSearchViewModel;

/**
 * Data binding for activity_park_list_search. The generated subclass ActivityParkListSearchBindingImpl implements
 * setViewModel.
 */
public abstract class ActivityParkListSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ClearEditText searchInput;

  @Bindable
  protected ParkingSearchViewModel mViewModel;

  /**
   * _localFieldCount reserves observable slots in ViewDataBinding; the subclass passes 1, for the
   * carPlateNo LiveData.
   */
  protected ActivityParkListSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView cancel, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refresh, @NonNull ClearEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(@Nullable ParkingSearchViewModel viewModel);

  @Nullable
  public ParkingSearchViewModel getViewModel() {
    // Returns null until setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static ActivityParkListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not use the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParkListSearchBinding>inflateInternal(inflater, R.layout.activity_park_list_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false mean the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityParkListSearchBinding>inflateInternal(inflater, R.layout.activity_park_list_search, null, false, component);
  }

  public static ActivityParkListSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkListSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree that was inflated from activity_park_list_search and casts the
    // result to this class.
    return (ActivityParkListSearchBinding)bind(component, view, R.layout.activity_park_list_search);
  }
}
