/*
 * A RelativeLayout that inflates a dialog with a title, a description, two action buttons and a
 * close icon, and forwards each click to a DialogLayoutCallBack. Every constructor calls init, so
 * the child views are bound and their click handlers set before any other method runs. Clicks that
 * arrive before setDialogListener are dropped, because each handler checks for a null listener.
 * Callers fill the texts with setDialogTitleDescriptionCTAText and may remove the second button
 * with hideCta2.
 */
package com.ralnotec.recharge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnotec.recharge.R;

public class DialogViewLayout extends RelativeLayout {

    private TextView txtTitle, txtDescription;
    private Button btnCTA1, btnCTA2;
    private ImageView imgClose;
    /**
     * Null until setDialogListener is called; each call replaces the previous listener.
     */
    private DialogLayoutCallBack listener;

    public DialogViewLayout(Context context) {
        super(context);
        init(context);
    }

    public DialogViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DialogViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setDialogListener(DialogLayoutCallBack callBack) {
        // Passing null silences all three clicks.
        listener = callBack;
    }

    public void hideCta2() {
        // GONE removes the second button from the layout, so it takes no space; its text can still
        // be set.
        btnCTA2.setVisibility(GONE);
    }

    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated views become children of this layout and the
        // returned view is this layout, so the lookups below search it.
        View v = inflater.inflate(R.layout.nu_layout_dialog, this, true);
        txtTitle = v.findViewById(R.id.tv_title);
        txtDescription = v.findViewById(R.id.tv_description);
        btnCTA1 = v.findViewById(R.id.btn_dialog_1);
        btnCTA2 = v.findViewById(R.id.btn_dialog_2);
        imgClose = v.findViewById(R.id.close_dialog);
        imgClose.setOnClickListener(view -> onImgCloseIconClick());
        btnCTA1.setOnClickListener(v1 -> onCTA1Click());
        btnCTA2.setOnClickListener(v2 -> onCTA2Click());
    }

    public void setDialogTitleDescriptionCTAText(String title, String description,
                                                 String CTA1Text, String CTA2Text) {
        txtTitle.setText(title);
        txtDescription.setText(description);
        btnCTA1.setText(CTA1Text);
        btnCTA2.setText(CTA2Text);
    }

    private void onImgCloseIconClick() {
        if (listener != null) {
            listener.closeImageClick();
        }
    }

    private void onCTA1Click() {
        if (listener != null) {
            listener.btnCta1Click();
        }
    }

    private void onCTA2Click() {
        if (listener != null) {
            listener.btnCta2Click();
        }
    }

    /**
     * One callback per clickable element: close icon, first button, second button.
     */
    public interface DialogLayoutCallBack {

        void closeImageClick();

        void btnCta1Click();

        void btnCta2Click();
    }
}
