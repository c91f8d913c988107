/*
 * Butter Knife binding that fills ExamFragment's five view fields from a root view and clears them
 * again. The constructor looks up each id and casts it to the field's type, and unbind nulls the
 * same fields.
 */
package com.selmenix.rrcollege.ui.fragment.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.selmenix.rrcollege.R;

public class ExamFragment_ViewBinding implements Unbinder {
  private ExamFragment target;

  @UiThread
  public ExamFragment_ViewBinding(ExamFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.Order = Utils.findRequiredViewAsType(source, R.id.menu, "field 'Order'", ImageView.class);
    target.Xbanner = Utils.findRequiredViewAsType(source, R.id.Xbanner, "field 'Xbanner'", XBanner.class);
    target.tbExam = Utils.findRequiredViewAsType(source, R.id.tb_exam, "field 'tbExam'", TabLayout.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamFragment target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.Order = null;
    target.Xbanner = null;
    target.tbExam = null;
    target.vpExam = null;
  }
}
