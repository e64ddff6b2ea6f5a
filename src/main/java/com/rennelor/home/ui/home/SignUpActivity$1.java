package com.rennelor.home.ui.home;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.SignUpInfoBean;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;

import java.util.List;

/**
 * Adapter for person rows. Each bind writes the bean into its fields and attaches watchers that
 * copy edits back into that bean.
 */
class SignUpActivity$1 extends QuickRecyclerViewAdapter<SignUpInfoBean> {
    final SignUpActivity activity;

    SignUpActivity$1(SignUpActivity signUpActivity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = signUpActivity;
    }

    protected void bindData(SuperViewHolder superViewHolder, int position, List<SignUpInfoBean> list) {
        SignUpInfoBean signUpInfoBean = list.get(position);
        ImageView imageView = (ImageView) superViewHolder.getView(R.id.deal_iv);
        // 8 is View.GONE and 0 is View.VISIBLE, so the first row never shows a delete button.
        imageView.setVisibility(position == 0 ? 8 : 0);
        imageView.setOnClickListener(new SignUpActivity$1$1(this, position));
        ((TextView) superViewHolder.getView(R.id.sign_num_tv)).setText("人员" + (position + 1));
        EditText signNameTv = (EditText) superViewHolder.getView(R.id.sign_name_tv);
        // Only the last row's name field requests focus, so a newly added row is ready for typing.
        if (position == list.size() - 1) {
            signNameTv.setFocusable(true);
            signNameTv.setFocusableInTouchMode(true);
            signNameTv.requestFocus();
        }
        LinearLayout phoneLl = (LinearLayout) superViewHolder.getView(R.id.phone_ll);
        EditText signPhoneTv = (EditText) superViewHolder.getView(R.id.sign_phone_tv);
        EditText signCardNumTv = (EditText) superViewHolder.getView(R.id.sign_card_num_tv);
        LinearLayout cardLl = (LinearLayout) superViewHolder.getView(R.id.card_ll);
        // Shows the phone and card sections according to activityAttendType. Other values leave
        // them as the layout sets them.
        switch (this.activity.activityAttendType) {
            case 1:
                phoneLl.setVisibility(8);
                cardLl.setVisibility(8);
                break;
            case 2:
                phoneLl.setVisibility(0);
                cardLl.setVisibility(8);
                break;
            case 3:
                phoneLl.setVisibility(8);
                cardLl.setVisibility(0);
                break;
            case 4:
                phoneLl.setVisibility(0);
                cardLl.setVisibility(0);
                break;
        }
        // The watchers of the row's previous bind are removed first, so neither this text nor
        // later typing reaches another row's person; this call's watchers follow the text.
        watch(signNameTv, null);
        watch(signPhoneTv, null);
        watch(signCardNumTv, null);
        signNameTv.setText(signUpInfoBean.getApplyMember());
        signPhoneTv.setText(signUpInfoBean.getMobile());
        signCardNumTv.setText(signUpInfoBean.getCard());
        watch(signNameTv, new SignUpActivity$1$2(this, signUpInfoBean));
        watch(signPhoneTv, new SignUpActivity$1$3(this, signUpInfoBean, signCardNumTv));
        watch(signCardNumTv, new SignUpActivity$1$4(this, signUpInfoBean));
    }

    /** Replaces the field's row watcher, kept in its tag. */
    private static void watch(EditText field, TextWatcher watcher) {
        if (field.getTag() instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) field.getTag());
        }
        field.setTag(watcher);
        if (watcher != null) {
            field.addTextChangedListener(watcher);
        }
    }
}
