/*
 * Shows collected questions in a RecyclerView, one row per CollectlistEntity, with the question
 * stem as text. The adapter itself is the click listener of every row. onBindViewHolder tags each
 * row with its position, and onClick passes that tag to the OnItemClickListener set through
 * setmOnItemClickListener. notify swaps in a new list and redraws.
 */
package com.selmenix.rrcollege.adapter.recyclerAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.entity.CollectlistEntity;
import com.selmenix.rrcollege.listener.OnItemClickListener;
import com.selmenix.rrcollege.viewHolder.CollectViewHolder;

import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter<CollectViewHolder> implements View.OnClickListener {
    private List<CollectlistEntity> datalist;

    public CollectListAdapter(List<CollectlistEntity> list) {
        datalist = list;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener has been set.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public CollectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_collect_list_layout, parent, false);
        CollectViewHolder collectViewHolder = new CollectViewHolder(view);
        view.setOnClickListener(this);
        return collectViewHolder;
    }

    @Override
    public void onBindViewHolder(CollectViewHolder holder, int position) {
        // The tag is rewritten on each bind, so it holds the position from that row's latest bind.
        holder.itemView.setTag(position);
        holder.textView.setText(datalist.get(position).getQuestion_Stem());
    }

    @Override
    public int getItemCount() {
        return datalist == null ? 0 : datalist.size();
    }

    /**
     * Takes a list argument, so it overloads rather than overrides Object.notify; a null list
     * shows zero rows.
     */
    public void notify(List<CollectlistEntity> datalists) {
        this.datalist = datalists;
        notifyDataSetChanged();
    }
}
