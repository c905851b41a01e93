/*
 * Binds QuestionDetailsActivity's back arrow, page title, question title and answer views from the
 * given source view. The back arrow is looked up once and used twice: it is cast into the mIvBlack
 * field, and it gets a debouncing click listener that calls onViewClicked. Every lookup is
 * required and type-checked, so layout changes that drop or retype these ids fail during binding.
 */
package com.alritia.group.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class QuestionDetailsActivity_ViewBinding implements Unbinder {

    private QuestionDetailsActivity target;

    /**
     * Kept only so unbind can detach the back arrow's click listener.
     */
    private View ivBlackView;

    public QuestionDetailsActivity_ViewBinding(QuestionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionDetailsActivity_ViewBinding(final QuestionDetailsActivity target, View source) {
        this.target = target;

        // The description string names both the field and the method, so a missing view reports
        // which bindings failed.
        View view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
        target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
        ivBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
        target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionDetailsActivity target = this.target;
        // Unbinding twice throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBlack = null;
        target.mTvTitle = null;
        target.mTvQuestionTitle = null;
        target.mTvContext = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        ivBlackView.setOnClickListener(null);
        ivBlackView = null;
    }
}
