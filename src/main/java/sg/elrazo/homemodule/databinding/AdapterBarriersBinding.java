/*
 * Typed access to the adapter_barriers layout: four ImageViews and one TextView under a
 * LinearLayout root. inflate always inflates the layout detached, adds it to the parent only on
 * request, and then delegates to bind. bind looks up each child by id and returns an instance only
 * when all five are found; otherwise it throws a NullPointerException whose message carries the
 * resource name of the first child not found.
 */
package sg.elrazo.homemodule.databinding;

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

import sg.elrazo.homemodule.R;

public final class AdapterBarriersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgIu;

  @NonNull
  public final ImageView imgLpr;

  @NonNull
  public final TextView name;

  private AdapterBarriersBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCamera,
      @NonNull ImageView imgCar, @NonNull ImageView imgIu, @NonNull ImageView imgLpr,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.imgCamera = imgCamera;
    this.imgCar = imgCar;
    this.imgIu = imgIu;
    this.imgLpr = imgLpr;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBarriersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBarriersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent takes effect only through parent.addView below, so passing true with a null
    // parent fails on that call.
    View root = inflater.inflate(R.layout.adapter_barriers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBarriersBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order img_camera, img_car, img_iu, img_lpr, name. The first null
    // result breaks out while id still holds that view's id, and the code after this block turns
    // that id into its resource name for the message.
    missingId: {
      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_iu;
      ImageView imgIu = ViewBindings.findChildViewById(rootView, id);
      if (imgIu == null) {
        break missingId;
      }

      id = R.id.img_lpr;
      ImageView imgLpr = ViewBindings.findChildViewById(rootView, id);
      if (imgLpr == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must use one as its top-level element.
      return new AdapterBarriersBinding((LinearLayout) rootView, imgCamera, imgCar, imgIu, imgLpr,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
