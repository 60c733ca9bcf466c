/*
 * Bottom sheet inflated from bottomsheet_digital whose two controls, the cancel text and the
 * delete button, both just close it. When the dialog is shown, its peek height is set to the
 * sheet's full height so it opens fully expanded.
 */
package com.LANNENEX.digitalization;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velviria.icici.bank.imobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DigitalizationBottomSheet extends BottomSheetDialogFragment{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same theme as DefaultNfcBottomSheet.
        setStyle(STYLE_NORMAL, R.style.NFCBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottomsheet_digital, container, false);
        Button deleteBtn = v.findViewById(R.id.delete);
        TextView cancel = v.findViewById(R.id.tv_digital_Cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    dismiss();
                } finally {
                    h.f.a.a.a.h();
                }
            }
        });

        // This button performs no other action here; it only dismisses the sheet.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    dismiss();
                } finally {
                    h.f.a.a.a.h();
                }
            }
        });

        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Requires the dialog to be a BottomSheetDialog containing design_bottom_sheet;
                // there is no catch here, so a missing view ends in an exception when the sheet is
                // shown.
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                FrameLayout bottomSheet = (FrameLayout) d.findViewById(com.syvirix.R.id.design_bottom_sheet);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                BottomSheetBehavior bottomSheetBehavior  = BottomSheetBehavior.from(bottomSheet);
                int height = bottomSheet.getHeight();
                bottomSheetBehavior.setPeekHeight(height);
                coordinatorLayout.getParent().requestLayout();
            }
        });

        return v;
    }
}
