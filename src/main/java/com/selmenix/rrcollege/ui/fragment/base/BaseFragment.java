/*
 * Base for the app's fragments. onAttach caches the host activity, the context and the font-size
 * and day/night helpers. onCreateView then lets the subclass build its view, binds it and runs
 * initData followed by initOperation. The binding is released in onDestroyView.
 */
package com.selmenix.rrcollege.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selmenix.rrcollege.ui.base.BaseActivity;
import com.selmenix.rrcollege.utils.DayAndNightUtil;
import com.selmenix.rrcollege.utils.TextSizeUtil;

/**
 * Fragment基类，与BaseActivity相同的顺序：布局、绑定、initData、initOperation
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView before initContentView, so subclasses can inflate their layout with it.
     */
    public LayoutInflater inflater;
    public BaseActivity mActivity;
    public Context mContext;
    public TextSizeUtil utils;
    public DayAndNightUtil dayAndNightUtil;
    private Unbinder unbinder;

    public abstract View initContentView();

    public abstract void initData();

    public abstract void initOperation();

    public abstract CharSequence getTitle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not extend BaseActivity.
        mActivity = (BaseActivity) getActivity();
        mContext = getActivity();
        utils = TextSizeUtil.getIntence(mContext);
        dayAndNightUtil = DayAndNightUtil.getIntence(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = initContentView();
        // Binding happens before initData, so subclasses find their @BindView fields already set.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initOperation();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null until onCreateView has bound a view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    // 显示Toast
    public void alert(int resId) {
        // Shows a short toast centered on screen; this overload takes a string resource id.
        Toast toast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void alert(String msg) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
