package androidx.databinding;

import android.view.View;

/**
 * The app's binder mapper, which Android's build generates: it gives each data-binding layout its
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == sg.elrazo.loginmodule.R.layout.activity_login) {
      return new sg.elrazo.loginmodule.databinding.ActivityLoginBindingImpl(component, view);
    } else if (layoutId == sg.elrazo.homemodule.R.layout.activity_change_pwd) {
      return new sg.elrazo.homemodule.databinding.ActivityChangePwdBindingImpl(component, view);
    } else if (layoutId == sg.elrazo.homemodule.R.layout.fragment_set) {
      return new sg.elrazo.homemodule.databinding.FragmentSetBindingImpl(component, view);
    } else if (layoutId == sg.elrazo.homemodule.R.layout.adapter_home_history_list) {
      return new sg.elrazo.homemodule.databinding.AdapterHomeHistoryListBindingImpl(component, view);
    } else if (layoutId == sg.elrazo.homemodule.R.layout.adapter_home_pending_list) {
      return new sg.elrazo.homemodule.databinding.AdapterHomePendingListBindingImpl(component, view);
    } else if (layoutId == sg.elrazo.parkrecordmodule.R.layout.activity_park_list_search) {
      return new sg.elrazo.parkrecordmodule.databinding.ActivityParkListSearchBindingImpl(component, view);
    } else if (layoutId == sg.elrazo.parkrecordmodule.R.layout.activity_parking_info) {
      return new sg.elrazo.parkrecordmodule.databinding.ActivityParkingInfoBindingImpl(component, view);
    } else if (layoutId == sg.elrazo.parkrecordmodule.R.layout.adapter_parking_list) {
      return new sg.elrazo.parkrecordmodule.databinding.AdapterParkingListBindingImpl(component, view);
    } else if (layoutId == sg.elrazo.vehiclemodule.R.layout.activity_record_info) {
      return new sg.elrazo.vehiclemodule.databinding.ActivityRecordInfoBindingImpl(component, view);
    } else if (layoutId == sg.elrazo.vehiclemodule.R.layout.adapter_car_barrier_tips_open_door) {
      return new sg.elrazo.vehiclemodule.databinding.AdapterCarBarrierTipsOpenDoorBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No data-binding layout has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    String[] names = {"_all", "model", "viewModel"};
    return id >= 0 && id < names.length ? names[id] : null;
  }
}
