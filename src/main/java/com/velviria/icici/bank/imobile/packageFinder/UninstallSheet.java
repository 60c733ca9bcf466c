/*
 * Bottom sheet whose button opens the system screen for managing installed applications, where the
 * user can remove apps. Each click is bracketed by tracker enter and exit calls. When the dialog
 * shows, the sheet's peek height is set to its measured height, so the whole sheet is visible.
 * Nothing is reported back to the host, and the activity behind the sheet stays open.
 */
package com.velviria.icici.bank.imobile.packageFinder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velviria.icici.bank.imobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import tracking.agent.callback.ui.ClickTracker;

public class UninstallSheet extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_yes, container, false);
        Button uninstall = v.findViewById(R.id.delete);
        uninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClickEnter(v);
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    // NEW_TASK starts the settings screen in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } finally {
                    ClickTracker.onClickExit();
                }

            }
        });

        // Relies on the dialog existing by the time onCreateView runs.
        Dialog bds=getDialog();
        bds.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();

                // using bottom sheet behaviour
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // A peek height equal to the sheet height keeps the content from being shown only
                // partly.
                bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());

                // Asks the coordinator's parent for a new layout pass so the changed peek height
                // is applied.
                coordinatorLayout.getParent().requestLayout();
            }
        });

        return v;
    }
}
