/*
 * Base adapter that places an optional header view, an empty-state row and a no-more-data footer
 * around the items that subclasses draw in bindData. getItemCount, getItemViewType and
 * onBindViewHolder must agree on one layout. The header sits at position 0 when set. The items
 * follow; when there are no items, one empty row takes their place, provided an empty layout is
 * set. The footer comes last when items exist, noMoreData is true and a footer layout is set.
 * setData and addData change mItems and refresh the whole list, while the layout setters and
 * setNoMoreData change fields without notifying.
 */
package com.rennelor.home.ui.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennelor.home.R;
import com.rennelor.home.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickRecyclerViewAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    /**
     * 空布局类型
     */
    private static final int EMPTY_VIEW_TYPE = -1;
    /**
     * 没有更多显示的类型
     */
    private static final int NO_MORE_VIEW_TYPE = -2;
    private static final int HEAD_TYPE = 1;
    private static final int HeaderFooterFlag = 1000 * 100 + 1;

    public Context mContext;
    /**
     * 条目布局资源id
     */
    private int resId;
    /**
     * 空布局默认值为-1，如果为-1说明没有设置,需要显示的时候要设置setEmptyViewLayoutId(R.layout.xxx);
     */
    private int emptyViewLayoutId = -1;

    /**
     * 无更多数据布局
     */
    private int noMoreViewLayoutId = -1;
    private View headView;
    private LayoutInflater mInflater;
    private int emptyImgId;
    private String emptyString;

    /**
     * 当前数据是否已经拉去完
     */
    private boolean isDataLoaded = false;
    protected List<T> mItems = new ArrayList<>();
    private boolean noMoreData = false;

    public QuickRecyclerViewAdapter(Context context, int resId) {
        this.mContext = context;
        this.resId = resId;
        mInflater = LayoutInflater.from(context);
    }

    private OnLoadMoreClickListener onLoadMoreClickListener;

    // lets LoadMoreClickListener reach the private listener
    static OnLoadMoreClickListener getLoadMoreListener(QuickRecyclerViewAdapter adapter) {
        return adapter.onLoadMoreClickListener;
    }

    public void setOnLoadMoreClickListener(OnLoadMoreClickListener onLoadMoreClickListener) {
        this.onLoadMoreClickListener = onLoadMoreClickListener;
    }

    public interface OnLoadMoreClickListener {
        void onLoadMoreClick();
    }

    public void setHeadView(View view) {
        this.headView = view;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // A special type whose layout is unset falls back to the item layout resId; the footer
        // also needs noMoreData to still be true when its holder is created.
        if (viewType == EMPTY_VIEW_TYPE && emptyViewLayoutId != -1) {
            v = mInflater.inflate(emptyViewLayoutId, parent, false);
        } else if (noMoreData && viewType == NO_MORE_VIEW_TYPE && noMoreViewLayoutId != -1) {
            v = mInflater.inflate(noMoreViewLayoutId, parent, false);
        } else if (viewType == HEAD_TYPE) {
            v = headView;
        } else {
            v = mInflater.inflate(resId, parent, false);
        }
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        if (headView != null) {
            // With a header, positions shift by one. Example with 3 items: position 0 is the
            // header, positions 1 to 3 bind items 0 to 2, and position 4, the footer, fails the
            // bound and is not bound to data.
            if (mItems.size() > 0 && position < mItems.size() + 1 && getItemViewType(position) != HEAD_TYPE) {
                bindData(holder, position - 1, mItems);
            } else {
                Log.i("--head", "onBindViewHolder: ");
            }
        } else {
            // Without a header, positions below the item count bind directly; the empty and footer
            // rows fall outside this range and get no bindData call.
            if (mItems.size() > 0 && position < mItems.size()) {
                bindData(holder, position, mItems);
            }
        }
        if (getItemViewType(position) == EMPTY_VIEW_TYPE) {
            //如果使用的是内置的空布局
            if (emptyViewLayoutId == R.layout.empty_center_view || emptyViewLayoutId == R.layout.empty_normal_view) {
                TextView textView = holder.getView(R.id.empty_tv);
                if (StringUtils.isNotEmpty(emptyString)) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(emptyString);
                } else {
                    textView.setVisibility(View.GONE);
                }
                if (emptyImgId != 0) {
                    ImageView iv = holder.getView(R.id.empty_img);
                    iv.setImageResource(emptyImgId);
                }
            }
        }

        if (getItemViewType(position) == NO_MORE_VIEW_TYPE) {

            // A fresh LoadMoreClickListener is attached on every bind of the footer row.
            holder.itemView.setOnClickListener( new LoadMoreClickListener(this));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int size = mItems.size();
        if (headView != null) {
            if (position == 0) {
                return HEAD_TYPE;
            } else if (position > 0 && size == 0) {
                return EMPTY_VIEW_TYPE;
            } else if (position >= size + 1 && noMoreData) {
                return NO_MORE_VIEW_TYPE;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            if (size == 0) {
                return EMPTY_VIEW_TYPE;
            } else if (position >= size && noMoreData) {
                return NO_MORE_VIEW_TYPE;
            } else {
                return super.getItemViewType(position);
            }
        }
    }

    protected abstract void bindData(SuperViewHolder holder, int position, List<T> mItems);

    @Override
    public int getItemCount() {


        // Adds one for the header, then one empty row only if the list is empty and an empty
        // layout is set, or one footer only if items exist, a footer layout is set and noMoreData
        // is true. Example: a header, 3 items and an active footer give 5.
        int size = mItems.size();
        if (headView != null) {
            size++;
        }
        if (mItems.size() == 0 && emptyViewLayoutId != -1) {
            size += 1;
        }
        if (mItems.size() > 0 && noMoreViewLayoutId != -1 && noMoreData) {
            size += 1;
        }
        return size;
    }

    public void clearData() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void removeData(int pos) {
        mItems.remove(pos);
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        // Marks the data as loaded even when the list is empty; null or empty input clears the
        // items so the empty row can show.
        isDataLoaded = true;
        if (data != null && data.size() > 0) {
            mItems.clear();
            mItems.addAll(data);
            notifyDataSetChanged();
        } else if (data == null || data.size() == 0) {
            clearData();
        }
    }

    public void addData(List<T> data) {
        isDataLoaded = true;
        if (data != null) {
            mItems.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> data, int loc) {
        isDataLoaded = true;
        if (data != null) {
            // loc indexes mItems, not adapter positions, so with a header the first new row
            // appears at loc + 1.
            mItems.addAll(loc, data);
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return mItems;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setEmptyViewLayoutId(int emptyViewLayoutId) {
        this.emptyViewLayoutId = emptyViewLayoutId;
    }

    public void setNoMoreViewLayoutId(int id) {
        noMoreViewLayoutId = id;
    }

    public void setEmptyInfo(int emptyImgId, String emptyString, boolean isCenter) {

        if (isCenter) {
            emptyViewLayoutId = R.layout.empty_center_view;
        } else {
            emptyViewLayoutId = R.layout.empty_normal_view;
        }

        this.emptyImgId = emptyImgId;
        this.emptyString = emptyString;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only when the layout manager is already a GridLayoutManager
        // at attach time; item rows take one span, and header, empty and footer rows take the full
        // width.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }
}
