/*
 * Shows one single-choice question from the user's mistakes and accepts one tap on an option.
 * getInstance puts the entity in the argument bundle, initData reads it back, and initOperation
 * builds the option adapter and the colored question stem from it, so initOperation must run after
 * initData. A correct tap sends a delete-mistake request, and the "right" state appears only when
 * the server confirms it; a wrong tap shows the "wrong" state at once. Both paths report to the
 * AnswerListener with the host activity's position. While registered, from initData to onDestroy,
 * TextSizeEvent messages change the text size or the day/night background.
 */
package com.selmenix.rrcollege.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.config.FlagCode;
import com.selmenix.rrcollege.config.InterfaceUrl;
import com.selmenix.rrcollege.adapter.ExerciseOptionAdapter;
import com.selmenix.rrcollege.entity.ExampleAnswerEntity;
import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.entity.eventbus.TextSizeEvent;
import com.selmenix.rrcollege.entity.postEntity.PostDelMistakesEntity;
import com.selmenix.rrcollege.listener.AnswerListener;
import com.selmenix.rrcollege.model.FlagModel;
import com.selmenix.rrcollege.ui.activity.LoginActivity;
import com.selmenix.rrcollege.ui.activity.WrongSingleExerciseActivity;
import com.selmenix.rrcollege.ui.fragment.base.BaseFragment;
import com.selmenix.rrcollege.utils.ExerciseCommonUtil;
import com.selmenix.rrcollege.utils.JSONHelper;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WrongSingleExerciseFragment extends BaseFragment implements AdapterView.OnItemClickListener {

  @BindView(R.id.lv_option)
  ListView lvOption;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.ll_root)
  LinearLayout llRoot;
  @BindView(R.id.tv_state)
  TextView tvState;
  @BindView(R.id.tv_answer)
  TextView tvAnswer;
  Unbinder unbinder;
  private ExampleEntity exampleEntity;
  private ExerciseOptionAdapter optionAdapter;
  /**
   * Must be set through setmAnswerListener before the first option tap, because onItemClick calls
   * it without a null check.
   */
  private AnswerListener mAnswerListener;

  public void setmAnswerListener(AnswerListener mAnswerListener) {
    this.mAnswerListener = mAnswerListener;
  }

  @Override
  public View initContentView() {
    return inflater.inflate(R.layout.fragment_exercise, null);
  }

  @Override
  public void initData() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    refreshBg();
    title.setTextSize(utils.getContentSize());
    // The key must match the one written in getInstance.
    exampleEntity = (ExampleEntity) getArguments().get("EXAMPLE_ENTITY");
    lvOption.setOnItemClickListener(this);
  }

  @Override
  public void initOperation() {
    try {
      // Any exception in this block is only printed, which leaves the list without an adapter and
      // the title empty.
      optionAdapter = new ExerciseOptionAdapter(mContext, exampleEntity.getAnswers(), exampleEntity);
      lvOption.setAdapter(optionAdapter);
      SpannableStringBuilder style = new SpannableStringBuilder("(单选题) " + exampleEntity.getQuestion_Stem());
      // The prefix "(单选题) " is six characters, so the span 0–5 colors "(单选题)" blue, and the span
      // from 5 to the end colors the space and the stem black.
      style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_normal)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_text)), 5, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      title.setText(style);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public CharSequence getTitle() {
    return null;
  }

  public static WrongSingleExerciseFragment getInstance(ExampleEntity exampleEntity) {
    WrongSingleExerciseFragment exerciseFragment = new WrongSingleExerciseFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("EXAMPLE_ENTITY", exampleEntity);
    exerciseFragment.setArguments(bundle);
    return exerciseFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The adapter was built from this same answers list, so list row i is answer i.
    ExampleAnswerEntity answer = exampleEntity.getAnswers().get(position);
    WrongSingleExerciseActivity activity = (WrongSingleExerciseActivity) mActivity;
    // An Answer_Status of 1 marks the correct option.
    if (answer.getAnswer_Status() == 1) {
      if (mActivity.isLogin() || exampleEntity != null || exampleEntity.getQuestion_Id() != 0) {
       // For a correct tap the state and answer text are filled only in deleteMistakes' success
       // callback, not here.
       deleteMistakes();
      }
      // The last argument is 1 for a correct tap and 0 for a wrong one; the middle argument is 1
      // in both branches.
      mAnswerListener.answer(activity.getPos(), 1, 1);
    } else {
      showAnswer(0);
      mAnswerListener.answer(activity.getPos(), 1, 0);
    }
    optionAdapter.refreshColor(position);
    optionAdapter.notifyDataSetChanged();
    // Disabling the list makes the first tap final, so later taps are ignored.
    lvOption.setEnabled(false);
  }

  /**
   * Posts the token, user uuid and question id as JSON. Code "1" shows the right-answer state. A
   * code equal to the NINETY_NINE string closes all activities and opens login. A network error
   * only shows an alert, so the state text stays empty.
   */
  private void deleteMistakes() {
    OkHttpUtils
            .postString()
            .url(InterfaceUrl.DEL_MISTAKES)
            .content(JSONHelper.toJSONString(new PostDelMistakesEntity(mActivity.login.getBody().getToken(), mActivity.login.getBody().getUser_Uuid(), exampleEntity.getQuestion_Id())))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(new StringCallback() {
              @Override
              public void onError(Call call, Exception e) {
                alert(R.string.err_network);
              }

              @Override
              public void onResponse(Call call, String s) {
                FlagModel model = JSONHelper.fromJSONObject(s, FlagModel.class);
                if (model.getCode().equals(getString(R.string.NINETY_NINE))) {
                  alert(R.string.your_acount_login_other_place);
                  mActivity.appManager.finishAllActivity();
                  startActivity(new Intent(mContext, LoginActivity.class));
                } else if (model.getCode().equals("1")) {
                  showAnswer(1);
                }
              }
            });
  }

  @Subscribe
  public void onEventMainThread(TextSizeEvent event) {
    // Code 1 changes the text size and code 2 changes the background, each only when isChange is
    // true.
    if (event.getCode() == 1) {
      if (event.getData().isChange()) {
        refreshTextsize();
      }
    } else if (event.getCode() == 2) {
      if (event.getData().isChange()) {
        refreshBg();
      }
    }
  }

  private void refreshBg() {
    // Uses the white background in the day state and the night blue in any other state, for both
    // the root and the option list.
    if (dayAndNightUtil.getState(mContext) == FlagCode.DAYSTATE) {
      llRoot.setBackgroundColor(getResources().getColor(R.color.white_bg));
      lvOption.setBackgroundColor(getResources().getColor(R.color.white_bg));
    } else {
      llRoot.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
      lvOption.setBackgroundColor(getResources().getColor(R.color.blue_night_two));
    }
    // The null check is needed because initData calls refreshBg before initOperation creates the
    // adapter.
    if (optionAdapter != null)
      optionAdapter.notifyDataSetChanged();
  }

  private void refreshTextsize() {
    title.setTextSize(utils.getContentSize());
    if (optionAdapter != null) {
      // Redrawing the rows lets the adapter apply the new content size to the options.
      optionAdapter.notifyDataSetChanged();
      title.setTextSize(utils.getContentSize());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * An isRight of 1 shows green "right"; any other value shows red "wrong". Both paths show the
   * correct option text in green.
   */
  private void showAnswer(int isRight) {
    if (isRight == 1) {
      tvState.setText(R.string.answer_right);
      tvState.setTextColor(getResources().getColor(R.color.green_15CC40));
    } else {
      tvState.setText(R.string.answer_wrong);
      tvState.setTextColor(getResources().getColor(R.color.red_F12323));
    }
    tvAnswer.setTextColor(getResources().getColor(R.color.green_15CC40));
    tvAnswer.setText(ExerciseCommonUtil.getSingleAnswer(exampleEntity.getAnswers()));
  }
}
