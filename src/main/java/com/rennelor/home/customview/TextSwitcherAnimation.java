/*
 * Cycles a TextSwitcher through notice titles on the main thread. create shows the first title at
 * once and, when there are two or more notices, schedules a runnable that advances one title every
 * three seconds and reschedules itself. stop cancels the pending run.
 */
package com.rennelor.home.customview;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextSwitcher;

import com.rennelor.home.bean.model.NoticeBean;

import java.util.List;

/**
 * 通知滚动：shows the notices' titles in the switcher one after another, every DURATION ms.
 */
public class TextSwitcherAnimation {
    private static final int DURATION = 3000;
    private final TextSwitcher textSwitcher;
    private final List<NoticeBean> notices;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with three notices the index goes 0, 1, 2, 0.
            index = (index + 1) % notices.size();
            textSwitcher.setText(notices.get(index).getTitle());
            handler.postDelayed(this, DURATION);
        }
    };

    public TextSwitcherAnimation(TextSwitcher textSwitcher, List<NoticeBean> notices) {
        this.textSwitcher = textSwitcher;
        this.notices = notices;
    }

    public void create() {
        // With no notices there is no text and no timer.
        if (notices == null || notices.isEmpty()) {
            return;
        }
        index = 0;
        textSwitcher.setCurrentText(notices.get(0).getTitle());
        if (notices.size() > 1) {
            handler.postDelayed(next, DURATION);
        }
    }

    public void stop() {
        handler.removeCallbacks(next);
    }
}
