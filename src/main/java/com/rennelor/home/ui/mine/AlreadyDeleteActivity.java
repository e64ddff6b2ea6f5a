/*
 * Lists the household members that were deleted for the "pid" value passed in the intent. initView
 * finds the views, sets the title and builds a recycler adapter. Each row shows an avatar, the
 * masked phone and ID card numbers, the deletion time and a member type label. initData reads the
 * intent extras and asks the presenter for the deleted members. The presenter answers through
 * getDeleteMemberSuc, which fills the adapter and switches between the list and the empty view, so
 * the adapter and views from initView must exist before that answer comes.
 */
package com.rennelor.home.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.DeleteUserBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.mine.presenter.AlreadyDeletePresenter;
import com.rennelor.home.ui.mine.view.AlreadyDeleteView;
import com.rennelor.home.utils.DataUtil;
import com.rennelor.home.utils.ImageLoaderUtil;

import java.util.List;

public class AlreadyDeleteActivity extends BaseActivity<AlreadyDeletePresenter> implements AlreadyDeleteView {


    ImageView back_iv;
    TextView title_tv;
    LinearLayout empty_view;
    RecyclerView rvDeleteMember;


    private QuickRecyclerViewAdapter<DeleteUserBean> memberAdapter;

    /**
     * Filled from the intent extras "id", "phone" and "pid" in initData.
     */
    String id,pid,phone;

    @Override
    protected AlreadyDeletePresenter attachPresenter() {
        return new AlreadyDeletePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_already_delete;
    }

    @Override
    protected void initView() {

        back_iv = findViewById(R.id.back_iv);
        title_tv = findViewById(R.id.title_tv);
        empty_view = findViewById(R.id.empty_view);
        rvDeleteMember = findViewById(R.id.rvDeleteMember);

        title_tv.setText("已删除住户");
        // bindData receives the adapter's whole list and picks the bean at position, so the list
        // the adapter holds decides what each row shows.
        memberAdapter = new QuickRecyclerViewAdapter<DeleteUserBean>(mContext,R.layout.item_delete_user) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<DeleteUserBean> item) {
                DeleteUserBean bean=item.get(position);

                ImageView ivHeader=holder.getView(R.id.ivHeader);
                ImageLoaderUtil.loadHeadImage(mContext,bean.getHeadImg(),ivHeader);

                TextView tvType=holder.getView(R.id.tvType);
                TextView tvName=holder.getView(R.id.tvName);
                TextView tvPhone=holder.getView(R.id.tvPhone);
                TextView tvCardID=holder.getView(R.id.tvCardID);
                TextView tvDeleteTime=holder.getView(R.id.tvDeleteTime);

                tvName.setText(bean.getName());
                // DataUtil masks the phone and ID card numbers before display. The deletion time
                // is shown exactly as the bean gives it.
                tvPhone.setText(DataUtil.phoneHide(bean.getPhoneNo()));
                tvCardID.setText("身份证号："+ DataUtil.idCardHide(bean.getIdCard()));
                tvDeleteTime.setText("删除时间："+bean.getUpdateTime());

                // Only types 11, 12, 23, 24 and 25 have a label. Any other type shows none, not
                // the text of the row the view showed before.
                switch (bean.getMemberType()){
                    case 11:
                    case 12:
                        //亲属用户
                        tvType.setText("亲属");
                        break;
                    case 24:
                    case 25:
                        //租户成员
                        tvType.setText("租户成员");
                        break;
                    case 23:
                        //租户用户
                        tvType.setText("租户");
                        break;
                    default:
                        tvType.setText("");
                        break;
                }
            }
        };

        // A default LinearLayoutManager stacks the rows vertically, one under another.
        LinearLayoutManager head_manager = new LinearLayoutManager(mContext);
        rvDeleteMember.setLayoutManager(head_manager);
        rvDeleteMember.setAdapter(memberAdapter);

        // The back tap goes through the single-click listener in AlreadyDeleteBackClickListener, which
        // finishes the activity.
        back_iv.setOnClickListener(new AlreadyDeleteBackClickListener(this));


    }


    @Override
    protected void initData() {
        id=getIntent().getStringExtra("id");
        phone=getIntent().getStringExtra("phone");
        pid=getIntent().getStringExtra("pid");

        // Only pid goes to the presenter, and its answer arrives in getDeleteMemberSuc or
        // getDeleteMemberFail.
        mPresenter.getDeleteMember(pid);

    }


    @Override
    public void getDeleteMemberSuc(List<DeleteUserBean> beans) {
        // The adapter gets the list before the visibility check. An empty list (size 0) hides the
        // recycler and shows empty_view, and any other size does the reverse. beans must not be
        // null, because size() is called on it.
        memberAdapter.setData(beans);
        if (beans.size()==0){
            empty_view.setVisibility(View.VISIBLE);
            rvDeleteMember.setVisibility(View.GONE);
        }else {
            empty_view.setVisibility(View.GONE);
            rvDeleteMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed load leaves the list and the empty view as they were.
     */
    @Override
    public void getDeleteMemberFail() {

    }
}
