package sg.elrazo.homemodule.databinding;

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
import sg.elrazo.homemodule.R;

public final class ActivityBarriersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewEntry;

  @NonNull
  public final RecyclerView recyclerviewExit;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final CommonToolBarBinding toolbarId;

  private ActivityBarriersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewEntry, @NonNull RecyclerView recyclerviewExit,
      @NonNull SmartRefreshLayout refresh, @NonNull CommonToolBarBinding toolbarId) {
    this.rootView = rootView;
    this.recyclerviewEntry = recyclerviewEntry;
    this.recyclerviewExit = recyclerviewExit;
    this.refresh = refresh;
    this.toolbarId = toolbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarriersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarriersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_barriers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarriersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview_entry;
      RecyclerView recyclerviewEntry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewEntry == null) {
        break missingId;
      }

      id = R.id.recyclerview_exit;
      RecyclerView recyclerviewExit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewExit == null) {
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
      CommonToolBarBinding binding_toolbarId = CommonToolBarBinding.bind(toolbarId);

      return new ActivityBarriersBinding((LinearLayout) rootView, recyclerviewEntry,
          recyclerviewExit, refresh, binding_toolbarId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
