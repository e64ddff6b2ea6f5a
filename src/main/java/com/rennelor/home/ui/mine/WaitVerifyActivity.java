/*
 * Lists each property with its users awaiting review, and lets the user agree to or refuse each
 * one. initData asks the presenter for the list, and getWaitVerifyHouseSuc fills the outer
 * adapter. Each outer row binds an inner adapter of users, whose agree and refuse buttons call the
 * presenter. The presenter's success callback then reloads the list. Pull-to-refresh also reruns
 * initData, and both load callbacks end the refresh indicator. The screen closes itself when a
 * load returns an empty list, and the bound back control finishes it through SingleClickAspect.
 */
package com.rennelor.home.ui.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.WaitCheckHouseBean;
import com.rennelor.home.bean.model.zCustomerEntity;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.mine.presenter.WaitVerifyPresenter;
import com.rennelor.home.ui.mine.view.IWaitVerifyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WaitVerifyActivity extends BaseActivity<WaitVerifyPresenter> implements IWaitVerifyView {

    /**
     * Prepared once per class; it names onViewClicked() as the join point given to the aspect.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    SmartRefreshLayout refreshView;
    RecyclerView recyclerView;
    private QuickRecyclerViewAdapter<WaitCheckHouseBean> verifyAdapter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("WaitVerifyActivity.java", WaitVerifyActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.WaitVerifyActivity", "", "", "",
                "void"), 131);
    }

    @Override
    protected WaitVerifyPresenter attachPresenter() {
        return new WaitVerifyPresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("待审核");
        // Load-more is switched off. Pulling down reruns initData, which takes no page argument.
        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        verifyAdapter = new QuickRecyclerViewAdapter<WaitCheckHouseBean>(mContext,R.layout.item_verify) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<WaitCheckHouseBean> data) {
                WaitCheckHouseBean bean = data.get(position);
                ((TextView)holder.getView(R.id.house_name_tv)).setText(bean.getPropertyName());
                RecyclerView userRecyclerView = holder.getView(R.id.verify_recyclerView);

                // Built on every outer bind, so the nested list always shows this property's users
                // and not a recycled row's.
                QuickRecyclerViewAdapter<WaitCheckHouseBean.UserListBean> userAdapter = new QuickRecyclerViewAdapter<WaitCheckHouseBean.UserListBean>(mContext,R.layout.item_verify_info) {
                    @Override
                    protected void bindData(SuperViewHolder holder, int position, List<WaitCheckHouseBean.UserListBean> data) {
                        WaitCheckHouseBean.UserListBean userBean = data.get(position);
                        TextView userTypeTv = holder.getView(R.id.user_type_tv);
                        // sign picks both the label and the presenter call the buttons make. Codes
                        // 11 and 12 share one label, 24 and 25 share another, and 23 has its own.
                        // Any other value sets no text here.
                        int sign = userBean.getSign();
                        switch (sign){
                            case 11:
                            case 12:
                                userTypeTv.setText("亲属");
                                break;
                            case 23:
                                userTypeTv.setText("租户");
                                break;
                            case 24:
                            case 25:
                                userTypeTv.setText("租户成员");
                                break;
                        }
                        ((TextView)holder.getView(R.id.user_name_tv)).setText(userBean.getName());
                        ((TextView)holder.getView(R.id.user_phone_tv)).setText(userBean.getMobile());
                        TextView refuseTv = holder.getView(R.id.refuse_tv);
                        TextView agreeTv = holder.getView(R.id.agree_tv);
                        // Refuse sends "2" as the first argument and agree sends "1". Apart from
                        // that, the two listeners are identical and use the sign captured at bind
                        // time.
                        refuseTv.setOnClickListener(v -> {
                            // Code 23 goes through the tenant call, with a zCustomerEntity built
                            // from the user's id number, name and mobile. Every other code uses
                            // agreeOrRefuseVerify, whose second argument is "1" for 11 or 12 and
                            // "2" otherwise; for example, 24 sends "2".
                            if (sign == 23) {
                                zCustomerEntity tenantEntity = new zCustomerEntity(userBean.getIdNumber(), "1", userBean.getName(), userBean.getMobile());
                                mPresenter.agreeOrRefuseVerifyTenant("2","2",userBean.getMobile(), userBean.getPropertyId(), userBean.getId(),tenantEntity);
                            }else {
                                mPresenter.agreeOrRefuseVerify("2", (sign == 11||sign == 12) ?"1":"2", userBean.getMobile(), userBean.getPropertyId(), userBean.getIdNumber(), userBean.getName(), userBean.getId());
                            }
                        });
                        agreeTv.setOnClickListener(v -> {
                            if (sign == 23) {
                                zCustomerEntity tenantEntity = new zCustomerEntity(userBean.getIdNumber(), "1", userBean.getName(), userBean.getMobile());
                                mPresenter.agreeOrRefuseVerifyTenant("1","2",userBean.getMobile(), userBean.getPropertyId(), userBean.getId(),tenantEntity);
                            }else {
                                mPresenter.agreeOrRefuseVerify("1", (sign == 11||sign == 12) ?"1":"2", userBean.getMobile(), userBean.getPropertyId(), userBean.getIdNumber(), userBean.getName(), userBean.getId());
                            }
                        });
                    }
                };
                userRecyclerView.setAdapter(userAdapter);
                userAdapter.setData(bean.getUserList());
            }
        };
        recyclerView.setAdapter(verifyAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getWaitCheckHouse();
    }

    /**
     * Reached only through WaitVerifyClickClosure.run, once the aspect's around advice proceeds.
     * The join point is not used.
     */
    static final void onViewClickedBody(WaitVerifyActivity activity, JoinPoint point) {
        activity.finish();
    }

    // Runs the click body through SingleClickAspect.
    public void onViewClicked() {
        try {
            // onViewClicked takes no arguments, so the closure state holds only the activity and
            // the point.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new WaitVerifyClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_verify;
    }


    @Override
    public void getWaitVerifyHouseFail() {
        // A failed load still ends the refresh, so the pull-down indicator does not stay shown.
        refreshView.finishRefresh();
    }

    @Override
    public void getWaitVerifyHouseSuc(List<WaitCheckHouseBean> bean) {
        refreshView.finishRefresh();
        // An empty result finishes the screen. After the last pending user is handled, the reload
        // from agreeOrRefuseVerifySuc therefore closes it instead of showing an empty list.
        if (bean.size()>0) {
            verifyAdapter.setData(bean);
        }else {
            finish();
        }

    }

    @Override
    public void agreeOrRefuseVerifySuc(String msg) {
        showToast(msg);
        // Refetches the list so the screen matches what the presenter reports after the decision.
        initData();
    }

    @Override
    public void agreeOrRefuseVerifyFail() {

    }

    /**
     * Rethrows the advice's Throwable unchanged; the caller's inference makes T a
     * RuntimeException.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
