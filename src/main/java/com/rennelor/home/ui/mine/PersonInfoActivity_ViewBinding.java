/*
 * Finds each view of the person-info layout by id, stores it in the activity's fields, and
 * attaches debouncing click listeners that forward to onViewClicked. Only the back icon and the
 * head, name, password and logout rows get listeners; those five views are also kept in fields of
 * this class so that unbind can detach their listeners. unbind nulls every bound field and can run
 * once per binding.
 */
package com.rennelor.home.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;
import com.rennelor.home.customview.MLImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * This field and the four below are kept only so unbind can remove their click listeners.
   */
  private View view2131230786;

  private View view2131231329;

  private View view2131231333;

  private View view2131230833;

  private View view2131230990;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230786 = view;
    // The debouncing listener passes the clicked view to onViewClicked, whose switch picks the
    // action from that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one step and are not kept in this class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_head_rl, "field 'userHeadRl' and method 'onViewClicked'");
    target.userHeadRl = Utils.castView(view, R.id.user_head_rl, "field 'userHeadRl'", RelativeLayout.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_rl, "field 'userNameRl' and method 'onViewClicked'");
    target.userNameRl = Utils.castView(view, R.id.user_name_rl, "field 'userNameRl'", RelativeLayout.class);
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row is bound but gets no listener, so tapping it does nothing.
    target.userPhoneRl = Utils.findRequiredViewAsType(source, R.id.user_phone_rl, "field 'userPhoneRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.change_pwd_rl, "field 'changePwdRl' and method 'onViewClicked'");
    target.changePwdRl = Utils.castView(view, R.id.change_pwd_rl, "field 'changePwdRl'", RelativeLayout.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_tv, "field 'loginOutTv' and method 'onViewClicked'");
    target.loginOutTv = Utils.castView(view, R.id.login_out_tv, "field 'loginOutTv'", TextView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", MLImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // target is read, then cleared first, so a second unbind call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.userHeadRl = null;
    target.userNameRl = null;
    target.userPhoneRl = null;
    target.changePwdRl = null;
    target.loginOutTv = null;
    target.headIv = null;
    target.userNameTv = null;
    target.userPhoneTv = null;

    // Removing each listener drops the listener's reference to the activity before the view
    // references are released.
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
  }
}
