/*
 * Base for list adapters that keeps the data list and shared helpers and lets subclasses supply
 * row views and fill them. The constructor caches an inflater, the TextSizeUtil and
 * DayAndNightUtil instances and the RENRENSP preferences in private mode for subclasses. getView
 * makes a row through createCellView, or createMoreCellView when viewType is MORE. It then wraps
 * the row with createCellHolder, stores the holder as the view tag, and records the position
 * before handing off to buildData.
 */
package com.selmenix.rrcollege.adapter.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selmenix.rrcollege.config.SharedPreTag;
import com.selmenix.rrcollege.utils.DayAndNightUtil;
import com.selmenix.rrcollege.utils.TextSizeUtil;

import java.util.List;

public abstract class BaseMyAdapter extends BaseAdapter {
    public Context mContext;
    public List dataList;
    public LayoutInflater mInflater;
    public TextSizeUtil utils;
    public DayAndNightUtil dayAndNightUtil;
    public SharedPreferences preferences;
    /**
     * Defaults to SINGLE, so createMoreCellView is only reached after setViewType(MORE).
     */
    public ViewType viewType = ViewType.SINGLE; // 是否是多视图的适配器

    public enum ViewType {
        SINGLE, // 单一的视图
        MORE    // 多视图
    }

    /**
     * 通过 对象 传递
     **/
    public BaseMyAdapter(Context context, List list) {
        dataList = list;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        utils = TextSizeUtil.getIntence(context);
        dayAndNightUtil = DayAndNightUtil.getIntence(mContext);
        preferences = mContext.getSharedPreferences(SharedPreTag.RENRENSP, Context.MODE_PRIVATE);
    }

    public void setViewType(ViewType typeFlag) {
        viewType = typeFlag;
    }

    public abstract BusinessHolder createCellHolder(View convertView);


    public int getCount() {
        // A null list reports zero rows instead of throwing, so the adapter can be built before
        // data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    public long getItemId(int position) {
        // The row id is just the position, so an id follows the slot, not the item, when the list
        // changes.
        return position;
    }

    @SuppressWarnings("unchecked")
    public View getView(int position, View cellView, ViewGroup parent) {
        BusinessHolder holder;
        if (cellView != null && cellView.getTag() == null) {
            holder = (BusinessHolder) cellView.getTag();
        } else {
            if (ViewType.SINGLE.equals(viewType)) {
                cellView = createCellView();
            } else {
                cellView = createMoreCellView(position);

            }

            // The holder is built from the newly created view and attached as its tag, so each
            // created row carries its own holder.
            holder = createCellHolder(cellView);
            cellView.setTag(holder);
        }

        // The position is set on every call, before buildData, so the holder matches the row being
        // bound.
        holder.position = position;
        buildData(position, cellView, holder);
        return cellView;
    }

    /**
     * 创建单一的 ListView 视图
     */
    protected abstract View createCellView();

    /**
     * 创建 ListView 里有多个视图
     */
    protected View createMoreCellView(int position) {
        return null;
    }

    /**
     * 需要在这里做数据处理
     **/
    protected abstract View buildData(int position, View cellView, BusinessHolder holder);

    public class BusinessHolder {
        public int position;
    }

    public interface OnChildClickListener {
        void OnChildClick(View cellView);
    }
}
