/*
 * Holds typed references to the views of the adapter_photo layout: a ShapeableImageView for the
 * picture and an ImageView for deleting it, inside a ConstraintLayout root. Callers either inflate
 * the layout, optionally attaching it to a parent, or bind a view that already exists. Both paths
 * end in bind, which looks up each child by id and throws if one is missing.
 */
package sg.elrazo.vehiclemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sg.elrazo.vehiclemodule.R;

public final class AdapterPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delPicture;

  @NonNull
  public final ShapeableImageView picture;

  private AdapterPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delPicture,
      @NonNull ShapeableImageView picture) {
    this.rootView = rootView;
    this.delPicture = delPicture;
    this.picture = picture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach; attaching is done by hand, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.adapter_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.del_picture;
      ImageView delPicture = ViewBindings.findChildViewById(rootView, id);
      if (delPicture == null) {
        break missingId;
      }

      id = R.id.picture;
      ShapeableImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails with ClassCastException.
      return new AdapterPhotoBinding((ConstraintLayout) rootView, delPicture, picture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
