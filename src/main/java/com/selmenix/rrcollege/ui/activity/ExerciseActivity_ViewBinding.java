/*
 * Binds ExerciseActivity's view fields to views in its layout and later releases them. The
 * constructors look up each required id in the source view, by default the window's decor view,
 * and assign the result to the matching package-visible field; unbind sets every one of those
 * fields back to null. A binding can be unbound only once, and the activity's fields hold views
 * only between construction and unbind.
 */
package com.selmenix.rrcollege.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.widget.CountDownView;

public class ExerciseActivity_ViewBinding implements Unbinder {
  private ExerciseActivity target;

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    // Without an explicit source, the whole window's decor view is searched, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
    // Kept only so that unbind knows which activity to clear.
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or holding a view of another
    // type, fails here rather than later.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", CountDownView.class);
    target.tvExerciseNumber = Utils.findRequiredViewAsType(source, R.id.tv_exercise_number, "field 'tvExerciseNumber'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivAnswerCard = Utils.findRequiredViewAsType(source, R.id.iv_answer_card, "field 'ivAnswerCard'", ImageView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.rlCountdownview = Utils.findRequiredViewAsType(source, R.id.rl_countdownview, "field 'rlCountdownview'", RelativeLayout.class);
    target.ivBgCountdownView = Utils.findRequiredViewAsType(source, R.id.iv_bg_countdown_view, "field 'ivBgCountdownView'", ImageView.class);
    target.LLTitleOne = Utils.findRequiredViewAsType(source, R.id.LL_title_one, "field 'LLTitleOne'", LinearLayout.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    target.llTitleTwo = Utils.findRequiredViewAsType(source, R.id.ll_title_two, "field 'llTitleTwo'", LinearLayout.class);
    // The divider is bound as a plain View, so no type is checked.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.btnBefore = Utils.findRequiredViewAsType(source, R.id.btn_before, "field 'btnBefore'", Button.class);
    target.btnBehind = Utils.findRequiredViewAsType(source, R.id.btn_behind, "field 'btnBehind'", Button.class);
    target.llBtnBotoom = Utils.findRequiredViewAsType(source, R.id.ll_btn_botoom, "field 'llBtnBotoom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the guard above and throw.
    this.target = null;

    // From here on, any use of these activity fields sees null.
    target.back = null;
    target.ivMore = null;
    target.vp = null;
    target.btn = null;
    target.tvExerciseNumber = null;
    target.ivCollect = null;
    target.ivAnswerCard = null;
    target.tvTotalNumber = null;
    target.rlCountdownview = null;
    target.ivBgCountdownView = null;
    target.LLTitleOne = null;
    target.tvExamTitle = null;
    target.llTitleTwo = null;
    target.viewDivider = null;
    target.btnBefore = null;
    target.btnBehind = null;
    target.llBtnBotoom = null;
  }
}
