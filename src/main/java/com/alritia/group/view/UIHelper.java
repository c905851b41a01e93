/*
 * Builds the app's pop-up dialogs. Each static method inflates one layout, finds its children by
 * id, sets texts and visibility from its arguments, and wires taps either to a caller's listener
 * or to closing. It then hands the root view to PromptManager and returns it. Overload families
 * funnel into one full method: every succeed, failure and type dialog ends in the eight-argument
 * showCommonTypeDialog, with the confirm label as the right button. Most dialogs open with
 * showCommonDialog and close with closeCustomDialog; showZHKImgDialog pairs showNewDialog with
 * closeNewDialog, and showShareDialog pairs showBottomTwoDialog with closeDialog.
 */
package com.alritia.group.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.contract.IShareListener;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.contract.ITwoNewClickListener;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.RespBean;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.CheckUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.setting.RealnameAuthGuideActivity;

import java.util.List;

/**
 * Holds only static methods, with no shared state besides TAG. Every method needs an Activity for
 * inflation and for PromptManager. Each returns the inflated root, so a caller can look up and
 * adjust more child views after the dialog is shown.
 */
public class UIHelper {
    private static final String TAG = "UIHelper";

    /**
     * 通用上下表述+左右按钮
     */
    public static View showCommonButtonDialog(final Activity activity, String pTitle, String pDesc, String pLeft, String pRight, View.OnClickListener pListener) {
        // Defaults pCancelable to true. Both buttons get the same pListener, which receives the
        // tapped View and can tell the buttons apart by comparing v.getId() with R.id.rb_left and
        // R.id.rb_right.
        return showCommonButtonDialog(activity, pTitle, pDesc, pLeft, pRight, true, pListener);
    }

    /**
     * 通用上下表述+左右按钮
     */
    public static View showCommonButtonDialog(final Activity activity, String pTitle, String pDesc, String pLeft, String pRight, boolean pCancelable, View.OnClickListener pListener) {

        // Inflating with a null parent returns the layout's own root, which is both what
        // PromptManager receives and what is returned. Because there is no parent, the root's
        // layout_ attributes are not applied here.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_title_desc_left_right, null);

        // The same child ids (tv_title, tv_desc, rb_left, view_center, rb_right) recur across most
        // dialog layouts in this class, so the visibility rules below read the same way in each
        // method.
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_desc = contentView.findViewById(R.id.tv_desc);
        QMUIRoundButton rb_left = contentView.findViewById(R.id.rb_left);
        View view_center = contentView.findViewById(R.id.view_center);
        QMUIRoundButton rb_right = contentView.findViewById(R.id.rb_right);

        // TextUtils.isEmpty treats null and "" alike, so either one collapses the title or
        // description to GONE and the dialog shrinks instead of keeping a blank row.
        if (!TextUtils.isEmpty(pTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(pTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pDesc)) {
            tv_desc.setVisibility(View.VISIBLE);
            // Text goes through Html.fromHtml only when it contains all three of '<', '/' and '>'
            // anywhere, not necessarily as a tag. For example, "<b>Note</b>" is rendered bold,
            // "1/2" is shown as typed, and "a<b/c>" is also parsed as markup.
            if (pDesc.contains("<") && pDesc.contains("/") && pDesc.contains(">")) {
                tv_desc.setText(Html.fromHtml(pDesc));
            } else {
                tv_desc.setText(pDesc);
            }
        } else {
            tv_desc.setVisibility(View.GONE);
        }

        // pListener is attached exactly as given, so whatever click behavior it has applies. This
        // method adds no wrapper and never closes the dialog itself.
        if ((!TextUtils.isEmpty(pLeft))) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(pLeft);
            rb_left.setOnClickListener(pListener);
        } else {
            // view_center is only ever hidden here, when either label is missing; with both labels
            // present it keeps the visibility the layout declares. Example: pLeft "Cancel" with
            // pRight "" hides rb_right and view_center, leaving a single button.
            view_center.setVisibility(View.GONE);
            rb_left.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pRight))) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(pRight);
            rb_right.setOnClickListener(pListener);
        } else {
            view_center.setVisibility(View.GONE);
            rb_right.setVisibility(View.GONE);
        }

        // The dialog is shown only after every child is filled in, and the same contentView is
        // returned to the caller.
        PromptManager.showCommonDialog(activity, contentView, pCancelable);
        return contentView;
    }

    /**
     * 上中下二个描述+左右按钮弹框
     */
    public static View showCommonDialog(final Activity activity, String pTitle, String pTitleTwo, String pLeft, String pRight, boolean pCancelable, ITwoClickListener pListener) {

        // Same flow as showCommonButtonDialog but on dialog_common. Here the second text always
        // passes through Html.fromHtml without the tag check, so callers can embed markup such as
        // <br> in pTitleTwo.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_desc = contentView.findViewById(R.id.tv_desc);
        QMUIRoundButton rb_left = contentView.findViewById(R.id.rb_left);
        View view_center = contentView.findViewById(R.id.view_center);
        QMUIRoundButton rb_right = contentView.findViewById(R.id.rb_right);

        if (!TextUtils.isEmpty(pTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(pTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pTitleTwo)) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(Html.fromHtml(pTitleTwo));
        } else {
            tv_desc.setVisibility(View.GONE);
        }


        // Unlike the first dialog, view_center is set both ways here: VISIBLE only when both
        // labels are non-empty, GONE otherwise. A single-button dialog therefore never shows it.
        if ((!TextUtils.isEmpty(pLeft) && (!TextUtils.isEmpty(pRight)))) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pLeft))) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(pLeft);
            // A left tap reports onOneClick("") and a right tap reports onTwoClick(""). Neither
            // handler closes the dialog, and with a null pListener both buttons do nothing.
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (pListener != null) {
                        pListener.onOneClick("");
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pRight))) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(pRight);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (pListener != null) {
                        pListener.onTwoClick("");
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }

        PromptManager.showCommonDialog(activity, contentView, pCancelable);
        return contentView;
    }

    /**
     * 上中下二个描述+左右按钮弹框
     */
    public static View showCommonRightBlueDialog(final Activity activity, String pTitle, String pTitleTwo, String pLeft, String pRight, boolean pCancelable, ITwoClickListener pListener) {

        // Identical to showCommonDialog in every branch; only the inflated layout
        // dialog_common_right_blue differs. Any logic change has to be repeated here and in
        // showCommonRightBlueTwoDialog to keep the three consistent.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_right_blue, null);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_desc = contentView.findViewById(R.id.tv_desc);
        QMUIRoundButton rb_left = contentView.findViewById(R.id.rb_left);
        View view_center = contentView.findViewById(R.id.view_center);
        QMUIRoundButton rb_right = contentView.findViewById(R.id.rb_right);

        if (!TextUtils.isEmpty(pTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(pTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pTitleTwo)) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(Html.fromHtml(pTitleTwo));
        } else {
            tv_desc.setVisibility(View.GONE);
        }


        if ((!TextUtils.isEmpty(pLeft) && (!TextUtils.isEmpty(pRight)))) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pLeft))) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(pLeft);
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (pListener != null) {
                        pListener.onOneClick("");
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pRight))) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(pRight);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (pListener != null) {
                        pListener.onTwoClick("");
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }

        PromptManager.showCommonDialog(activity, contentView, pCancelable);
        return contentView;
    }

    /**
     * 上中下二个描述+左右按钮弹框
     */
    public static View showCommonRightBlueTwoDialog(final Activity activity, String pTitle, String pTitleTwo, String pLeft, String pRight, boolean pCancelable, ITwoClickListener pListener) {

        // Same logic again on dialog_common_right_blue_two. The three methods differ only in which
        // layout resource they inflate.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_right_blue_two, null);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_desc = contentView.findViewById(R.id.tv_desc);
        QMUIRoundButton rb_left = contentView.findViewById(R.id.rb_left);
        View view_center = contentView.findViewById(R.id.view_center);
        QMUIRoundButton rb_right = contentView.findViewById(R.id.rb_right);

        if (!TextUtils.isEmpty(pTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(pTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pTitleTwo)) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(Html.fromHtml(pTitleTwo));
        } else {
            tv_desc.setVisibility(View.GONE);
        }


        if ((!TextUtils.isEmpty(pLeft) && (!TextUtils.isEmpty(pRight)))) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pLeft))) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(pLeft);
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (pListener != null) {
                        pListener.onOneClick("");
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pRight))) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(pRight);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (pListener != null) {
                        pListener.onTwoClick("");
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }

        PromptManager.showCommonDialog(activity, contentView, pCancelable);
        return contentView;
    }

    /**
     * 上标题、一个输入框、左右按钮
     */
    public static View showCommonEditTextDialog(final Activity activity, String pTitle, String pHint, final int max_length, String pDigits, final String pError, String pLeft, String pRight, boolean pCancelable, final ITwoClickListener pListener) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_edittext, null);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        // The single input field; its text is read only when the right button is tapped, never
        // while typing.
        final EditText et_centent = contentView.findViewById(R.id.et_centent);
        QMUIRoundButton rb_left = contentView.findViewById(R.id.rb_left);
        View view_center = contentView.findViewById(R.id.view_center);
        QMUIRoundButton rb_right = contentView.findViewById(R.id.rb_right);

        // 限定可输入的字符
        if (!TextUtils.isEmpty(pDigits)) {
            // Example: "0123456789" allows digits only. When pDigits is null or empty, the field
            // keeps the key listener from its layout.
            et_centent.setKeyListener(DigitsKeyListener.getInstance(pDigits));
        }


        if (!TextUtils.isEmpty(pTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(pTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(pHint)) {
            et_centent.setHint(pHint);
        }

        // A positive max_length caps typed length through LengthFilter, and the submit check below
        // then makes it the required length. Zero or a negative value installs no filter.
        if (max_length > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(max_length)};
            et_centent.setFilters(filters);
        }

        if ((!TextUtils.isEmpty(pLeft) && (!TextUtils.isEmpty(pRight)))) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pLeft))) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(pLeft);
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (pListener != null) {
                        pListener.onOneClick("");
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pRight))) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(pRight);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    // The text is accepted only if, after trimming, it is non-empty and at least
                    // max_length long. Since the filter caps input at max_length, a positive value
                    // means exactly that many characters. With max_length 6, "123456" reaches
                    // onTwoClick, while "12345", or "12345 " trimmed to five characters, shows
                    // pError. With max_length 0, any non-empty text passes.
                    String content = et_centent.getText().toString().trim();
                    if (!TextUtils.isEmpty(content) && content.length() >= max_length) {
                        if (pListener != null) {
                            pListener.onTwoClick(content);
                        }
                    } else {
                        // Neither path closes the dialog: a failed check only toasts pError, and a
                        // passed check leaves closing to the listener.
                        ToastUtils.showCenterToast4Api(pError);
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }

        PromptManager.showCommonDialog(activity, contentView, pCancelable);
        return contentView;
    }

    /**
     * 上标题、二个输入框、左右按钮
     */
    public static View showCommonEditTextTwoDialog(final Activity activity, String pTitle, final String pHintOne, final String pHintTwo, String pLeft, String pRight, boolean pCancelable, final ITwoNewClickListener pListener) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_edittext_two, null);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        final EditText et_one = contentView.findViewById(R.id.et_one);
        final EditText et_two = contentView.findViewById(R.id.et_two);
        QMUIRoundButton rb_left = contentView.findViewById(R.id.rb_left);
        View view_center = contentView.findViewById(R.id.view_center);
        QMUIRoundButton rb_right = contentView.findViewById(R.id.rb_right);

        if (!TextUtils.isEmpty(pTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(pTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // Hints are set unconditionally, so a null hint just leaves the field without one. The
        // same strings double as the toast messages when a field is left blank.
        et_one.setHint(pHintOne);
        et_two.setHint(pHintTwo);


        if ((!TextUtils.isEmpty(pLeft) && (!TextUtils.isEmpty(pRight)))) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pLeft))) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(pLeft);
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (pListener != null) {
                        pListener.onOneClick("");
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pRight))) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(pRight);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    // Fields are checked in order after trimming. A blank first field toasts
                    // pHintOne and stops; then a blank second field toasts pHintTwo. Only when
                    // both hold text does onTwoClick(one, two) run. Input made only of spaces
                    // counts as blank.
                    String one = et_one.getText().toString().trim();
                    String two = et_two.getText().toString().trim();
                    if (TextUtils.isEmpty(one)) {
                        ToastUtils.showCenterToast4Api(pHintOne);
                    } else if (TextUtils.isEmpty(two)) {
                        ToastUtils.showCenterToast4Api(pHintTwo);
                    } else {
                        if (pListener != null) {
                            pListener.onTwoClick(one, two);
                        }
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }

        PromptManager.showCommonDialog(activity, contentView, pCancelable);
        return contentView;
    }

    /**
     * 实名认证提示
     */
    public static View showUserVerifyDialog(final Activity activity, final IOneClickListener pListener) {

        // A fixed-content prompt with two controls and no text arguments; it is always shown
        // cancelable.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_user_verify, null);

        TextView tv_close = contentView.findViewById(R.id.tv_close);
        QMUIRoundButton rb_confirm = contentView.findViewById(R.id.rb_confirm);

        // The close text only dismisses. The confirm button dismisses first and then calls
        // pListener.onClick(""), so the callback runs after closeCustomDialog.
        tv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        rb_confirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                if (pListener != null) {
                    pListener.onClick("");
                }
            }
        });

        PromptManager.showCommonDialog(activity, contentView, true);
        return contentView;
    }

    /**
     * 成功提示、确定按钮
     */
    public static View showCommonSucceedDialog(Activity activity, String pTitle, String pConfirm, IOneClickListener pListener) {
        // The success overloads use the check-yes icon and pass cancelable false, except the
        // six-argument one, which forwards pCancelable. Trace: pConfirm becomes pRight after 526
        // and 533 add "" for the description and for pLeft. So only rb_right shows, labelled
        // pConfirm.
        return showCommonTypeDialog(activity, R.mipmap.ic_merchant_check_yes, pTitle, pConfirm, false, pListener);
    }

    /**
     * 成功提示、确定按钮
     */
    public static View showCommonSucceedDialog(Activity activity, String pTitle, String pDesc, String pConfirm, IOneClickListener pListener) {
        return showCommonTypeDialog(activity, R.mipmap.ic_merchant_check_yes, pTitle, pDesc, pConfirm, false, pListener);
    }

    /**
     * 成功提示、确定按钮
     */
    public static View showCommonSucceedDialog(Activity activity, String pTitle, String pDesc, String pConfirm, boolean pCancelable, IOneClickListener pListener) {
        return showCommonTypeDialog(activity, R.mipmap.ic_merchant_check_yes, pTitle, pDesc, pConfirm, pCancelable, pListener);
    }

    /**
     * 失败提示、确定按钮
     */
    public static View showCommonFailureDialog(Activity activity, String pTitle, String pConfirm, IOneClickListener pListener) {
        // The failure overloads use the check-no icon and always pass cancelable true; otherwise
        // they take the same path as the success ones.
        return showCommonTypeDialog(activity, R.mipmap.ic_merchant_check_no, pTitle, pConfirm, true, pListener);
    }

    /**
     * 失败提示、确定按钮
     */
    public static View showCommonFailureDialog(Activity activity, String pTitle, String pDesc, String pConfirm, IOneClickListener pListener) {
        return showCommonTypeDialog(activity, R.mipmap.ic_merchant_check_no, pTitle, pDesc, pConfirm, true, pListener);
    }

    /**
     * 图片提示、确定按钮
     */
    public static View showCommonTypeDialog(Activity activity, int pImgRes, String pTitle, String pConfirm, boolean pCancelable, IOneClickListener pListener) {
        // Fills the missing description with "", which the full method turns into a GONE tv_desc.
        return showCommonTypeDialog(activity, pImgRes, pTitle, "",pConfirm, pCancelable, pListener);
    }

    /**
     * 图片提示标题描述、确定按钮
     */
    public static View showCommonTypeDialog(Activity activity, int pImgRes, String pTitle, String pDesc, String pConfirm, boolean pCancelable, IOneClickListener pListener) {
        // Inserts "" as pLeft, so these one-button dialogs show only rb_right and view_center
        // stays hidden.
        return showCommonTypeDialog(activity, pImgRes, pTitle, pDesc,"",pConfirm, pCancelable, pListener);
    }

    /**
     * 图片提示标题描述、确定按钮
     */
    public static View showCommonTypeDialog(final Activity activity, int pImgRes, String pTitle,String pDesc,String pLeft,String pRight, boolean pCancelable, final IOneClickListener pListener) {

        // One layout, dialog_common_succeed, serves success, failure and any other image dialog;
        // only pImgRes changes the picture.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_succeed, null);

        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        ImageView iv_img = contentView.findViewById(R.id.iv_img);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_desc = contentView.findViewById(R.id.tv_desc);
        QMUIRoundButton rb_left = contentView.findViewById(R.id.rb_left);
        View view_center = contentView.findViewById(R.id.view_center);
        QMUIRoundButton rb_right = contentView.findViewById(R.id.rb_right);

        iv_img.setImageResource(pImgRes);

        if (!TextUtils.isEmpty(pTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(pTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // The description here is always plain text and never goes through Html.fromHtml.
        if (!TextUtils.isEmpty(pDesc)) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(pDesc);
        } else {
            tv_desc.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pLeft) && (!TextUtils.isEmpty(pRight)))) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pLeft))) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(pLeft);
            // Results are reported as strings: the left button and the close icon send "close",
            // and the right button sends "next". With a listener, this code does not close the
            // dialog, so the listener decides. With a null listener, each control simply calls
            // closeCustomDialog.
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (pListener != null) {
                        pListener.onClick("close");
                    }else{
                        PromptManager.closeCustomDialog();
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }

        if ((!TextUtils.isEmpty(pRight))) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(pRight);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (pListener != null) {
                        pListener.onClick("next");
                    }else{
                        PromptManager.closeCustomDialog();
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }

        // The close icon is wired even when both buttons are hidden, so it is the one control that
        // always responds.
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (pListener != null) {
                    pListener.onClick("close");
                }else{
                    PromptManager.closeCustomDialog();
                }
            }
        });

        PromptManager.showCommonDialog(activity, contentView, pCancelable);
        return contentView;
    }

    /**
     * 说明
     */
    public static View showCommonExplainDialog(final Activity activity, String pTitle, String pDesc) {

        // Title and description replace the layout's text only when non-empty. Otherwise the text
        // from dialog_explain stays in place, rather than being hidden as in the other dialogs.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_explain, null);

        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_desc = contentView.findViewById(R.id.tv_desc);

        if (!TextUtils.isEmpty(pTitle)) {
            tv_title.setText(pTitle);
        }
        if (!TextUtils.isEmpty(pDesc)) {
            tv_desc.setText(pDesc);
        }

        // Only the close icon is wired, using a plain OnClickListener instead of
        // OnClickMultiListener.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(activity, contentView, true);
        return contentView;
    }

    /**
     * Receives the trimmed name and phone from showAgentAddDialog, and is called only after both
     * have passed its checks.
     */
    public interface IClickListener {
        void onConfirm(String name,String phone);
    }

    /**
     * 代理添加弹框
     */
    public static View showAgentAddDialog(final Activity activity, final IClickListener pListener) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_agent_add, null);

        final EditText tv_name = contentView.findViewById(R.id.tv_name);
        final EditText tv_phone = contentView.findViewById(R.id.tv_phone);
        QMUIRoundButton rb_left = contentView.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = contentView.findViewById(R.id.rb_right);

        // The left button closes with no callback. The right button validates the fields and, on
        // success, calls onConfirm without closing, so the dialog stays until the caller closes
        // it.
        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                String name = tv_name.getText().toString().trim();
                String phone = tv_phone.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty name, empty phone,
                // phone length other than 11, then CheckUtils.isPhone. A 10-character phone gets
                // the format toast before isPhone runs. An 11-character string that isPhone
                // rejects gets the same toast.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showCenterToast4Api("请输入姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                } else {
                    if (phone.length() != 11) {
                        ToastUtils.showCenterToast4Api("手机号格式有误");
                    } else {
                        if (CheckUtils.isPhone(phone)) {
                            if (pListener != null) {
                                pListener.onConfirm(name, phone);
                            }
                        } else {
                            ToastUtils.showCenterToast4Api("手机号格式有误");
                        }
                    }
                }
            }
        });

        PromptManager.showCommonDialog(activity, contentView, true);
        return contentView;
    }

    /**
     * 代理删除弹框
     */
    public static View showAgentDelDialog(final Activity activity, String pName,String pPhone, ITwoClickListener pListener) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_agent_del, null);

        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tv_phone = contentView.findViewById(R.id.tv_phone);
        QMUIRoundButton rb_left = contentView.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = contentView.findViewById(R.id.rb_right);

        // Values are appended after fixed labels by string concatenation.
        tv_name.setText("姓名："+pName);
        tv_phone.setText("电话："+pPhone);

        // rb_left reports onOneClick("") and rb_right reports onTwoClick(""). Neither closes the
        // dialog, and a null pListener makes both inert.
        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (pListener != null) {
                    pListener.onOneClick("");
                }
            }
        });

        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (pListener != null) {
                    pListener.onTwoClick("");
                }
            }
        });

        PromptManager.showCommonDialog(activity, contentView, true);
        return contentView;
    }

    /**
     * 积分兑换
     */
    public static View showPointTradeDealDialog(final Activity activity, List<CommonListInfoBean> list, final ITwoClickListener pListener) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_point_trade_deal, null);

        TextView tv_desc = contentView.findViewById(R.id.tv_desc);
        LinearLayout ll_list = contentView.findViewById(R.id.ll_list);
        QMUIRoundButton rb_left = contentView.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = contentView.findViewById(R.id.rb_right);

        // list has to be non-null, since its size is read directly. Three beans give "已选3台"; an
        // empty list shows a zero count and no rows.
        tv_desc.setText("已选" + list.size() + "台");
        // Clearing first means only rows for this list appear, even if ll_list held children from
        // the layout.
        ll_list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for(CommonListInfoBean bean:list){
            // Each row is inflated with a null parent, so ll_list adds it with default
            // LinearLayout params. The copy area and type label are hidden, and the check mark is
            // shown selected purely for display; no tap handling is attached to it.
            View itemView = inflater.inflate(R.layout.item_point_trade_deal, null);
            ImageView cb_check = itemView.findViewById(R.id.cb_check);
            TextView tv_sn_no = itemView.findViewById(R.id.tv_sn_no);
            LinearLayout ll_copy = itemView.findViewById(R.id.ll_copy);
            TextView tv_type = itemView.findViewById(R.id.tv_type);

            ll_copy.setVisibility(View.GONE);
            tv_type.setVisibility(View.GONE);
            cb_check.setVisibility(View.VISIBLE);
            cb_check.setSelected(true);
            // The row text is the bean's SN after a fixed prefix.
            tv_sn_no.setText("SN："+bean.getSn());

            ll_list.addView(itemView);
        }


        // Both buttons are forced visible with fixed labels. Left reports onOneClick(""), right
        // reports onTwoClick(""), and neither closes the dialog.
        rb_left.setVisibility(View.VISIBLE);
        rb_left.setText("清空");
        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (pListener != null) {
                    pListener.onOneClick("");
                }
            }
        });

        rb_right.setVisibility(View.VISIBLE);
        rb_right.setText("确认兑换");
        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (pListener != null) {
                    pListener.onTwoClick("");
                }
            }
        });

        PromptManager.showCommonDialog(activity, contentView, true);
        return contentView;
    }

    /**
     * 身份证过期提示
     */
    public static View showIdCardExpiredDialog(final Activity activity, String pTitle, String pDesc) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_id_card_expired, null);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_desc = contentView.findViewById(R.id.tv_desc);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);

        // Texts are set as given with no empty check, so an empty argument shows a blank line
        // instead of hiding the view.
        tv_title.setText(pTitle);
        tv_desc.setText(pDesc);

        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(activity, contentView, true);
        return contentView;
    }

    /**
     * 交易指数提示
     */
    public static View showTradeIndexDialog(final Activity activity, String pDesc) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_trade_index, null);

        TextView tv_desc = contentView.findViewById(R.id.tv_desc);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);

        // The text shown is whatever BigDecimalUtils.format returns for pDesc.
        tv_desc.setText(BigDecimalUtils.format(pDesc));

        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(activity, contentView, true);
        return contentView;
    }

    /**
     * 首页弹窗图片
     */
    public static View showMainImgDialog(final Activity mActivity, String imageUrl, final String top_link) {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_main_img, null);

        RelativeLayout rl_all = contentView.findViewById(R.id.rl_all);
        ImageView iv_img = contentView.findViewById(R.id.iv_img);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);

        // Glide loads imageUrl asynchronously, center-cropped into iv_img, with the request tied
        // to mActivity. The dialog is shown right away without waiting for the image.
        Glide.with(mActivity).load(imageUrl).centerCrop().into(iv_img);
        // Tapping the image closes the dialog first, then passes top_link to
        // AppUtils.onParamClicked with empty strings for the other two arguments.
        iv_img.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                AppUtils.onParamClicked(mActivity,"",top_link,"");
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeCustomDialog();
            }
        };

        // rl_all and iv_close share one listener that only closes. Taps on iv_img go to its own
        // listener, because a clickable child consumes the tap before the parent sees it.
        rl_all.setOnClickListener(listener);
        iv_close.setOnClickListener(listener);

        PromptManager.showCommonDialog(mActivity, contentView, true);
        return contentView;
    }

    /**
     * 领取弹框
     */
    public static View showZHKImgDialog(final Activity mActivity) {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_zhk, null);

        RelativeLayout rl_all = contentView.findViewById(R.id.rl_all);
        ImageView iv_img = contentView.findViewById(R.id.iv_img);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);

        // Tapping the image closes this dialog through closeNewDialog, then opens a success dialog
        // with a null listener. Under showCommonTypeDialog's rules, its single "确认" button then
        // just calls closeCustomDialog, and the dialog is cancelable because true is passed.
        iv_img.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeNewDialog();
                UIHelper.showCommonSucceedDialog(mActivity,"领取成功","","确认",true,null);
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeNewDialog();
            }
        };

        rl_all.setOnClickListener(listener);
        iv_close.setOnClickListener(listener);

        // Shown through showNewDialog, and every close path in this method uses closeNewDialog to
        // match, not closeCustomDialog.
        PromptManager.showNewDialog(mActivity, contentView, true);
        return contentView;
    }

    /**
     * 实名认证提醒
     */
    public static View showCertificationDialog(final Activity mActivity) {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_certification, null);

        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        QMUIRoundButton rb_go = contentView.findViewById(R.id.rb_go);

        // iv_close only closes. rb_go closes and then starts RealnameAuthGuideActivity from
        // mActivity.
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();;
            }
        });

        rb_go.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();;
                RealnameAuthGuideActivity.startActivity(mActivity);
            }
        });

        PromptManager.showCommonDialog(mActivity, contentView, true);
        return contentView;
    }

    /**
     * 版本更新
     */
    public static View showUpdateDialog(final Activity mActivity, RespBean pBean) {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_update, null);
        TextView tv_version = contentView.findViewById(R.id.tv_version);
        TextView tv_desc = contentView.findViewById(R.id.tv_desc);
        QMUIRoundButton rb_update = contentView.findViewById(R.id.rb_update);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);

        // The version gets a "V" prefix; for example, "2.1.0" shows as "V2.1.0".
        tv_version.setText("V"+pBean.getVersion());
        tv_desc.setText(pBean.getDesc());
        // Only a force value equal to "1" hides the close icon. TextUtils.equals returns false for
        // null, so a missing value leaves the icon visible. When the icon is hidden, the dialog is
        // also shown non-cancelable, and this code provides no other close action.
        if(TextUtils.equals("1",pBean.getForce())){
            iv_close.setVisibility(View.GONE);
        }else{
            iv_close.setVisibility(View.VISIBLE);
        }
        rb_update.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens a fixed store page through an ACTION_VIEW intent. startActivity throws
                // ActivityNotFoundException when no app can handle it; that is caught and printed.
                // The dialog is not closed here either way.
                try {
                    Intent intent =new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.alritia.group"));
                    mActivity.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(mActivity, contentView, false);
        return contentView;
    }

    /**
     * 机器未绑定
     */
    public static View showMachineBindDialog(final Activity activity) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_machine_bind, null);

        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        QMUIRoundButton rb_go = contentView.findViewById(R.id.rb_go);

        // The close icon and rb_go share one plain listener that only closes the dialog; neither
        // reports to a caller.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeCustomDialog();
            }
        };

        iv_close.setOnClickListener(listener);
        rb_go.setOnClickListener(listener);

        PromptManager.showCommonDialog(activity, contentView, true);
        return contentView;
    }

    /**
     * 查看SN提示
     */
    public static View showLookSNDialog(final Activity activity) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_look_sn, null);

        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        QMUIRoundButton rb_right = contentView.findViewById(R.id.rb_right);

        // Both controls only close, and there is no callback.
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(activity, contentView, true);
        return contentView;
    }

    /**
     * 分享
     */
    public static View showShareDialog(final Activity mActivity, final IShareListener pListener) {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_share, null);

        LinearLayout ll_wx = contentView.findViewById(R.id.ll_wx);
        LinearLayout ll_pyq = contentView.findViewById(R.id.ll_pyq);
        LinearLayout ll_down = contentView.findViewById(R.id.ll_down);
        TextView tv_close = contentView.findViewById(R.id.tv_close);

        // Every option closes through closeDialog before notifying pListener with "", so each
        // callback runs after the close call. With a null listener, the options only close.
        tv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeDialog();
            }
        });

        ll_wx.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeDialog();
                if (pListener != null) {
                    pListener.onWX("");
                }
            }
        });

        ll_pyq.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeDialog();
                if (pListener != null) {
                    pListener.onPYQ("");
                }
            }
        });

        ll_down.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeDialog();
                if (pListener != null) {
                    pListener.onDOWN("");
                }
            }
        });

        // Shown through showBottomTwoDialog, which pairs with the closeDialog calls above rather
        // than with closeCustomDialog.
        PromptManager.showBottomTwoDialog(mActivity, contentView);
        return contentView;
    }
}
