/*
 * Wraps the add-vehicle screen's inflated layout and keeps direct references to its submit button,
 * plate input, title text and toolbar. Both inflate overloads hand the new view tree to bind. bind
 * looks up each required child by ID and throws a NullPointerException naming the first one it
 * cannot find. The toolbar child is wrapped in its own CommonToolBarBinding, and since only bind
 * calls the private constructor, each field of an obtained instance is non-null.
 */
package sg.elrazo.vehiclemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.commonmodule.widget.SeparatVehicleEditText;
import sg.elrazo.vehiclemodule.R;

/**
 * ActivityAddVehicle
 */
public final class ActivityAddVehicleBinding implements ViewBinding {

  /**
   * root layout
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * 提交车牌的按钮
   */
  @NonNull public final Button addBnt;
  /**
   * 车牌输入的输入框
   */
  @NonNull public final SeparatVehicleEditText inputSingleCar;
  /**
   * 工具栏的控件，其中有标题或者后退按钮
   */
  @NonNull public final CommonToolBarBinding toolbarId;
  /**
   * 输入车牌的说明控件
   */
  @NonNull public final TextView vehicleTitle;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityAddVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBnt,
      @NonNull SeparatVehicleEditText inputSingleCar, @NonNull CommonToolBarBinding toolbarId,
      @NonNull TextView vehicleTitle) {
    this.rootView = rootView;
    this.addBnt = addBnt;
    this.inputSingleCar = inputSingleCar;
    this.toolbarId = toolbarId;
    this.vehicleTitle = vehicleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so bind always receives the layout's own root rather
    // than the parent; attaching is done by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID being searched, so the message
    // below names it; e.g. if add_bnt is found but input_single_car is not, id is
    // R.id.input_single_car.
    missingId: {
      id = R.id.add_bnt;
      Button addBnt = ViewBindings.findChildViewById(rootView, id);
      if (addBnt == null) {
        break missingId;
      }

      id = R.id.input_single_car;
      SeparatVehicleEditText inputSingleCar = ViewBindings.findChildViewById(rootView, id);
      if (inputSingleCar == null) {
        break missingId;
      }

      id = R.id.toolbarId;
      View toolbarId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarId == null) {
        break missingId;
      }
      // The toolbar is an included layout found as a plain View and then bound separately;
      // failures inside that bind propagate from here.
      CommonToolBarBinding binding_toolbarId = CommonToolBarBinding.bind(toolbarId);

      id = R.id.vehicle_title;
      TextView vehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityAddVehicleBinding((ConstraintLayout) rootView, addBnt, inputSingleCar,
          binding_toolbarId, vehicleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
