/*
 * Declares the data-binding view holder for the record detail screen: typed references to its
 * texts, images, cards, dividers, group and toolbar, plus a bindable RecordInfoViewModel slot.
 * Subclasses such as ActivityRecordInfoBindingImpl supply setViewModel and the binding logic,
 * while this class stores the references and offers factory methods. Every inflate and bind
 * overload ends in the ViewDataBinding library entry points with the activity_record_info layout,
 * which create the concrete binding registered for that layout. Overloads without a component
 * argument pass the default DataBindingComponent.
 */
package sg.elrazo.vehiclemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.vehiclemodule.R;
import sg.elrazo.vehiclemodule.viewmodel.RecordInfoViewModel;

public abstract class ActivityRecordInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNameOut;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView carType;

  @NonNull
  public final CardView card;

  @NonNull
  public final View diverParking;

  @NonNull
  public final View diverVLine;

  @NonNull
  public final ImageView imgPlatform;

  @NonNull
  public final ImageView imgPlatformOut;

  @NonNull
  public final TextView reason;

  @NonNull
  public final CardView reasonCard;

  @NonNull
  public final Group reasonGroup;

  @NonNull
  public final ImageView recordReasonImg;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView stayTime;

  @NonNull
  public final TextView stayTimeText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeOut;

  /**
   * Binding for the included toolbar layout, built from that include's root view rather than found
   * as a single widget.
   */
  @NonNull
  public final CommonToolBarBinding toolbarId;

  @Bindable
  protected RecordInfoViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; all views
   * arrive here already resolved from the inflated layout.
   */
  protected ActivityRecordInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView carName, @NonNull TextView carNameOut, @NonNull TextView carNumber,
      @NonNull TextView carType, @NonNull CardView card, @NonNull View diverParking,
      @NonNull View diverVLine, @NonNull ImageView imgPlatform, @NonNull ImageView imgPlatformOut,
      @NonNull TextView reason, @NonNull CardView reasonCard, @NonNull Group reasonGroup,
      @NonNull ImageView recordReasonImg, @NonNull TextView statusText,
      @NonNull TextView statusTitle, @NonNull TextView stayTime, @NonNull TextView stayTimeText,
      @NonNull TextView time, @NonNull TextView timeOut, @NonNull CommonToolBarBinding toolbarId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carName = carName;
    this.carNameOut = carNameOut;
    this.carNumber = carNumber;
    this.carType = carType;
    this.card = card;
    this.diverParking = diverParking;
    this.diverVLine = diverVLine;
    this.imgPlatform = imgPlatform;
    this.imgPlatformOut = imgPlatformOut;
    this.reason = reason;
    this.reasonCard = reasonCard;
    this.reasonGroup = reasonGroup;
    this.recordReasonImg = recordReasonImg;
    this.statusText = statusText;
    this.statusTitle = statusTitle;
    this.stayTime = stayTime;
    this.stayTimeText = stayTimeText;
    this.time = time;
    this.timeOut = timeOut;
    this.toolbarId = toolbarId;
  }

  /**
   * Left to the subclass so that setting the model also marks the binding dirty and schedules a
   * rebind, not only stores the reference.
   */
  public abstract void setViewModel(@Nullable RecordInfoViewModel viewModel);

  @Nullable
  public RecordInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally registered default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_record_info and returns the binding created for that
    // layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityRecordInfoBinding>inflateInternal(inflater, sg.elrazo.vehiclemodule.R.layout.activity_record_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordInfoBinding>inflateInternal(inflater, sg.elrazo.vehiclemodule.R.layout.activity_record_info, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of an activity_record_info layout.
   */
  public static ActivityRecordInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class registered for this layout ID and returns it as a
    // generic binding, hence the cast.
    return (ActivityRecordInfoBinding)bind(component, view, sg.elrazo.vehiclemodule.R.layout.activity_record_info);
  }
}
