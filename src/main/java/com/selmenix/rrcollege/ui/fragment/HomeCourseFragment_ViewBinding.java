/*
 * Binds HomeCourseFragment's lvNews field to the lv_news view in a given root view, and clears
 * that field again when unbind is called.
 */
package com.selmenix.rrcollege.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmenix.rrcollege.R;

public class HomeCourseFragment_ViewBinding implements Unbinder {
  private HomeCourseFragment target;

  @UiThread
  public HomeCourseFragment_ViewBinding(HomeCourseFragment target, View source) {
    this.target = target;

    // Fails when source has no view with this id or the view is not a ListView.
    target.lvNews = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lvNews'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseFragment target = this.target;
    // Since target is cleared just below, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNews = null;
  }
}
