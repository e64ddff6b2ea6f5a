/*
 * Shows the photos a user has picked in a RecyclerView, plus a trailing add cell while fewer than
 * maxImgCount are picked. setImages copies the list and appends a blank ImageItem as that cell,
 * recording it in isAdded. getImages strips that cell again, and bind uses the same flag to draw
 * the add icon. Taps on a row or on its delete icon pass through SingleClickAspect and reach the
 * one OnRecyclerViewItemClickListener as onItemClick or onDeletePic.
 */
package com.rennelor.home.ui.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.leo.click.SingleClickAspect;

import com.rennelor.home.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描    述：已选照片列表的adapter
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    /**
     * Passed to onItemClick as the position when the add cell is tapped, so a listener can tell it
     * apart from a real photo index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    private boolean isAdded;
    OnRecyclerViewItemClickListener listener;
    private int maxImgCount;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onDeletePic(int position);
    }


    public ImagePickerAdapter(Context mContext, List<ImageItem> list, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(list);
    }

    public void setImages(List<ImageItem> images) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // the size check runs on the copy before the add cell is appended. Example: with
        // maxImgCount 9 and 3 images, getItemCount is 3, so a blank item is added and 4 cells
        // show; with 9 images none is added.
        mData = new ArrayList<>(images);
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // With the add cell present this returns a new list without it; otherwise it returns the
        // internal list itself, so writes to the result change the adapter.
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SelectedPicViewHolder(mInflater.inflate(R.layout.add_list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {

        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // join point info for the click handling woven by SingleClickAspect
        private static JoinPoint.StaticPart onClickPart;

        static {
            Factory factory = new Factory("ImagePickerAdapter.java", SelectedPicViewHolder.class);
            onClickPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.rennelor.home.ui.base.ImagePickerAdapter$SelectedPicViewHolder", "android.view.View", "v", "",
                            "void"), 124);
        }

        ImagePickerAdapter adapter() {
            return ImagePickerAdapter.this;
        }
        private ImageView iv_img;
        private ImageView delete_img;
        private int clickPosition;


        public SelectedPicViewHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            delete_img = view.findViewById(R.id.delete_pic_iv);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            // A new DeleteClickListener per bind captures this position, while the row's own
            // listener is the holder, which reads clickPosition.
            delete_img.setOnClickListener(new DeleteClickListener(this, position));

            ImageItem item = mData.get(position);
            // Only the last cell, and only when isAdded is true, is the add cell; it gets the
            // fixed icon, no delete button and the IMAGE_ITEM_ADD position.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.baoxiu_new);
                clickPosition = ImagePickerAdapter.IMAGE_ITEM_ADD;
                delete_img.setVisibility(View.GONE);

            } else {
                // The cast requires the Context given to the adapter to be an Activity; 0 is
                // passed for both width and height.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                delete_img.setVisibility(View.VISIBLE);

                clickPosition = position;
            }
        }

        static final void onClickBody(SelectedPicViewHolder holder, View v, JoinPoint point) {
            if (holder.adapter().listener != null) {
                holder.adapter().listener.onItemClick(v, holder.clickPosition);
            }
        }

        // the click goes through SingleClickAspect, which runs onClickBody
        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
                Object[] args = {this, v, point};
                SingleClickAspect.aspectOf().aroundJoinPoint(new ItemClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
}
