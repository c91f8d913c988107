/*
 * Lists teaching-material entries as a flat outline from TeachEntity items. Entries of type 1 are
 * shown as headings, with the mark view hidden and the name at 18sp. Every other entry keeps the
 * layout's text size and mark and is indented with leading spaces beneath its heading.
 */
package com.selmenix.rrcollege.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.adapter.base.BaseMyAdapter;
import com.selmenix.rrcollege.entity.TeachEntity;

import java.util.List;

public class TeachingMaterialListAdapter extends BaseMyAdapter {

    public TeachingMaterialListAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected View createCellView() {
        // Reuses the example-list row layout, which provides the name and mark views.
        return mInflater.inflate(R.layout.adapter_example_list_layout, null);
    }

    @Override
    public BusinessHolder createCellHolder(View cellView) {
        TeachHolder teachHolder = new TeachHolder();
        teachHolder.name = (TextView) cellView.findViewById(R.id.tv_name);
        teachHolder.mark = (TextView) cellView.findViewById(R.id.tv_mark);
        return teachHolder;
    }

    @Override
    protected View buildData(int position, View cellView, BusinessHolder cellHolder) {
        TeachHolder teachHolder = (TeachHolder) cellHolder;
        TeachEntity entity = (TeachEntity) dataList.get(position);
        // Type 1 marks a heading row; setTextSize with a plain number is taken in scaled pixels.
        if (entity.getType() == 1) {
            teachHolder.mark.setVisibility(View.GONE);
            teachHolder.name.setTextSize(18);
            teachHolder.name.setText(entity.getName());
        } else {
            // Five leading spaces indent non-heading entries under the preceding heading without a
            // separate layout.
            teachHolder.name.setText("     " + entity.getName());
        }
        return null;
    }

    private class TeachHolder extends BusinessHolder {
        private TextView name;
        private TextView mark;
    }
}
