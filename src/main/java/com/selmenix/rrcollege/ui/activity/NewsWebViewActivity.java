/*
 * Reuses the textbook web page activity unchanged and only replaces the title text after the
 * parent's initData.
 */
package com.selmenix.rrcollege.ui.activity;

import android.widget.TextView;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.ui.activity.me.WebviewForumActivityone;

/**
 * 新闻资讯、课程网页：与教材网页相同，网址由"url"传入，只是标题不同
 */
public class NewsWebViewActivity extends WebviewForumActivityone {

    @Override
    protected void initData() {
        // Called first, so the title set on the next line overrides any text the parent put in the
        // title view.
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("新闻资讯");
    }
}
