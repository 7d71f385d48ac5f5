package sg.elrazo.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import sg.elrazo.homemodule.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carHome;

  @NonNull
  public final ViewPager2 pagerHome;

  @NonNull
  public final ImageView setHome;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView carHome,
      @NonNull ViewPager2 pagerHome, @NonNull ImageView setHome) {
    this.rootView = rootView;
    this.carHome = carHome;
    this.pagerHome = pagerHome;
    this.setHome = setHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.car_home;
      ImageView carHome = ViewBindings.findChildViewById(rootView, id);
      if (carHome == null) {
        break missingId;
      }

      id = R.id.pager_home;
      ViewPager2 pagerHome = ViewBindings.findChildViewById(rootView, id);
      if (pagerHome == null) {
        break missingId;
      }

      id = R.id.set_home;
      ImageView setHome = ViewBindings.findChildViewById(rootView, id);
      if (setHome == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, carHome, pagerHome, setHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
