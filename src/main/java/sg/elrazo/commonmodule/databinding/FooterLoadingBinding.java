/*
 * Typed holder for the footer_loading layout: inflate builds the tree and passes its root to bind,
 * which resolves the title text and loading image by id and reuses the root as loadingLayout. A
 * missing child makes bind throw instead of returning a partial holder.
 */
package sg.elrazo.commonmodule.databinding;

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

import sg.elrazo.commonmodule.R;

public final class FooterLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final ConstraintLayout loadingLayout;

  private FooterLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerTitle,
      @NonNull ImageView imageLoading, @NonNull ConstraintLayout loadingLayout) {
    this.rootView = rootView;
    this.footerTitle = footerTitle;
    this.imageLoading = imageLoading;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand, so inflate passes bind the layout's own
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the child that was not
    // found.
    missingId: {
      id = R.id.footer_title;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.image_loading;
      ImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      // The root doubles as loadingLayout, so both fields refer to the same view and no lookup is
      // needed.
      ConstraintLayout loadingLayout = (ConstraintLayout) rootView;

      return new FooterLoadingBinding((ConstraintLayout) rootView, footerTitle, imageLoading,
          loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
