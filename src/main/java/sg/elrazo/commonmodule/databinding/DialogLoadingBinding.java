/*
 * Typed holder for the dialog_loading layout: inflate builds the tree and passes its root to bind,
 * which resolves the text and image children by id and reuses the root as dialogLoadingLayout. Any
 * missing child makes bind throw, so a returned holder has all fields set.
 */
package sg.elrazo.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.elrazo.commonmodule.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogLoading;

  @NonNull
  public final LinearLayout dialogLoadingLayout;

  @NonNull
  public final ImageView imageLoading;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogLoading,
      @NonNull LinearLayout dialogLoadingLayout, @NonNull ImageView imageLoading) {
    this.rootView = rootView;
    this.dialogLoading = dialogLoading;
    this.dialogLoadingLayout = dialogLoadingLayout;
    this.imageLoading = imageLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and done by hand afterward; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing child's id for the
    // exception text.
    missingId: {
      id = R.id.dialog_loading;
      TextView dialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoading == null) {
        break missingId;
      }

      // This is the root itself, not a child, so there is no lookup or null check; it is the same
      // object getRoot() returns.
      LinearLayout dialogLoadingLayout = (LinearLayout) rootView;

      id = R.id.image_loading;
      ImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, dialogLoading, dialogLoadingLayout,
          imageLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
