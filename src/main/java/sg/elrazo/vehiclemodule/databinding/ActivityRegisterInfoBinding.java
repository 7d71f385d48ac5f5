/*
 * Binds the activity_register_info layout to twenty-eight typed public fields, so callers reach
 * its child views without repeated lookups. Either inflate overload inflates the layout and passes
 * the resulting view to bind. bind looks up every required child by ID in a fixed order and calls
 * the private constructor only after all of them are found, so a constructed instance never has a
 * missing field. If any child is absent, bind throws instead of returning and names the first ID
 * it could not find. The toolbar is held as a nested CommonToolBarBinding rather than as a raw
 * view.
 */
package sg.elrazo.vehiclemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.commonmodule.widget.ClearEditText;
import sg.elrazo.vehiclemodule.R;

public final class ActivityRegisterInfoBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot; bind casts the view it
   * receives to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * driver and phones are ClearEditText inputs from the common module; like every public field
   * here, they are final and set once in the constructor.
   */
  @NonNull
  public final ClearEditText driver;

  @NonNull
  public final LinearLayout driverLayout;

  @NonNull
  public final TextView driverTitle;

  @NonNull
  public final TextView driverTitleX;

  @NonNull
  public final ConstraintLayout headVehicle;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView openBtn1;

  @NonNull
  public final TextView openBtn2;

  @NonNull
  public final ConstraintLayout openBtnLayout;

  @NonNull
  public final TextView openTitle1;

  @NonNull
  public final TextView openTitle2;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView phoneTitleX;

  @NonNull
  public final ClearEditText phones;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final TextView photoTitleX;

  @NonNull
  public final TextView pictureAddTips;

  @NonNull
  public final ImageView startPhotos;

  /**
   * This holds a nested binding for the toolbar, not the toolbar view itself, so the toolbar's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final CommonToolBarBinding toolbarId;

  @NonNull
  public final TextView unit;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final TextView unitTitle;

  @NonNull
  public final TextView unitTitleX;

  @NonNull
  public final ImageView vehicleEdit;

  @NonNull
  public final TextView vehicleText;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked that every argument is non-null; the constructor itself only stores them.
   */
  private ActivityRegisterInfoBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText driver,
      @NonNull LinearLayout driverLayout, @NonNull TextView driverTitle,
      @NonNull TextView driverTitleX, @NonNull ConstraintLayout headVehicle,
      @NonNull ImageView imgIcon, @NonNull TextView openBtn1, @NonNull TextView openBtn2,
      @NonNull ConstraintLayout openBtnLayout, @NonNull TextView openTitle1,
      @NonNull TextView openTitle2, @NonNull LinearLayout phoneLayout,
      @NonNull TextView phoneTitle, @NonNull TextView phoneTitleX, @NonNull ClearEditText phones,
      @NonNull LinearLayout photoLayout, @NonNull RecyclerView photoRecycler,
      @NonNull TextView photoTitle, @NonNull TextView photoTitleX,
      @NonNull TextView pictureAddTips, @NonNull ImageView startPhotos,
      @NonNull CommonToolBarBinding toolbarId, @NonNull TextView unit,
      @NonNull LinearLayout unitLayout, @NonNull TextView unitTitle,
      @NonNull TextView unitTitleX, @NonNull ImageView vehicleEdit,
      @NonNull TextView vehicleText) {
    this.rootView = rootView;
    this.driver = driver;
    this.driverLayout = driverLayout;
    this.driverTitle = driverTitle;
    this.driverTitleX = driverTitleX;
    this.headVehicle = headVehicle;
    this.imgIcon = imgIcon;
    this.openBtn1 = openBtn1;
    this.openBtn2 = openBtn2;
    this.openBtnLayout = openBtnLayout;
    this.openTitle1 = openTitle1;
    this.openTitle2 = openTitle2;
    this.phoneLayout = phoneLayout;
    this.phoneTitle = phoneTitle;
    this.phoneTitleX = phoneTitleX;
    this.phones = phones;
    this.photoLayout = photoLayout;
    this.photoRecycler = photoRecycler;
    this.photoTitle = photoTitle;
    this.photoTitleX = photoTitleX;
    this.pictureAddTips = pictureAddTips;
    this.startPhotos = startPhotos;
    this.toolbarId = toolbarId;
    this.unit = unit;
    this.unitLayout = unitLayout;
    this.unitTitle = unitTitle;
    this.unitTitleX = unitTitleX;
    this.vehicleEdit = vehicleEdit;
    this.vehicleText = vehicleText;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the top-level view to attach to a
   * window or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must attach it later.
   */
  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the inflated layout, and bind needs the layout root itself; passing parent still
    // lets the root pick up layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_register_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required child ID.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block is the failure path: any break skips the return and falls through to the
    // throw below, with id still holding the ID that was not found. For example, if driver is
    // found but driver_layout is not, id is R.id.driver_layout when control leaves the block.
    missingId: {
      id = R.id.driver;
      ClearEditText driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      LinearLayout driverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLayout == null) {
        break missingId;
      }

      id = R.id.driver_title;
      TextView driverTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverTitle == null) {
        break missingId;
      }

      id = R.id.driver_title_x;
      TextView driverTitleX = ViewBindings.findChildViewById(rootView, id);
      if (driverTitleX == null) {
        break missingId;
      }

      id = R.id.head_vehicle;
      ConstraintLayout headVehicle = ViewBindings.findChildViewById(rootView, id);
      if (headVehicle == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.open_btn1;
      TextView openBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (openBtn1 == null) {
        break missingId;
      }

      id = R.id.open_btn2;
      TextView openBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (openBtn2 == null) {
        break missingId;
      }

      id = R.id.open_btn_layout;
      ConstraintLayout openBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (openBtnLayout == null) {
        break missingId;
      }

      id = R.id.open_title1;
      TextView openTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (openTitle1 == null) {
        break missingId;
      }

      id = R.id.open_title2;
      TextView openTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (openTitle2 == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_title_x;
      TextView phoneTitleX = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleX == null) {
        break missingId;
      }

      id = R.id.phones;
      ClearEditText phones = ViewBindings.findChildViewById(rootView, id);
      if (phones == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photo_recycler;
      RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.photo_title;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.photo_title_x;
      TextView photoTitleX = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleX == null) {
        break missingId;
      }

      id = R.id.picture_add_tips;
      TextView pictureAddTips = ViewBindings.findChildViewById(rootView, id);
      if (pictureAddTips == null) {
        break missingId;
      }

      id = R.id.start_photos;
      ImageView startPhotos = ViewBindings.findChildViewById(rootView, id);
      if (startPhotos == null) {
        break missingId;
      }

      id = R.id.toolbarId;
      // The toolbar is looked up as a plain View because it is wrapped below by
      // CommonToolBarBinding.bind, which resolves the toolbar's own children.
      View toolbarId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarId == null) {
        break missingId;
      }
      // Because this wrap runs before the remaining lookups, the nested binding is built even when
      // a later lookup fails and the whole call throws.
      CommonToolBarBinding binding_toolbarId = CommonToolBarBinding.bind(toolbarId);

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.unit_title;
      TextView unitTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      id = R.id.unit_title_x;
      TextView unitTitleX = ViewBindings.findChildViewById(rootView, id);
      if (unitTitleX == null) {
        break missingId;
      }

      id = R.id.vehicle_edit;
      ImageView vehicleEdit = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEdit == null) {
        break missingId;
      }

      id = R.id.vehicle_text;
      TextView vehicleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      // This line is reached only after all twenty-eight lookups succeed; the cast assumes the
      // root passed in is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityRegisterInfoBinding((LinearLayout) rootView, driver, driverLayout,
          driverTitle, driverTitleX, headVehicle, imgIcon, openBtn1, openBtn2, openBtnLayout,
          openTitle1, openTitle2, phoneLayout, phoneTitle, phoneTitleX, phones, photoLayout,
          photoRecycler, photoTitle, photoTitleX, pictureAddTips, startPhotos, binding_toolbarId,
          unit, unitLayout, unitTitle, unitTitleX, vehicleEdit, vehicleText);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, so the error
    // message points to the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
