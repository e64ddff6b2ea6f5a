/*
 * Binds SignUpActivity's views from its layout and routes the clicks of five views to
 * onViewClicked. The constructor looks up each required view by id and assigns the typed ones to
 * the activity's fields. It keeps the clickable views in its own fields so that unbind can detach
 * their listeners. unbind may run only once; after it, the activity's view fields are null.
 */
package com.rennelor.home.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelor.home.R;

public class SignUpActivity_ViewBinding implements Unbinder {
    private SignUpActivity target;

    private View backIvView;
    private View lessIvView;
    private View moreIvView;
    private View signUpTvView;
    private View signNoticeTvView;

    public SignUpActivity_ViewBinding(SignUpActivity target) {
        // With only the activity given, views are looked up under the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws when the id is absent, and this text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        // Kept so that unbind can remove this listener later.
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one call.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.less_iv, "field 'lessIv' and method 'onViewClicked'");
        target.lessIv = Utils.castView(view, R.id.less_iv, "field 'lessIv'", ImageView.class);
        lessIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.signNumTv = Utils.findRequiredViewAsType(source, R.id.sign_num_tv, "field 'signNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
        // moreTv is typed as ImageView here, so the layout view for more_tv must be an ImageView
        // or the cast fails.
        target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", ImageView.class);
        moreIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sing_up_tv, "field 'signUpTv' and method 'onViewClicked'");
        target.signUpTv = Utils.castView(view, R.id.sing_up_tv, "field 'signUpTv'", TextView.class);
        signUpTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // sign_notice_tv has no activity field. Only its listener is set, and signNoticeTvView
        // keeps the view for unbind.
        view = Utils.findRequiredView(source, R.id.sign_notice_tv, "method 'onViewClicked'");
        signNoticeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignUpActivity target = this.target;
        // A second unbind finds target null and throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.rightIcon = null;
        target.rightTxtTv = null;
        target.lessIv = null;
        target.signNumTv = null;
        target.moreTv = null;
        target.recycler = null;
        target.signUpTv = null;

        // Listeners are removed so that the views no longer hold anonymous listeners that
        // reference the activity.
        backIvView.setOnClickListener(null);
        backIvView = null;
        lessIvView.setOnClickListener(null);
        lessIvView = null;
        moreIvView.setOnClickListener(null);
        moreIvView = null;
        signUpTvView.setOnClickListener(null);
        signUpTvView = null;
        signNoticeTvView.setOnClickListener(null);
        signNoticeTvView = null;
    }
}
