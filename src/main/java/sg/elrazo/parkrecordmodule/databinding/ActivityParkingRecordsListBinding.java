/*
 * Holds typed references to the parking records list screen's root LinearLayout, its RecyclerView,
 * its SmartRefreshLayout and the included toolbar's binding. Both inflate methods build the view
 * tree from activity_parking_records_list and pass its root to bind. bind looks up each required
 * child by id and throws when one is absent.
 */
package sg.elrazo.parkrecordmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.parkrecordmodule.R;

public final class ActivityParkingRecordsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final CommonToolBarBinding toolbarId;

  private ActivityParkingRecordsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refresh,
      @NonNull CommonToolBarBinding toolbarId) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.toolbarId = toolbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingRecordsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingRecordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind receives the layout's own root;
    // attaching is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_parking_records_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingRecordsListBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of this block leaves it naming the first missing
    // view.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbarId;
      View toolbarId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarId == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding rather than kept as a bare view.
      CommonToolBarBinding binding_toolbarId = CommonToolBarBinding.bind(toolbarId);

      // rootView must be a LinearLayout, or the cast fails.
      return new ActivityParkingRecordsListBinding((LinearLayout) rootView, recyclerview, refresh,
          binding_toolbarId);
    }
    // The thrown message names the missing view by its resource name; for example, it names the
    // refresh id when only the list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
