/*
 * Screen that lists buildings in groups made by PinyinUtils.convert and lets the user search them,
 * open one, skip ahead or go back. initData asks the presenter for buildings with an empty query.
 * A search key press asks again with the trimmed text, and the presenter answers through
 * getAllBuildSuc or getAllBuildFail. Each outer row binds its own inner adapter of BuildBean rows,
 * whose clicks go to BuildItemClickListener. The skip text goes to VerifyHouseSkipListener, and
 * the bound back icon calls onViewClicked, which runs finish through SingleClickAspect.
 */
package com.rennelor.home.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.BuildBean;
import com.rennelor.home.bean.model.VerifyBuildBean;
import com.rennelor.home.ui.base.BaseActivity;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;
import com.rennelor.home.ui.mine.presenter.VerifyHousePresenter;
import com.rennelor.home.ui.mine.view.IVerifyHouseView;
import com.rennelor.home.utils.PinyinUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VerifyHouseActivity extends BaseActivity<VerifyHousePresenter> implements IVerifyHouseView {

    /**
     * Prepared once per class. It names onViewClicked() as the join point handed to the aspect.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    ImageView backIv;
    TextView titleTv;
    ImageView rightIcon;
    TextView rightTxtTv;
    EditText searchEt;
    RecyclerView searchRecyclerView;
    private QuickRecyclerViewAdapter<VerifyBuildBean> buildAdapter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("VerifyHouseActivity.java", VerifyHouseActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.rennelor.home.ui.mine.VerifyHouseActivity", "", "", "",
                "void"), 131);
    }

    @Override
    protected int initLayout() {
        return R.layout.acitivy_verify_house;
    }

    @Override
    protected VerifyHousePresenter attachPresenter() {
        return new VerifyHousePresenter(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("认证房间");
        // Made visible because this view serves as the skip button wired at the end of this
        // method.
        rightTxtTv.setVisibility(View.VISIBLE);
        rightTxtTv.setText("跳过");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action starts a query. Returning false reports the event as
                // unhandled, so the framework's default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String content = searchEt.getText().toString().trim();
                    mPresenter.getAllBuild(content);
                }
                return false;
            }
        });
        // Each outer row shows one group: its type text in num_tv and a nested list of its
        // buildings.
        buildAdapter = new QuickRecyclerViewAdapter<VerifyBuildBean>(mContext, R.layout.item_build) {
            @Override
            protected void bindData(SuperViewHolder holder, int position, List<VerifyBuildBean> data) {
                VerifyBuildBean bean = data.get(position);
                ((TextView) holder.getView(R.id.num_tv)).setText(bean.getType());
                RecyclerView villageRecyclerView = holder.getView(R.id.village_recyclerView);
                // A fresh inner adapter is created on every bind, so a recycled row never keeps
                // the previous group's buildings.
                QuickRecyclerViewAdapter villageAdapter = new QuickRecyclerViewAdapter<BuildBean>(mContext, R.layout.item_village) {
                    @Override
                    protected void bindData(SuperViewHolder holder, int position, List<BuildBean> data) {
                        BuildBean buildBean = data.get(position);
                        ((TextView) holder.getView(R.id.village_name_tv)).setText(buildBean.getName());
                        // A new listener is created on each bind and captures this row's
                        // BuildBean, so a click opens the building currently shown rather than one
                        // from an earlier bind.
                        holder.itemView.setOnClickListener(new BuildItemClickListener(mContext,buildBean));
                    }
                };
                villageRecyclerView.setAdapter(villageAdapter);
                villageAdapter.setData(bean.getList());
            }
        };
        // Sets the empty-state image and text that the adapter uses when its list has no data.
        buildAdapter.setEmptyInfo(R.mipmap.empty, "暂无数据", true);
        searchRecyclerView.setAdapter(buildAdapter);
        rightTxtTv.setOnClickListener(new VerifyHouseSkipListener(this));
    }

    @Override
    protected void initData() {
        // The first load sends an empty query string, through the same presenter call that the
        // search box makes with typed text.
        mPresenter.getAllBuild("");
    }

    /**
     * Reached only through VerifyHouseClickClosure.run, once the aspect's around advice proceeds.
     * The join point argument is not used here.
     */
    static final void onViewClickedBody(VerifyHouseActivity activity, JoinPoint point) {
        activity.finish();
    }

    // Runs the click body through SingleClickAspect.
    public void onViewClicked() {
        try {
            // onViewClicked takes no arguments, so the join point and the closure state hold only
            // the activity and the point.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new VerifyHouseClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void getAllBuildFail() {

    }

    @Override
    public void getAllBuildSuc(List<BuildBean> bean) {
        // Non-empty results are regrouped by PinyinUtils.convert before display. An empty list
        // clears the adapter, so a search with no match empties the screen instead of leaving the
        // previous rows.
        if (bean.size()>0) {
            List<VerifyBuildBean> verifyList = PinyinUtils.convert(bean);
            buildAdapter.setData(verifyList);
        }else {
            buildAdapter.clearData();
        }
    }

    /**
     * Rethrows the advice's Throwable unchanged; the call site infers T as RuntimeException, so no
     * throws clause is needed.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
