/*
 * Typed access to the fragment_home layout: a LinearLayout root holding two RecyclerViews, a
 * SmartRefreshLayout, three TextViews and an ImageView. inflate always inflates the layout
 * detached, adds the root to the parent only when attachToParent is set, and then passes the root
 * to bind. bind resolves the seven children by id in a fixed order and constructs the object only
 * when all of them are present, so a finished instance never holds a null view. The first absent
 * id aborts bind with a NullPointerException that carries that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import sg.elrazo.homemodule.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addVehicleHome;

  @NonNull
  public final TextView noDataVehicles;

  @NonNull
  public final RecyclerView pendingRecyclerview;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Because the field is typed as SmartRefreshLayout, the view with id refresh_home must be that
   * class or a subclass; otherwise bind throws ClassCastException when it assigns the lookup
   * result.
   */
  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final TextView refreshTime;

  @NonNull
  public final ImageView scanHome;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView addVehicleHome,
      @NonNull TextView noDataVehicles, @NonNull RecyclerView pendingRecyclerview,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshHome,
      @NonNull TextView refreshTime, @NonNull ImageView scanHome) {
    this.rootView = rootView;
    this.addVehicleHome = addVehicleHome;
    this.noDataVehicles = noDataVehicles;
    this.pendingRecyclerview = pendingRecyclerview;
    this.recyclerview = recyclerview;
    this.refreshHome = refreshHome;
    this.refreshTime = refreshTime;
    this.scanHome = scanHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters without
    // receiving the view. The addView below is the only attach step, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup returns null and control leaves this
    // block, id identifies that child. For example, if every view is present except refresh_time,
    // the exception names refresh_time.
    missingId: {
      id = R.id.add_vehicle_home;
      TextView addVehicleHome = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleHome == null) {
        break missingId;
      }

      id = R.id.no_data_vehicles;
      TextView noDataVehicles = ViewBindings.findChildViewById(rootView, id);
      if (noDataVehicles == null) {
        break missingId;
      }

      id = R.id.pending_recyclerview;
      RecyclerView pendingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pendingRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_home;
      SmartRefreshLayout refreshHome = ViewBindings.findChildViewById(rootView, id);
      if (refreshHome == null) {
        break missingId;
      }

      id = R.id.refresh_time;
      TextView refreshTime = ViewBindings.findChildViewById(rootView, id);
      if (refreshTime == null) {
        break missingId;
      }

      id = R.id.scan_home;
      ImageView scanHome = ViewBindings.findChildViewById(rootView, id);
      if (scanHome == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new FragmentHomeBinding((LinearLayout) rootView, addVehicleHome, noDataVehicles,
          pendingRecyclerview, recyclerview, refreshHome, refreshTime, scanHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
