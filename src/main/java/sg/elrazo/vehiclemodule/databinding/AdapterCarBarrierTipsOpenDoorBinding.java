/*
 * Declares the data-binding class for the adapter_car_barrier_tips_open_door layout, which holds a
 * CheckBox, a TextView and a bindable ReasonDatas model, with setModel left to a concrete
 * subclass. Each static inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent(). It then forwards to the deprecated overload that takes a
 * component, which hands the layout ID to ViewDataBinding.
 */
package sg.elrazo.vehiclemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sg.elrazo.vehiclemodule.R;
import sg.elrazo.vehiclemodule.model.ReasonDatas;

public abstract class AdapterCarBarrierTipsOpenDoorBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxCarBarrierOpenDoor;

  @NonNull
  public final TextView tipsCarBarrier;

  @Bindable
  protected ReasonDatas mModel;

  protected AdapterCarBarrierTipsOpenDoorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxCarBarrierOpenDoor, TextView tipsCarBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxCarBarrierOpenDoor = checkboxCarBarrierOpenDoor;
    this.tipsCarBarrier = tipsCarBarrier;
  }

  /**
   * This method is left abstract, so what assigning a model does lives in whichever subclass is
   * instantiated; null is accepted.
   */
  public abstract void setModel(@Nullable ReasonDatas model);

  @Nullable
  public ReasonDatas getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterCarBarrierTipsOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
    // Every factory here uses the same layout ID, so all of them produce views for the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCarBarrierTipsOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCarBarrierTipsOpenDoorBinding>inflateInternal(inflater, R.layout.adapter_car_barrier_tips_open_door, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCarBarrierTipsOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCarBarrierTipsOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
    // With no parent, attach is false and no layout params come from a parent.
    return ViewDataBinding.<AdapterCarBarrierTipsOpenDoorBinding>inflateInternal(inflater, R.layout.adapter_car_barrier_tips_open_door, null, false, component);
  }

  @NonNull
  public static AdapterCarBarrierTipsOpenDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCarBarrierTipsOpenDoorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast to this class.
    return (AdapterCarBarrierTipsOpenDoorBinding)bind(component, view, R.layout.adapter_car_barrier_tips_open_door);
  }
}
