/*
 * Typed holder for the dialog_tips layout, whose root is a CardView: inflate builds the tree and
 * passes its root to bind, which resolves three text children by id. A missing child makes bind
 * throw, so a returned holder has no null field.
 */
package sg.elrazo.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.elrazo.commonmodule.R;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView okDialog;

  @NonNull
  public final TextView tipsDialog;

  private DialogTipsBinding(@NonNull CardView rootView, @NonNull TextView cancelDialog,
      @NonNull TextView okDialog, @NonNull TextView tipsDialog) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.okDialog = okDialog;
    this.tipsDialog = tipsDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflater applies none of the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation; passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, ok, tips, and id is set before each, so the first absent
    // child is the one reported; for example, a missing ok_dialog gives its resource name.
    missingId: {
      id = R.id.cancel_dialog;
      TextView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.ok_dialog;
      TextView okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.tips_dialog;
      TextView tipsDialog = ViewBindings.findChildViewById(rootView, id);
      if (tipsDialog == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new DialogTipsBinding((CardView) rootView, cancelDialog, okDialog, tipsDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
