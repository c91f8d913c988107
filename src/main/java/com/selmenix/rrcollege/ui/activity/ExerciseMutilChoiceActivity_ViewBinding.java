/*
 * Binds each view field of ExerciseMutilChoiceActivity to the view with its id, and releases them
 * again. The one-argument constructor uses the window's decor view as the root, so the activity's
 * content view must already be set when it runs. The two-argument constructor looks up every id
 * under the given root, and each typed lookup throws if the id is missing or the view has another
 * type. unbind nulls every field once and then marks the binding as cleared.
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

public class ExerciseMutilChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private ExerciseMutilChoiceActivity target;

  @UiThread
  public ExerciseMutilChoiceActivity_ViewBinding(ExerciseMutilChoiceActivity target) {
    // The lookups search the whole window, so they only succeed after setContentView has placed
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseMutilChoiceActivity_ViewBinding(ExerciseMutilChoiceActivity target, View source) {
    this.target = target;

    // Renaming an id or changing a view's class in the layout makes this constructor throw at bind
    // time, so the layout, these ids and the field types must change together.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The view with id btn must be a CountDownView, not a plain Button.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", CountDownView.class);
    target.tvExerciseNumber = Utils.findRequiredViewAsType(source, R.id.tv_exercise_number, "field 'tvExerciseNumber'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivAnswerCard = Utils.findRequiredViewAsType(source, R.id.iv_answer_card, "field 'ivAnswerCard'", ImageView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.rlCountdownview = Utils.findRequiredViewAsType(source, R.id.rl_countdownview, "field 'rlCountdownview'", RelativeLayout.class);
    target.btnBefore = Utils.findRequiredViewAsType(source, R.id.btn_before, "field 'btnBefore'", Button.class);
    target.btnBehind = Utils.findRequiredViewAsType(source, R.id.btn_behind, "field 'btnBehind'", Button.class);
    target.llTitleTwo = Utils.findRequiredViewAsType(source, R.id.ll_title_two, "field 'llTitleTwo'", LinearLayout.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    target.ivBgCountdownView = Utils.findRequiredViewAsType(source, R.id.iv_bg_countdown_view, "field 'ivBgCountdownView'", ImageView.class);
    target.LLTitleOne = Utils.findRequiredViewAsType(source, R.id.LL_title_one, "field 'LLTitleOne'", LinearLayout.class);
    // viewDivider is looked up without a type, so any View with this id is accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.llBtnBotoom = Utils.findRequiredViewAsType(source, R.id.ll_btn_botoom, "field 'llBtnBotoom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseMutilChoiceActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated call hits the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so none of them is reached
    // through these fields after unbind.
    target.back = null;
    target.ivMore = null;
    target.vp = null;
    target.btn = null;
    target.tvExerciseNumber = null;
    target.ivCollect = null;
    target.ivAnswerCard = null;
    target.tvTotalNumber = null;
    target.rlCountdownview = null;
    target.btnBefore = null;
    target.btnBehind = null;
    target.llTitleTwo = null;
    target.tvExamTitle = null;
    target.ivBgCountdownView = null;
    target.LLTitleOne = null;
    target.viewDivider = null;
    target.llBtnBotoom = null;
  }
}
