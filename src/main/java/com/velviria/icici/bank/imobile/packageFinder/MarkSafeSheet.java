/*
 * Bottom sheet offering a mark-safe button that reports back to its host. onAttach requires the
 * host context to implement MarkSafeListener and keeps a reference to it. A click calls onMarkSafe
 * and then dismisses the sheet. When the dialog shows, the peek height is set to the sheet's
 * measured height, so the whole sheet appears at once.
 */
package com.velviria.icici.bank.imobile.packageFinder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class MarkSafeSheet extends BottomSheetDialogFragment {

    public interface MarkSafeListener{
        void onMarkSafe();
    }

    MarkSafeListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails at attach time with a
            // ClassCastException that names the context.
            listener = (MarkSafeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "Implement Listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_no, container, false);
        Button markSafe = v.findViewById(R.id.marksafe);

        markSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracker enter and exit calls bracket the click; the finally block makes the exit
                // call run even if the callback throws.
                ClickTracker.onClickEnter(v);
                try {
                    if (listener!=null)
                        listener.onMarkSafe();
                    dismiss();
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });

        // Calls getDialog inside onCreateView, so it relies on the dialog already existing at that
        // point.
        Dialog bds = getDialog();
        bds.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // A peek height equal to the measured sheet height shows all of the content rather
                // than a partial peek.
                bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());

                // Requests a new layout from the coordinator's parent so the changed peek height
                // takes effect.
                coordinatorLayout.getParent().requestLayout();
            }
        });

        return v;
    }
}
