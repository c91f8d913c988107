/*
 * Connects the views of the single-choice mistake practice layout to WrongSingleExerciseActivity's
 * fields and releases them again. The constructor finds each id under a root view and assigns the
 * view to the matching field. unbind nulls those fields and clears the stored target, so it works
 * once and throws on any later call.
 */
package com.selmenix.rrcollege.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.widget.CountDownView;

public class WrongSingleExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; null after unbind, which is how a repeated unbind is detected.
   */
  private WrongSingleExerciseActivity target;

  /**
   * Takes the decor view of the activity's window as the root, which requires the content view to
   * be set before this runs.
   */
  @UiThread
  public WrongSingleExerciseActivity_ViewBinding(WrongSingleExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongSingleExerciseActivity_ViewBinding(WrongSingleExerciseActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivAnswerCard = Utils.findRequiredViewAsType(source, R.id.iv_answer_card, "field 'ivAnswerCard'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", CountDownView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvExerciseNumber = Utils.findRequiredViewAsType(source, R.id.tv_exercise_number, "field 'tvExerciseNumber'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.btnBefore = Utils.findRequiredViewAsType(source, R.id.btn_before, "field 'btnBefore'", Button.class);
    target.btnBehind = Utils.findRequiredViewAsType(source, R.id.btn_behind, "field 'btnBehind'", Button.class);
    target.llBtnBotoom = Utils.findRequiredViewAsType(source, R.id.ll_btn_botoom, "field 'llBtnBotoom'", LinearLayout.class);
    target.llTitleTwo = Utils.findRequiredViewAsType(source, R.id.ll_title_two, "field 'llTitleTwo'", LinearLayout.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    target.LLTitleOne = Utils.findRequiredViewAsType(source, R.id.LL_title_one, "field 'LLTitleOne'", LinearLayout.class);
    // Bound without a type check, as a plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongSingleExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are reset to null so the unbound activity holds no view references.
    target.back = null;
    target.ivCollect = null;
    target.ivAnswerCard = null;
    target.btn = null;
    target.ivMore = null;
    target.tvExerciseNumber = null;
    target.tvTotalNumber = null;
    target.vp = null;
    target.btnBefore = null;
    target.btnBehind = null;
    target.llBtnBotoom = null;
    target.llTitleTwo = null;
    target.tvExamTitle = null;
    target.LLTitleOne = null;
    target.viewDivider = null;
  }
}
