/*
 * Binds the activity_register_vehicle layout, whose root is a ConstraintLayout, to thirteen typed
 * fields. inflate always inflates without attaching, adds the root to the parent itself if asked,
 * and passes the root to bind. bind resolves each child by ID in a fixed order and builds the
 * instance only when all of them are present; otherwise it throws, naming the first missing ID.
 * The toolbar is kept as a nested CommonToolBarBinding.
 */
package sg.elrazo.vehiclemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.vehiclemodule.R;

public final class ActivityRegisterVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView carType;

  /**
   * This field is typed only as View, so callers get no widget-specific methods and must cast if
   * they need them.
   */
  @NonNull
  public final View diverHomeCarHistory;

  @NonNull
  public final TextView enterTime;

  @NonNull
  public final ImageView imgPlatform;

  @NonNull
  public final TextView openBtn1;

  @NonNull
  public final TextView openBtn2;

  @NonNull
  public final ConstraintLayout openBtnLayout;

  @NonNull
  public final TextView openTitle1;

  @NonNull
  public final TextView openTitle2;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView time;

  @NonNull
  public final CommonToolBarBinding toolbarId;

  /**
   * Only bind calls this private constructor, and it does so after every argument has been checked
   * for null.
   */
  private ActivityRegisterVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carNumber, @NonNull TextView carType,
      @NonNull View diverHomeCarHistory, @NonNull TextView enterTime,
      @NonNull ImageView imgPlatform, @NonNull TextView openBtn1, @NonNull TextView openBtn2,
      @NonNull ConstraintLayout openBtnLayout, @NonNull TextView openTitle1,
      @NonNull TextView openTitle2, @NonNull ImageView point, @NonNull TextView time,
      @NonNull CommonToolBarBinding toolbarId) {
    this.rootView = rootView;
    this.carNumber = carNumber;
    this.carType = carType;
    this.diverHomeCarHistory = diverHomeCarHistory;
    this.enterTime = enterTime;
    this.imgPlatform = imgPlatform;
    this.openBtn1 = openBtn1;
    this.openBtn2 = openBtn2;
    this.openBtnLayout = openBtnLayout;
    this.openTitle1 = openTitle1;
    this.openTitle2 = openTitle2;
    this.point = point;
    this.time = time;
    this.toolbarId = toolbarId;
  }

  /**
   * Returns the ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the view handed to bind is the layout itself rather than
   * parent; when attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static ActivityRegisterVehicleBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterVehicleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves id set to the lookup that failed and jumps to the throw after the block.
    // For example, a missing time view exits with id equal to R.id.time, and toolbarId is never
    // looked up.
    missingId: {
      id = R.id.car_number;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.diver_home_car_history;
      View diverHomeCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (diverHomeCarHistory == null) {
        break missingId;
      }

      id = R.id.enter_time;
      TextView enterTime = ViewBindings.findChildViewById(rootView, id);
      if (enterTime == null) {
        break missingId;
      }

      id = R.id.img_platform;
      ImageView imgPlatform = ViewBindings.findChildViewById(rootView, id);
      if (imgPlatform == null) {
        break missingId;
      }

      id = R.id.open_btn1;
      TextView openBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (openBtn1 == null) {
        break missingId;
      }

      id = R.id.open_btn2;
      TextView openBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (openBtn2 == null) {
        break missingId;
      }

      id = R.id.open_btn_layout;
      ConstraintLayout openBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (openBtnLayout == null) {
        break missingId;
      }

      id = R.id.open_title1;
      TextView openTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (openTitle1 == null) {
        break missingId;
      }

      id = R.id.open_title2;
      TextView openTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (openTitle2 == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbarId;
      // The toolbar is found as a plain View and then wrapped, so the toolbarId field gives access
      // to the toolbar's children through the nested binding's fields.
      View toolbarId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarId == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolbarId = CommonToolBarBinding.bind(toolbarId);

      // This line is reached only when all thirteen lookups succeed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRegisterVehicleBinding((ConstraintLayout) rootView, carNumber, carType,
          diverHomeCarHistory, enterTime, imgPlatform, openBtn1, openBtn2, openBtnLayout,
          openTitle1, openTitle2, point, time, binding_toolbarId);
    }
    // Converts the integer ID to its resource name, so the exception text identifies which view is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
