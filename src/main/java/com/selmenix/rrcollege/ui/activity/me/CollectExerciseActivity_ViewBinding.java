/*
 * Binds the seven annotated view fields of CollectExerciseActivity by looking up each id in a
 * source view and casting the view to the field's type, and clears them again in unbind. The
 * one-argument constructor uses the activity window's decor view as that source.
 */
package com.selmenix.rrcollege.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmenix.rrcollege.R;

public class CollectExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CollectExerciseActivity target;

  @UiThread
  public CollectExerciseActivity_ViewBinding(CollectExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectExerciseActivity_ViewBinding(CollectExerciseActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.vpCollect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vpCollect'", ViewPager.class);
    target.tvExerciseNumber = Utils.findRequiredViewAsType(source, R.id.tv_exercise_number, "field 'tvExerciseNumber'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.btnBefore = Utils.findRequiredViewAsType(source, R.id.btn_before, "field 'btnBefore'", Button.class);
    target.btnBehind = Utils.findRequiredViewAsType(source, R.id.btn_behind, "field 'btnBehind'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectExerciseActivity target = this.target;
    // unbind works once; target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivCollect = null;
    target.vpCollect = null;
    target.tvExerciseNumber = null;
    target.tvTotalNumber = null;
    target.btnBefore = null;
    target.btnBehind = null;
  }
}
