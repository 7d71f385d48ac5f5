/*
 * Gives typed access to the views of the dialog_input_car_plate layout: an add button, a text
 * input, a count label, the layout around the input, and a close image, all under a CardView root.
 * inflate builds the view tree and always finishes through bind. bind checks the five children in
 * turn and fails fast with the resource name of the first one missing. The binding stores only
 * references and holds no other state.
 */
package sg.elrazo.vehiclemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.elrazo.vehiclemodule.R;

public final class DialogInputCarPlateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button addBnt;

  @NonNull
  public final EditText carInput;

  @NonNull
  public final TextView carInputCount;

  @NonNull
  public final LinearLayout carInputLayout;

  @NonNull
  public final ImageView imgClose;

  private DialogInputCarPlateBinding(@NonNull CardView rootView, @NonNull Button addBnt,
      @NonNull EditText carInput, @NonNull TextView carInputCount,
      @NonNull LinearLayout carInputLayout, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.addBnt = addBnt;
    this.carInput = carInput;
    this.carInputCount = carInputCount;
    this.carInputLayout = carInputLayout;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCarPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the returned root to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCarPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the optional addView follows. A true flag with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_input_car_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCarPlateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup records its id in id before searching, so after any break id still holds the
      // id of the view that was not found.
      id = R.id.add_bnt;
      Button addBnt = ViewBindings.findChildViewById(rootView, id);
      if (addBnt == null) {
        break missingId;
      }

      id = R.id.car_input;
      EditText carInput = ViewBindings.findChildViewById(rootView, id);
      if (carInput == null) {
        break missingId;
      }

      id = R.id.car_input_count;
      TextView carInputCount = ViewBindings.findChildViewById(rootView, id);
      if (carInputCount == null) {
        break missingId;
      }

      id = R.id.car_input_layout;
      LinearLayout carInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInputLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // All five children were found at this point; the only remaining failure is a root that is
      // not a CardView, which throws ClassCastException.
      return new DialogInputCarPlateBinding((CardView) rootView, addBnt, carInput, carInputCount,
          carInputLayout, imgClose);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
