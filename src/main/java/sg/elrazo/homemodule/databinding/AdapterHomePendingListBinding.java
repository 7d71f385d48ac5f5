/*
 * Abstract data-binding access to the adapter_home_pending_list layout, with the carType,
 * imgPlatform and time views and a bindable HomePendingList model. Overloads without a component
 * fill in DataBindingUtil's default component and forward to the deprecated variants. Those
 * variants give the layout id to ViewDataBinding, which creates the concrete subclass. Row data
 * then arrives through setModel, and getModel returns whatever that call last stored.
 */
package sg.elrazo.homemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sg.elrazo.homemodule.R;
import sg.elrazo.homemodule.model.HomePendingList;

/**
 * Data binding for adapter_home_pending_list. The generated subclass AdapterHomePendingListBindingImpl implements
 * setModel.
 */
public abstract class AdapterHomePendingListBinding extends ViewDataBinding {
  @NonNull
  public final TextView carType;

  @NonNull
  public final ImageView imgPlatform;

  @NonNull
  public final TextView time;

  /**
   * The subclass's setModel assigns this field, and executeBindings reads it. null is accepted and
   * results in null texts.
   */
  @Bindable
  protected HomePendingList mModel;

  /**
   * _localFieldCount sizes the slots for observed fields; the concrete subclass passes 0 because
   * it observes nothing.
   */
  protected AdapterHomePendingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView carType, @NonNull ImageView imgPlatform,
      @NonNull TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carType = carType;
    this.imgPlatform = imgPlatform;
    this.time = time;
  }

  public abstract void setModel(@Nullable HomePendingList model);

  @Nullable
  public HomePendingList getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterHomePendingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomePendingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added to root only when attachToRoot is true; otherwise root serves only for
    // layout parameters.
    return ViewDataBinding.<AdapterHomePendingListBinding>inflateInternal(inflater, R.layout.adapter_home_pending_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomePendingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomePendingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHomePendingListBinding>inflateInternal(inflater, R.layout.adapter_home_pending_list, null, false, component);
  }

  public static AdapterHomePendingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomePendingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type is chosen from the layout id adapter_home_pending_list, so the view must
    // come from that layout for the cast to succeed.
    return (AdapterHomePendingListBinding)bind(component, view, R.layout.adapter_home_pending_list);
  }
}
