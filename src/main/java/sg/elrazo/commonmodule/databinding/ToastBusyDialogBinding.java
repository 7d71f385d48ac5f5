/*
 * Typed holder for the toast_busy_dialog layout: inflate builds the tree and bind wraps its root,
 * exposing the root again as dialogLoadingLayout along with the one text child found under the
 * platform message id.
 */
package sg.elrazo.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.elrazo.commonmodule.R;

public final class ToastBusyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLoadingLayout;

  @NonNull
  public final TextView message;

  private ToastBusyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingLayout, @NonNull TextView message) {
    this.rootView = rootView;
    this.dialogLoadingLayout = dialogLoadingLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBusyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBusyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.toast_busy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBusyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout dialogLoadingLayout = (LinearLayout) rootView;

      // This is the platform id android.R.id.message, not one from this module; if the child is
      // absent, the exception names it via getResourceName.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ToastBusyDialogBinding((LinearLayout) rootView, dialogLoadingLayout, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
