/*
 * Wraps the inflated layout of the car-exit reason screen and exposes its submit button and bottom
 * card, the open-door checkbox, the reason input fields, the two open-condition texts and titles,
 * the history list, the scroll container and the toolbar. inflate builds the view tree and passes
 * it to bind. bind resolves each child by ID in a fixed order and throws a NullPointerException
 * naming the first one that is absent. rootLogin is not looked up by ID: it is the root view
 * itself, so rootLogin and getRoot return the same object.
 */
package sg.elrazo.vehiclemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.elrazo.commonmodule.databinding.CommonToolBarBinding;
import sg.elrazo.vehiclemodule.R;

/**
 * Holds only the view references captured once at bind time; the fields are final, and the
 * hierarchy is never queried again, so views replaced later are not reflected here.
 */
public final class ActivityCarReasonChooseBinding implements ViewBinding {
  /**
   * 最根层
   */
  @NonNull  private final LinearLayout rootView;
  /**
   * 提交按钮
   */
  @NonNull  public final Button addBnt;
  /**
   * 提交按钮所在的底部布局
   */
  @NonNull  public final CardView bottomCard;
  /**
   * 输入卡的时候的收费不成功自动允许开门的选择按钮
   */
  @NonNull  public final CheckBox checkboxCarBarrierInputOpenDoor;
  /**
   * 用户输入提交的理由的输入框
   */
  @NonNull  public final TextInputLayout editReason;
  /**
   * 开门条件（1）：用户刷卡、刷码直接直杆开门
   */
  @NonNull  public final TextView openBtn1;
  /**
   * 开门条件（2）：用户扫码确认信息后直杆开门
   */
  @NonNull  public final TextView openBtn2;
  /**
   * 两个开门条件的布局
   */
  @NonNull  public final ConstraintLayout openBtnLayout;
  /**
   * 开门条件（1）：标题->用户刷卡、刷码放车 或 刷取卡处出车
   */
  @NonNull  public final TextView openTitle1;
  /**
   * 开门条件（2）：标题->用户车牌识别，扫码对比后放车 或 车牌识别后，扫码
   */
  @NonNull  public final TextView openTitle2;
  /**
   * 离场未成功提交的理由的历史列表
   */
  @NonNull  public final RecyclerView recyclerCarExit;
  /**
   * 最根层（与 rootView 是同一个布局）
   */
  @NonNull  public final LinearLayout rootLogin;
  /**
   * 界面的滑动布局
   */
  @NonNull  public final NestedScrollView scrollReason;
  /**
   * 输入托杆提交的理由
   */
  @NonNull  public final TextInputEditText tipsInputCarBarrier;
  /**
   * 无托杆选项的底部说明文字
   */
  @NonNull  public final TextView tipsNoCarBarrierBottom;
  /**
   * 顶部工具栏
   */
  @NonNull  public final CommonToolBarBinding toolbarCarExit;

  /**
   * rootView and rootLogin arrive from bind as the same object; only rootView backs getRoot.
   */
  private ActivityCarReasonChooseBinding(@NonNull LinearLayout rootView, @NonNull Button addBnt,
      @NonNull CardView bottomCard, @NonNull CheckBox checkboxCarBarrierInputOpenDoor,
      @NonNull TextInputLayout editReason, @NonNull TextView openBtn1, @NonNull TextView openBtn2,
      @NonNull ConstraintLayout openBtnLayout, @NonNull TextView openTitle1,
      @NonNull TextView openTitle2, @NonNull RecyclerView recyclerCarExit,
      @NonNull LinearLayout rootLogin, @NonNull NestedScrollView scrollReason,
      @NonNull TextInputEditText tipsInputCarBarrier, @NonNull TextView tipsNoCarBarrierBottom,
      @NonNull CommonToolBarBinding toolbarCarExit) {
    this.rootView = rootView;
    this.addBnt = addBnt;
    this.bottomCard = bottomCard;
    this.checkboxCarBarrierInputOpenDoor = checkboxCarBarrierInputOpenDoor;
    this.editReason = editReason;
    this.openBtn1 = openBtn1;
    this.openBtn2 = openBtn2;
    this.openBtnLayout = openBtnLayout;
    this.openTitle1 = openTitle1;
    this.openTitle2 = openTitle2;
    this.recyclerCarExit = recyclerCarExit;
    this.rootLogin = rootLogin;
    this.scrollReason = scrollReason;
    this.tipsInputCarBarrier = tipsInputCarBarrier;
    this.tipsNoCarBarrierBottom = tipsNoCarBarrierBottom;
    this.toolbarCarExit = toolbarCarExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarReasonChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot into the window
    // or a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarReasonChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because with attachToRoot true it would return the
    // parent instead of this layout's root and bind would look in the wrong tree; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_reason_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarReasonChooseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path with id set to the view
    // that was missing; lookups after the failing one are not attempted.
    missingId: {
      id = R.id.add_bnt;
      Button addBnt = ViewBindings.findChildViewById(rootView, id);
      if (addBnt == null) {
        break missingId;
      }

      id = R.id.bottom_card;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.checkbox_car_barrier_input_open_door;
      // This checkbox and the two open-condition texts below are required like every other child,
      // so a layout variant without them fails binding.
      CheckBox checkboxCarBarrierInputOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCarBarrierInputOpenDoor == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      TextInputLayout editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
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

      id = R.id.recycler_car_exit;
      RecyclerView recyclerCarExit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCarExit == null) {
        break missingId;
      }

      // No lookup is needed here: the root view itself serves as rootLogin, and it must be a
      // LinearLayout or this cast throws ClassCastException before the remaining lookups run.
      LinearLayout rootLogin = (LinearLayout) rootView;

      id = R.id.scroll_reason;
      NestedScrollView scrollReason = ViewBindings.findChildViewById(rootView, id);
      if (scrollReason == null) {
        break missingId;
      }

      id = R.id.tips_input_car_barrier;
      TextInputEditText tipsInputCarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tipsInputCarBarrier == null) {
        break missingId;
      }

      id = R.id.tips_no_car_barrier_bottom;
      TextView tipsNoCarBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (tipsNoCarBarrierBottom == null) {
        break missingId;
      }

      id = R.id.toolbar_car_exit;
      // The toolbar is an included layout, so it is found as a plain View and then wrapped by
      // CommonToolBarBinding.bind, which performs its own child lookups and may fail on its own.
      View toolbarCarExit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCarExit == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolbarCarExit = CommonToolBarBinding.bind(toolbarCarExit);

      // Reached only when every lookup has succeeded; the root cast here matches the rootLogin
      // cast above, so both fields refer to the same LinearLayout.
      return new ActivityCarReasonChooseBinding((LinearLayout) rootView, addBnt, bottomCard,
          checkboxCarBarrierInputOpenDoor, editReason, openBtn1, openBtn2, openBtnLayout,
          openTitle1, openTitle2, recyclerCarExit, rootLogin, scrollReason, tipsInputCarBarrier,
          tipsNoCarBarrierBottom, binding_toolbarCarExit);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the absent child; e.g. a layout without the history list reports the
    // recycler_car_exit entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
