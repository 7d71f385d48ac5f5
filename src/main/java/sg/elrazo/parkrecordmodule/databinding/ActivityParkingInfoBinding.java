/*
 * Base binding for activity_parking_info: it exposes twelve references from the layout, plus the
 * current ParkingInfoViewModel. They are seven TextViews, two ImageViews, a LinearLayout, a plain
 * View, and an included toolbar held as its own CommonToolBarBinding. All inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_parking_info. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used. setViewModel is left abstract, so how a new model
 * triggers rebinding is decided below this class.
 */
package sg.elrazo.parkrecordmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.parkrecordmodule.R;
import sg.elrazo.parkrecordmodule.viewmodel.ParkingInfoViewModel;

/**
 * Data binding for activity_parking_info. The generated subclass ActivityParkingInfoBindingImpl implements
 * setViewModel.
 */
public abstract class ActivityParkingInfoBinding extends ViewDataBinding {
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
  public final LinearLayout reasonGroup;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView stayTimeText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeOut;

  /**
   * A nested binding for an included layout, so toolbar views are reached through its own fields
   * rather than as a single View.
   */
  @NonNull
  public final CommonToolBarBinding toolbarId;

  @Bindable
  protected ParkingInfoViewModel mViewModel;

  /**
   * Takes all twelve references in field order; _localFieldCount is how many observable slots
   * ViewDataBinding reserves for this binding.
   */
  protected ActivityParkingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView carName, @NonNull TextView carNameOut, @NonNull TextView carType,
      @NonNull View diverVLine, @NonNull ImageView imgPlatform, @NonNull ImageView imgPlatformOut,
      @NonNull LinearLayout reasonGroup, @NonNull TextView statusText,
      @NonNull TextView stayTimeText, @NonNull TextView time, @NonNull TextView timeOut,
      @NonNull CommonToolBarBinding toolbarId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carName = carName;
    this.carNameOut = carNameOut;
    this.carType = carType;
    this.diverVLine = diverVLine;
    this.imgPlatform = imgPlatform;
    this.imgPlatformOut = imgPlatformOut;
    this.reasonGroup = reasonGroup;
    this.statusText = statusText;
    this.stayTimeText = stayTimeText;
    this.time = time;
    this.timeOut = timeOut;
    this.toolbarId = toolbarId;
  }

  public abstract void setViewModel(@Nullable ParkingInfoViewModel viewModel);

  @Nullable
  public ParkingInfoViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what inflateInternal returns; root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<ActivityParkingInfoBinding>inflateInternal(inflater, R.layout.activity_parking_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ActivityParkingInfoBinding>inflateInternal(inflater, R.layout.activity_parking_info, null, false, component);
  }

  public static ActivityParkingInfoBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_parking_info, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first to ViewDataBinding.bind, and the result is cast to this class.
    return (ActivityParkingInfoBinding)bind(component, view, R.layout.activity_parking_info);
  }
}
