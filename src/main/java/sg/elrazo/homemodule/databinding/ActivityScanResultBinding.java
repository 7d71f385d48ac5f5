/*
 * Typed access to the views of the activity_scan_result layout: a LinearLayout root holding six
 * TextViews and an included toolbar. inflate inflates the layout and hands the root to bind, and
 * bind can also be called directly on a root that is already inflated. bind builds the object only
 * after every child lookup succeeds, so each public field of an existing instance is non-null; any
 * failed lookup throws before construction.
 */
package sg.elrazo.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.homemodule.R;

public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView car;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView times;

  /**
   * Holds the toolbar's own binding rather than a plain View, so callers reach the included
   * layout's children through this object.
   */
  @NonNull
  public final CommonToolBarBinding toolbarId;

  @NonNull
  public final TextView totalNumber;

  @NonNull
  public final TextView unitName;

  private ActivityScanResultBinding(@NonNull LinearLayout rootView, @NonNull TextView car,
      @NonNull TextView name, @NonNull TextView phone, @NonNull TextView times,
      @NonNull CommonToolBarBinding toolbarId, @NonNull TextView totalNumber,
      @NonNull TextView unitName) {
    this.rootView = rootView;
    this.car = car;
    this.name = name;
    this.phone = phone;
    this.times = times;
    this.toolbarId = toolbarId;
    this.totalNumber = totalNumber;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the view is never attached at this point; the
    // explicit addView below is the only attach step, so attachToParent may be true only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before testing the result, so breaking out of this block
    // leaves id naming the first view that was not found. For example, if car is present but name
    // is absent, the exception names the name resource, because the lookups run in the order
    // below.
    missingId: {
      id = R.id.car;
      TextView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.toolbarId;
      View toolbarId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarId == null) {
        break missingId;
      }
      // The included toolbar's root is passed to CommonToolBarBinding.bind so that its children
      // are resolved as one nested binding.
      CommonToolBarBinding binding_toolbarId = CommonToolBarBinding.bind(toolbarId);

      id = R.id.total_number;
      TextView totalNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalNumber == null) {
        break missingId;
      }

      id = R.id.unit_name;
      TextView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityScanResultBinding((LinearLayout) rootView, car, name, phone, times,
          binding_toolbarId, totalNumber, unitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
