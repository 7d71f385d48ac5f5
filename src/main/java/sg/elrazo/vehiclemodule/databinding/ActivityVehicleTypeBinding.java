/*
 * Binds the activity_vehicle_type layout, whose root is a ConstraintLayout with five required
 * children, to typed fields. inflate passes the inflated root to bind, which checks those children
 * in order and throws on the first missing one, so every field of an instance is set. The toolbar
 * child is kept as a nested CommonToolBarBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.vehiclemodule.R;

public final class ActivityVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headVehicle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CommonToolBarBinding toolbarId;

  @NonNull
  public final ImageView vehicleEdit;

  @NonNull
  public final TextView vehicleText;

  /**
   * The constructor is private; bind is its only caller and passes views it has already checked
   * are non-null.
   */
  private ActivityVehicleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headVehicle, @NonNull RecyclerView recycler,
      @NonNull CommonToolBarBinding toolbarId, @NonNull ImageView vehicleEdit,
      @NonNull TextView vehicleText) {
    this.rootView = rootView;
    this.headVehicle = headVehicle;
    this.recycler = recycler;
    this.toolbarId = toolbarId;
    this.vehicleEdit = vehicleEdit;
    this.vehicleText = vehicleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout root, not the parent, is what gets bound; if
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id left at the failing ID. For example, if
    // recycler is missing, id is R.id.recycler and the later three lookups are skipped.
    missingId: {
      id = R.id.head_vehicle;
      ConstraintLayout headVehicle = ViewBindings.findChildViewById(rootView, id);
      if (headVehicle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbarId;
      View toolbarId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarId == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding, so the toolbarId field holds that binding and
      // not the view.
      CommonToolBarBinding binding_toolbarId = CommonToolBarBinding.bind(toolbarId);

      id = R.id.vehicle_edit;
      ImageView vehicleEdit = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEdit == null) {
        break missingId;
      }

      id = R.id.vehicle_text;
      TextView vehicleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      return new ActivityVehicleTypeBinding((ConstraintLayout) rootView, headVehicle, recycler,
          binding_toolbarId, vehicleEdit, vehicleText);
    }
    // The resource name of the missing ID goes into the NullPointerException message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
