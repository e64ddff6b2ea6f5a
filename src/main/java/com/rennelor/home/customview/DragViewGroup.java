/*
 * Provides a floating panel with previous and next image buttons that forward clicks to a
 * listener. The panel can be dragged inside its parent's bounds and then glides to the nearer left
 * or right edge. onInterceptTouchEvent records the down point and the parent's size, then claims
 * the gesture once movement passes the touch slop. onTouchEvent then reads that shared state to
 * move and snap the view. Because of this split, taps still reach the buttons.
 */
package com.rennelor.home.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.leo.click.SingleClick;

import com.rennelor.home.R;

public class DragViewGroup extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private float mDownX, mDownY;
    private int mRootTopY = 0;
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private boolean mHasMeasuredParent;
    private OnPageDragListener onPageDragListener;
    private ImageView preIv, nextIv;
    private int minTouchSlop;

    public DragViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        minTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();

        // Inflating with this as root attaches the layout's children directly to this group, so
        // the lookups below find the two buttons inside it.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.float_viewgroup, this);
        preIv = view.findViewById(R.id.pre_iv);
        nextIv = view.findViewById(R.id.next_iv);

        preIv.setOnClickListener(this);
        nextIv.setOnClickListener(this);

    }

    /**
     * A null listener is allowed; onClick checks for it before each call.
     */
    public void setOnVideoDragListener(OnPageDragListener onPageDragListener) {
        this.onPageDragListener = onPageDragListener;
    }

    /**
     * Both shorter constructors end in the three-argument one, which passes null attrs and a zero
     * default style.
     */
    public DragViewGroup(Context context) {
        this(context, null);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // These are view-local coordinates. The view moves with the finger, so the finger
                // keeps roughly this offset inside it, and later moves are measured against it.
                mDownX = event.getX();
                mDownY = event.getY();
                //如果mRootTopY值一直为0，表示父控件顶部管辖区域包含状态栏在内
                if (!mHasMeasuredParent) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    if (viewGroup != null) {
                        mRootMeasuredHeight = viewGroup.getMeasuredHeight();
                        mRootMeasuredWidth = viewGroup.getMeasuredWidth();
                        viewGroup.getTop();
                        mRootTopY = viewGroup.getTop();
                        mHasMeasuredParent = true;
                    }
                }
                break;
            // A move within the scaled touch slop is left to the children as a tap. Only a larger
            // move on either axis takes the gesture for dragging.
            case MotionEvent.ACTION_MOVE:
                float upDX = event.getX() - mDownX;
                float upDY = event.getY() - mDownY;
                if (Math.abs(upDX) > minTouchSlop || Math.abs(upDY) > minTouchSlop) {
                    intercept = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("TAG", "yhhhhhhhh");
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断点的位置，x坐标和y坐标在一定范围之类的就赋值为某一事件
                if (mDownX >= 0 && mDownX <= mRootMeasuredWidth && mDownY <= mRootMeasuredHeight) {
                    float deltaX = event.getX() - mDownX;
                    float deltaY = event.getY() - mDownY;
                    float goalPositionX = getX() + deltaX; //控件X的坐标值
                    float goalPositionY = getY() + deltaY; //控件Y的坐标值
                    // With a parent 1080 wide and this view 200 wide, the limit is 880, so a goal
                    // of 950 is clamped to 880 and a goal of -30 to 0.
                    float rightXLimit = mRootMeasuredWidth - getWidth(); //右边的
                    float rightYLimit = mRootMeasuredHeight - getHeight();
                    if (goalPositionX < 0) {
                        goalPositionX = 0;
                    } else if (goalPositionX > rightXLimit) {
                        goalPositionX = rightXLimit;
                    }
                    if (goalPositionY < 0) {
                        goalPositionY = 0;
                    } else if (goalPositionY > rightYLimit) {
                        goalPositionY = rightYLimit;
                    }
                    setX(goalPositionX);
                    setY(goalPositionY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release uses the raw screen x. With a parent 1080 wide, a release at 600 is at
                // least 540 and snaps right, while 300 snaps left.
                int offset = (int) event.getRawX();
                if (offset >= mRootMeasuredWidth / 2) {
                    //靠右吸附
                    animate().setInterpolator(new DecelerateInterpolator())
                            .setDuration(500)
                            .xBy(mRootMeasuredWidth - getWidth() - getX())
                            .start();
                } else {
                    //靠左吸附
                    ObjectAnimator anim = ObjectAnimator.ofFloat(this, "x",
                            getX(), 0);
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.setDuration(500);
                    anim.start();
                }
                break;
            default:
                break;
        }
        // This always returns true, so the group consumes the gesture and keeps receiving its move
        // and up events.
        return super.onTouchEvent(event) || true;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity, and each forwards only when a listener is set.
        if (v == preIv) {
            if (onPageDragListener != null) {
                onPageDragListener.pre();
            }
        } else if (v == nextIv) {
            if (onPageDragListener != null) {
                onPageDragListener.next();
            }
        }
    }

    /**
     * Receives the panel's button presses: next for the next button, pre for the previous one.
     */
    public interface OnPageDragListener {
        void next();

        void pre();
    }
}
