/*
 * Exposes the views of the dialog_unit_choose_list layout: three NumberPickers with three title
 * labels, plus OK and cancel text views, inside a ConstraintLayout root. Callers inflate the
 * layout or bind an existing root. Either way, bind looks up all eight children by id. A single
 * missing child makes the whole binding fail with an exception naming that child, so a successful
 * binding always holds non-null references for all eight. The pickers are only referenced here;
 * their ranges and values are set elsewhere.
 */
package sg.elrazo.vehiclemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.elrazo.vehiclemodule.R;

public final class DialogUnitChooseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView floorTitle;

  @NonNull
  public final TextView okDialog;

  @NonNull
  public final NumberPicker pickerBlcokDialog;

  @NonNull
  public final NumberPicker pickerFloorDialog;

  @NonNull
  public final NumberPicker pickerUnitDialog;

  @NonNull
  public final TextView unitTitle;

  private DialogUnitChooseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockTitle, @NonNull TextView cancelDialog, @NonNull TextView floorTitle,
      @NonNull TextView okDialog, @NonNull NumberPicker pickerBlcokDialog,
      @NonNull NumberPicker pickerFloorDialog, @NonNull NumberPicker pickerUnitDialog,
      @NonNull TextView unitTitle) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.cancelDialog = cancelDialog;
    this.floorTitle = floorTitle;
    this.okDialog = okDialog;
    this.pickerBlcokDialog = pickerBlcokDialog;
    this.pickerFloorDialog = pickerFloorDialog;
    this.pickerUnitDialog = pickerUnitDialog;
    this.unitTitle = unitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_unit_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitChooseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup exit to the single error path below, with id
    // still naming the child that was not found.
    missingId: {
      id = R.id.block_title;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.cancel_dialog;
      TextView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.floor_title;
      TextView floorTitle = ViewBindings.findChildViewById(rootView, id);
      if (floorTitle == null) {
        break missingId;
      }

      id = R.id.ok_dialog;
      TextView okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      // The three pickers are checked after the four text views, so if a text view and a picker
      // are both missing, the text view is reported.
      id = R.id.picker_blcok_dialog;
      NumberPicker pickerBlcokDialog = ViewBindings.findChildViewById(rootView, id);
      if (pickerBlcokDialog == null) {
        break missingId;
      }

      id = R.id.picker_floor_dialog;
      NumberPicker pickerFloorDialog = ViewBindings.findChildViewById(rootView, id);
      if (pickerFloorDialog == null) {
        break missingId;
      }

      id = R.id.picker_unit_dialog;
      NumberPicker pickerUnitDialog = ViewBindings.findChildViewById(rootView, id);
      if (pickerUnitDialog == null) {
        break missingId;
      }

      id = R.id.unit_title;
      TextView unitTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new DialogUnitChooseListBinding((ConstraintLayout) rootView, blockTitle, cancelDialog,
          floorTitle, okDialog, pickerBlcokDialog, pickerFloorDialog, pickerUnitDialog, unitTitle);
    }
    // The missing id is turned into its resource name so the NullPointerException message
    // identifies the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
