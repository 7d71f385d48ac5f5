/*
 * Declares the views of a parking list row that callers can reach, plus the row's bindable
 * ParkingListModel. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with the adapter_parking_list layout. They use DataBindingUtil's default component when
 * none is passed. getModel returns the stored model, which is null before any is set.
 */
package sg.elrazo.parkrecordmodule.databinding;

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

import sg.elrazo.parkrecordmodule.R;
import sg.elrazo.parkrecordmodule.models.ParkingListModel;

/**
 * Data binding for adapter_parking_list. The generated subclass AdapterParkingListBindingImpl implements
 * setModel.
 */
public abstract class AdapterParkingListBinding extends ViewDataBinding {
  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNameOut;

  @NonNull
  public final TextView carType;

  @NonNull
  public final View diverVLine;

  @NonNull
  public final ImageView imgPlatform;

  @NonNull
  public final ImageView imgPlatformOut;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeOut;

  /**
   * Written by setModel; it stays null until a model is set, so getModel may return null.
   */
  @Bindable
  protected ParkingListModel mModel;

  protected AdapterParkingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView carName, @NonNull TextView carNameOut, @NonNull TextView carType,
      @NonNull View diverVLine, @NonNull ImageView imgPlatform, @NonNull ImageView imgPlatformOut,
      @NonNull TextView time, @NonNull TextView timeOut) {
    // _localFieldCount is passed on to ViewDataBinding as the number of observable fields this
    // binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.carName = carName;
    this.carNameOut = carNameOut;
    this.carType = carType;
    this.diverVLine = diverVLine;
    this.imgPlatform = imgPlatform;
    this.imgPlatformOut = imgPlatformOut;
    this.time = time;
    this.timeOut = timeOut;
  }

  /**
   * Stores the model and schedules the row's texts to be refreshed.
   */
  public abstract void setModel(@Nullable ParkingListModel model);

  @Nullable
  public ParkingListModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and honours attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this binding type always inflates the row layout.
    return ViewDataBinding.<AdapterParkingListBinding>inflateInternal(inflater, R.layout.adapter_parking_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterParkingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the row is inflated without layout params
    // from a parent.
    return ViewDataBinding.<AdapterParkingListBinding>inflateInternal(inflater, R.layout.adapter_parking_list, null, false, component);
  }

  public static AdapterParkingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterParkingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the row layout and casts the result to this type.
    return (AdapterParkingListBinding)bind(component, view, R.layout.adapter_parking_list);
  }
}
