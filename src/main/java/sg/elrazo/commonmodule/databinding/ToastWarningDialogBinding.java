/*
 * Binds R.layout.toast_warning_dialog to typed fields. inflate creates the tree from that layout
 * and delegates to bind, which requires a child TextView with the platform message id before
 * calling the private constructor. dialogLoadingLayout is not looked up as a child; it is the root
 * view cast to LinearLayout, identical to getRoot.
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

/**
 * 弹窗资源文件
 */
public final class ToastWarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLoadingLayout;

  @NonNull
  public final TextView message;

  private ToastWarningDialogBinding(@NonNull LinearLayout rootView,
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
  public static ToastWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true the root is added through
    // addView instead, so a null parent in that case is not allowed.
    View root = inflater.inflate(R.layout.toast_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastWarningDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // An unchecked cast: a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout dialogLoadingLayout = (LinearLayout) rootView;

      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ToastWarningDialogBinding((LinearLayout) rootView, dialogLoadingLayout, message);
    }
    // The message child was not found. Its id is converted to a resource name such as
    // android:id/message and thrown inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
