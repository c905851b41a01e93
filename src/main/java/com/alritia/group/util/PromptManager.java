/*
 * Each show method builds a title-less Dialog around the caller's view through createDialog,
 * stores it in its static slot and shows it. Each close method dismisses the dialog in its slot if
 * it is still showing and then clears the slot. The slots are independent, so for example a common
 * dialog and a bottom dialog can be on screen together.
 */
package com.alritia.group.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows caller-built views as dialogs. There are three slots, each holding one current dialog:
 * the common one (showCommonDialog / closeCustomDialog), the "new" one (showNewDialog /
 * closeNewDialog) and the bottom one (showBottomTwoDialog / closeDialog). Showing into a slot
 * first closes the dialog it holds.
 */
public class PromptManager {

    /**
     * Holds the dialog until closeCustomDialog or the next showCommonDialog replaces it; null when
     * the slot is empty.
     */
    private static Dialog sCustomDialog;
    private static Dialog sNewDialog;
    private static Dialog sBottomDialog;

    private PromptManager() {
    }

    public static void showCommonDialog(Context context, View view, boolean cancelable) {
        // Closing first means a second show never leaves an earlier dialog on screen with no
        // reference left to close it.
        closeCustomDialog();
        sCustomDialog = createDialog(context, view, cancelable, Gravity.CENTER);
        sCustomDialog.show();
    }

    public static void closeCustomDialog() {
        if (sCustomDialog != null) {
            // dismiss skips a dialog that is already gone, such as one the user cancelled, while
            // the slot is still cleared.
            dismiss(sCustomDialog);
            sCustomDialog = null;
        }
    }

    public static void showNewDialog(Context context, View view, boolean cancelable) {
        closeNewDialog();
        sNewDialog = createDialog(context, view, cancelable, Gravity.CENTER);
        sNewDialog.show();
    }

    public static void closeNewDialog() {
        if (sNewDialog != null) {
            dismiss(sNewDialog);
            sNewDialog = null;
        }
    }

    /**
     * A full-width dialog at the bottom of the screen.
     */
    public static void showBottomTwoDialog(Context context, View view) {
        closeDialog();
        sBottomDialog = createDialog(context, view, true, Gravity.BOTTOM);
        Window window = sBottomDialog.getWindow();
        if (window != null) {
            // Set again after createDialog so the height wraps the content, while the width stays
            // the full screen width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        sBottomDialog.show();
    }

    public static void closeDialog() {
        if (sBottomDialog != null) {
            dismiss(sBottomDialog);
            sBottomDialog = null;
        }
    }

    private static Dialog createDialog(Context context, View view, boolean cancelable, int gravity) {
        Dialog dialog = new Dialog(context);
        // Comes before setContentView, because Android rejects a window feature requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        // One flag controls both cases: a dialog the back key can cancel can also be cancelled by
        // a tap outside it, and when the flag is false neither works.
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background lets the caller's view draw its own shape instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Every slot uses the full screen width, so the caller's layout decides any side
            // margins.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    private static void dismiss(Dialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
