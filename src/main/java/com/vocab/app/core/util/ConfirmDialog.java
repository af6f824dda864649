/*
 * A yes/no dialog fragment whose texts and result tag travel in its arguments bundle, so they
 * survive the fragment being recreated. Either button reports to the host's onDialogResult with
 * true for positive and false for negative, plus the tag so one activity can tell several dialogs
 * apart. The host activity must extend BaseActivity, or the cast in onClick fails.
 */
package com.vocab.app.core.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.vocab.app.core.ui.BaseActivity;

public class ConfirmDialog extends DialogFragment implements DialogInterface.OnClickListener {

    public static ConfirmDialog newInstance(String title, String message, String yes, String no, String tag) {
        Bundle args = new Bundle();
        // Index order is title, message, yes, no, tag; onCreateDialog reads 0 to 3 and onClick
        // reads 4.
        args.putStringArray("texts", new String[]{title, message, yes, no, tag});
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] texts = getArguments().getStringArray("texts");
        return new AlertDialog.Builder(getActivity())
                .setTitle(texts[0])
                .setMessage(texts[1])
                .setPositiveButton(texts[2], this)
                .setNegativeButton(texts[3], this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseActivity) getActivity()).onDialogResult(which == DialogInterface.BUTTON_POSITIVE,
                getArguments().getStringArray("texts")[4]);
    }
}
