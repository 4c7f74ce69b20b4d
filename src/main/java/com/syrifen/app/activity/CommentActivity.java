/*
 * Shows a comment-entry screen with a star rating bar and a text box for the comment. onCreate
 * styles the status bar, inflates the layout, then initView looks up and wires the views. The back
 * arrow and the hardware back key both close the screen with the right-slide animation, and the
 * order-detail row opens OrderDetailActivity.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.util.LogUtil;
import com.syrifen.app.view.myratingstart.RatingBar;

import shop.xianren.app.R;

public class CommentActivity extends FragmentActivity implements View.OnClickListener {
    private RatingBar ratingBar;//评论五角星
    private EditText etCommentContent;//评论的内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Commonutil.setStatusBackground(this);
        setContentView(R.layout.public_comment);
        initView();
    }

    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("发表评论");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_addOrderDetail).setOnClickListener(this);
        ratingBar = (RatingBar) findViewById(R.id.ratingbar);
        ratingBar.setmClickable(true);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(int ratingCount) {
                // The chosen star count is only written to the log under the tag "jian"; it is not
                // stored in any field.
                LogUtil.i("jian", "var1:" + ratingCount);
            }
        });
        etCommentContent = (EditText) findViewById(R.id.et_commentContent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // overridePendingTransition is called right after finish() so the exit uses the
                // push-right animations instead of the system default.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.ll_addOrderDetail:
                IntentUtil.startActivity(this, OrderDetailActivity.class, null, true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key closes the screen; the method returns false for every key, including
        // back, so the event is not reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return false;
    }
}
