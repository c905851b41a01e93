/*
 * Binds CardTeamScoreActivity's views to its fields and detaches them again. The one-argument
 * constructor uses the activity window's decor view as the root. The two-argument constructor
 * looks up each required view by id, casts it to the field's type, and routes back-arrow clicks
 * through a debouncing listener to onClick. unbind nulls every field and removes that listener,
 * and it may run only once.
 */
package com.alritia.group.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class CardTeamScoreActivity_ViewBinding implements Unbinder {
    private CardTeamScoreActivity target;

    /**
     * Keeps the back-arrow view so unbind can remove its click listener.
     */
    private View view2131231214;

    public CardTeamScoreActivity_ViewBinding(CardTeamScoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardTeamScoreActivity_ViewBinding(final CardTeamScoreActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method; it appears in the exception thrown
        // if the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131231214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CardTeamScoreActivity target = this.target;
        // A second call throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;
        target.tvTitleRight = null;
        target.tvAll = null;
        target.rvCommonList = null;

        view2131231214.setOnClickListener(null);
        view2131231214 = null;
    }
}
