/*
 * Fills each row of the sign-up list from its SignUpInfoBean and writes edits back into that bean.
 * bindData sets the row label, the delete button, and which phone and card fields show for the
 * activity's attend type. It also attaches three text watchers tied to the row's bean. These
 * watchers are the path from typed text into signList, which checkSignInfo and the submit step
 * read.
 */
package com.rennelor.home.ui.home;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.bean.model.SignUpInfoBean;
import com.rennelor.home.ui.base.QuickRecyclerViewAdapter;
import com.rennelor.home.ui.base.SuperViewHolder;

import java.util.List;

class SignUpAdapter extends QuickRecyclerViewAdapter<SignUpInfoBean> {
    /**
     * Read for the attend type on each bind, and reached by the row listeners to change the
     * activity's list and counter.
     */
    final SignUpActivity activity;

    SignUpAdapter(SignUpActivity signUpActivity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = signUpActivity;
    }

    protected void bindData(SuperViewHolder superViewHolder, int position, List<SignUpInfoBean> list) {
        SignUpInfoBean signUpInfoBean = list.get(position);
        ImageView imageView = superViewHolder.getView(R.id.deal_iv);
        // The first row never shows a delete button.
        imageView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The position is fixed when the row is bound, and it is the index that the delete
        // listener later removes; the first row's label reads "人员1".
        imageView.setOnClickListener(new SignUpDeleteClickListener(this, position));
        ((TextView) superViewHolder.getView(R.id.sign_num_tv)).setText("人员" + (position + 1));
        EditText signNameTv = superViewHolder.getView(R.id.sign_name_tv);
        // Only the last row, normally the one just added, takes focus.
        if (position == list.size() - 1) {
            signNameTv.setFocusable(true);
            signNameTv.setFocusableInTouchMode(true);
            signNameTv.requestFocus();
        }
        LinearLayout phoneLl = superViewHolder.getView(R.id.phone_ll);
        EditText signPhoneTv = superViewHolder.getView(R.id.sign_phone_tv);
        EditText signCardNumTv = superViewHolder.getView(R.id.sign_card_num_tv);
        LinearLayout cardLl = superViewHolder.getView(R.id.card_ll);
        // Uses the same type codes as checkSignInfo. For a value outside 1 to 4, the visibility is
        // left as it was.
        switch (this.activity.activityAttendType) {
            case 1:
                phoneLl.setVisibility(View.GONE);
                cardLl.setVisibility(View.GONE);
                break;
            case 2:
                phoneLl.setVisibility(View.VISIBLE);
                cardLl.setVisibility(View.GONE);
                break;
            case 3:
                phoneLl.setVisibility(View.GONE);
                cardLl.setVisibility(View.VISIBLE);
                break;
            case 4:
                phoneLl.setVisibility(View.VISIBLE);
                cardLl.setVisibility(View.VISIBLE);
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
        watch(signNameTv, new SignUpNameWatcher(this, signUpInfoBean));
        watch(signPhoneTv, new SignUpPhoneWatcher(this, signUpInfoBean, signCardNumTv));
        watch(signCardNumTv, new SignUpCardWatcher(this, signUpInfoBean));
    }

    /** Replaces the field's row watcher, kept in its tag. */
    private static void watch(EditText field, TextWatcher watcher) {
        // Only a TextWatcher found in the tag is removed; an empty tag skips the removal.
        if (field.getTag() instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) field.getTag());
        }
        // A null watcher clears the tag, so the next call has nothing to remove.
        field.setTag(watcher);
        if (watcher != null) {
            field.addTextChangedListener(watcher);
        }
    }
}
