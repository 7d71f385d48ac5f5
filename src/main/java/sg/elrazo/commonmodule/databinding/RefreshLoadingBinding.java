/*
 * Typed holder for the refresh_loading layout: inflate builds the tree and passes its root to
 * bind, which resolves one image and two text children by id and reuses the root as loadingLayout.
 * Because bind throws on the first missing child, a returned holder has every public field set.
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

public final class RefreshLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingTimeTitle;

  @NonNull
  public final TextView loadingTitle;

  private RefreshLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLoading, @NonNull ConstraintLayout loadingLayout,
      @NonNull TextView loadingTimeTitle, @NonNull TextView loadingTitle) {
    this.rootView = rootView;
    this.imageLoading = imageLoading;
    this.loadingLayout = loadingLayout;
    this.loadingTimeTitle = loadingTimeTitle;
    this.loadingTitle = loadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added manually when requested, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.refresh_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, time title, then title; id holds the one being searched, so for example a
    // missing loading_title leaves id at R.id.loading_title for the message below.
    missingId: {
      id = R.id.image_loading;
      ImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      // This is the same object as the root, taken without a lookup or null check.
      ConstraintLayout loadingLayout = (ConstraintLayout) rootView;

      id = R.id.loading_time_title;
      TextView loadingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTimeTitle == null) {
        break missingId;
      }

      id = R.id.loading_title;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      return new RefreshLoadingBinding((ConstraintLayout) rootView, imageLoading, loadingLayout,
          loadingTimeTitle, loadingTitle);
    }
    // Turns the numeric id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
