/*
 * Screen for exams that have not started yet; it always shows the empty-state panel with the "no
 * pending courses" tip. Tapping a list row opens a bottom popup with exam details, and both the
 * popup's close icon and its save text just dismiss it. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView.
 */
package com.selmenix.rrcollege.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.ui.fragment.base.BaseFragment;
import com.selmenix.rrcollege.widget.PopupWindowBottomUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 未开始考试界面
 */
public class PendingExamFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.lv_order)
    ListView lvOrder;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.null_pager)
    LinearLayout nullPager;
    private List datalist;
    private PopupWindowBottomUtil popupWindow = null;
    Unbinder unbinder;

    @Override
    public View initContentView() {
        return inflater.inflate(R.layout.fragment_exam_order_layout, null);
    }

    @Override
    public void initData() {
        // Light gray gap 10 pixels high between rows.
        lvOrder.setDivider(new ColorDrawable(Color.parseColor("#F2F2F2")));
        lvOrder.setDividerHeight(10);
        lvOrder.setOnItemClickListener(this);
        datalist = new ArrayList();
        for (int i = 0; i < 5; i++) {
            datalist.add("test");
        }
        // The empty panel is shown every time, whatever datalist holds.
        nullPager.setVisibility(View.VISIBLE);
        tvTip.setText("暂无待考课程");

    }

    @Override
    public void initOperation() {

    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    public static PendingExamFragment getInstance() {
        return new PendingExamFragment();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        /*
        弹出PopWindow
         */
        View popView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_exam_info_layout, null);
        // Each tap builds a new popup anchored to the tapped row and replaces the stored
        // reference, which onClick uses to dismiss it.
        popupWindow = new PopupWindowBottomUtil(mActivity, popView, view);
        ImageView finish=(ImageView) popView.findViewById(R.id.iv_finish);
        TextView save=(TextView) popView.findViewById(R.id.tv_save);
        finish.setOnClickListener(this);
        save.setOnClickListener(this);
        // Dims the window behind the popup to 0.8 alpha while the popup shows.
        popupWindow.backgroundAlpha(0.8f);
        popupWindow.showPopupWindow();
    }

    @Override
    public void onClick(View v) {
        // Both popup controls lead here; the null check covers a click before any popup has been
        // created.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder; unbinding clears the view references once
        // the view is destroyed.
        unbinder.unbind();
    }
}
