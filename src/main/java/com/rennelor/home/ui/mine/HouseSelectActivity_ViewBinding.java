/*
 * Binds views in a HouseSelectActivity's window to that activity's fields and sends clicks from
 * seven of them to its onViewClicked. The constructor finds each required view under the given
 * root and casts it to the field's widget type. For each clickable view it also stores the view in
 * a field of its own and sets a debouncing listener. unbind undoes this once: it clears the
 * activity's fields, removes each stored listener and drops the references, so it must follow
 * construction and must not be called twice.
 */
package com.rennelor.home.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class HouseSelectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HouseSelectActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can still remove those listeners
   * after the activity's own fields are cleared.
   */
  private View backIvClickView;

  private View rightTxtClickView;

  private View tvProjectNameClickView;

  private View tvBuildNameClickView;

  private View tvUnitNameClickView;

  private View tvFloorNameClickView;

  private View tvHouseNameClickView;

  /**
   * Uses the activity's decor view as the lookup root, so every bound view must sit somewhere in
   * that window's view tree.
   */
  public HouseSelectActivity_ViewBinding(HouseSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseSelectActivity_ViewBinding(final HouseSelectActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent, so a missing
    // view makes construction fail instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // All seven listeners call the same onViewClicked, so the activity tells the clicked views
    // apart by id; the debouncing base class drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and need no stored reference.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_txt_tv, "field 'rightTxtTv' and method 'onViewClicked'");
    target.rightTxtTv = Utils.castView(view, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    rightTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four lists are bound as plain RecyclerViews; their adapters and layout managers are left
    // to the activity.
    target.buildRecyclerView = Utils.findRequiredViewAsType(source, R.id.build_recyclerView, "field 'buildRecyclerView'", RecyclerView.class);
    target.unitRecyclerView = Utils.findRequiredViewAsType(source, R.id.unit_recyclerView, "field 'unitRecyclerView'", RecyclerView.class);
    target.floorRecyclerView = Utils.findRequiredViewAsType(source, R.id.floor_recyclerView, "field 'floorRecyclerView'", RecyclerView.class);
    target.houseRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_recyclerView, "field 'houseRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onViewClicked'");
    target.tvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    tvProjectNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_build_name, "field 'tvBuildName' and method 'onViewClicked'");
    target.tvBuildName = Utils.castView(view, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    tvBuildNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName' and method 'onViewClicked'");
    target.tvUnitName = Utils.castView(view, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    tvUnitNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_floor_name, "field 'tvFloorName' and method 'onViewClicked'");
    target.tvFloorName = Utils.castView(view, R.id.tv_floor_name, "field 'tvFloorName'", TextView.class);
    tvFloorNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName' and method 'onViewClicked'");
    target.tvHouseName = Utils.castView(view, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    tvHouseNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseSelectActivity target = this.target;
    // A second call fails here, before the code below can dereference click-view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer refers to its views, so the view tree can
    // be freed even if the activity object stays alive.
    target.backIv = null;
    target.titleTv = null;
    target.rightIcon = null;
    target.rightTxtTv = null;
    target.buildRecyclerView = null;
    target.unitRecyclerView = null;
    target.floorRecyclerView = null;
    target.houseRecyclerView = null;
    target.tvProjectName = null;
    target.tvBuildName = null;
    target.tvUnitName = null;
    target.tvFloorName = null;
    target.tvHouseName = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds through its captured target.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    rightTxtClickView.setOnClickListener(null);
    rightTxtClickView = null;
    tvProjectNameClickView.setOnClickListener(null);
    tvProjectNameClickView = null;
    tvBuildNameClickView.setOnClickListener(null);
    tvBuildNameClickView = null;
    tvUnitNameClickView.setOnClickListener(null);
    tvUnitNameClickView = null;
    tvFloorNameClickView.setOnClickListener(null);
    tvFloorNameClickView = null;
    tvHouseNameClickView.setOnClickListener(null);
    tvHouseNameClickView = null;
  }
}
