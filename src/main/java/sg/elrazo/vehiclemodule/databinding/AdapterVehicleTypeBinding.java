/*
 * Wraps the adapter_vehicle_type layout, a CardView holding a type image, a name text and a time
 * text, in typed fields. The inflate overloads create the layout and hand the root to bind. bind
 * resolves the three children by id in a fixed order and stops at the first missing one. The
 * exception raised in that case names the missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.elrazo.vehiclemodule.R;

public final class AdapterVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timeText;

  private AdapterVehicleTypeBinding(@NonNull CardView rootView, @NonNull ImageView imgType,
      @NonNull TextView name, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.name = name;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so a true attachToParent with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.adapter_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVehicleTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in declaration order, so the message names the first one absent: if
      // img_type exists but name does not, the message names name.
      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Succeeds only when the root really is a CardView; otherwise the cast throws after all
      // three lookups passed.
      return new AdapterVehicleTypeBinding((CardView) rootView, imgType, name, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
