/*
 * Abstract data-binding access to the adapter_home_history_list layout, exposing three views and a
 * bindable HomeHistoryList model. Each inflate or bind overload without a component argument
 * forwards to the matching deprecated overload, using DataBindingUtil's default component. That
 * overload passes the layout id to ViewDataBinding, which builds the concrete subclass. The caller
 * then supplies the row's data through setModel, and getModel returns the model stored most
 * recently.
 */
package sg.elrazo.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sg.elrazo.homemodule.R;
import sg.elrazo.homemodule.model.HomeHistoryList;

/**
 * Data binding for adapter_home_history_list. The generated subclass AdapterHomeHistoryListBindingImpl implements
 * setModel.
 */
public abstract class AdapterHomeHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView carType;

  @NonNull
  public final ImageView imgPlatform;

  @NonNull
  public final TextView time;

  /**
   * The subclass's setModel writes this field, and each binding pass reads it. It may be null, in
   * which case every bound text is set to null.
   */
  @Bindable
  protected HomeHistoryList mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The concrete
   * subclass passes 0 because the model is a plain object.
   */
  protected AdapterHomeHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView carType, @NonNull ImageView imgPlatform,
      @NonNull TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carType = carType;
    this.imgPlatform = imgPlatform;
    this.time = time;
  }

  public abstract void setModel(@Nullable HomeHistoryList model);

  @Nullable
  public HomeHistoryList getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterHomeHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new root is not added to root, and root only supplies layout
    // parameters.
    return ViewDataBinding.<AdapterHomeHistoryListBinding>inflateInternal(inflater, R.layout.adapter_home_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeHistoryListBinding>inflateInternal(inflater, R.layout.adapter_home_history_list, null, false, component);
  }

  public static AdapterHomeHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class by layout id, so the cast holds only for a
    // view inflated from adapter_home_history_list.
    return (AdapterHomeHistoryListBinding)bind(component, view, R.layout.adapter_home_history_list);
  }
}
