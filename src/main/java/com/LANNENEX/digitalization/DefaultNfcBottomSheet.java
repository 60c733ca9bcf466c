/*
 * Bottom sheet that asks the user either to make this app's HostApduService the default NFC
 * payment service or to rely on its foreground preference. Set as default sends the system
 * change-default request with request code 55555, and onActivityResult closes the sheet only when
 * that request returns RESULT_OK. The other choice reports completion through nfcListener or opens
 * the NFC payment settings. It reads the static cardEmulation and the app context from
 * CardRegistrationActivity, which must be set before the sheet is used.
 */
package com.LANNENEX.digitalization;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.cardemulation.CardEmulation;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.LANNENEX.PaymentStepListener;
import com.LANNENEX.registration.CardRegistrationActivity;
import com.LANNENEX.theme.CardThemeHelper;
import com.velviria.icici.bank.imobile.HostApduService;
import com.velviria.icici.bank.imobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DefaultNfcBottomSheet extends BottomSheetDialogFragment {


    /**
     * Optional; when it is null, the foreground choice always falls through to the settings
     * screen.
     */
    public PaymentStepListener nfcListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 55555 must match the request code used by the set-as-default click; a cancelled request
        // leaves the sheet open.
        if (requestCode == 55555) {
            if (resultCode == Activity.RESULT_OK) {
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NFCBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottomsheet_defaultnfc, container, false);
        TextView deleteBtn = v.findViewById(R.id.delete);
        TextView cancel = v.findViewById(R.id.tv_default_Cancel);
        Button setAsDefault = v.findViewById(R.id.setAsDefault);

        // Logged each time the view is created, so a recreated sheet logs again.
        CardThemeHelper.logEvent("TaptoPay", "SetiMobileasDefaultapp", "Pop-up");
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
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    CardThemeHelper.logEvent("TaptoPay", "SetiMobileasDefaultapp", "UsewheniMobilePayisopen-click");
                    // Completion is reported only if the payment category allows a foreground
                    // preference and a listener is set; otherwise the user is sent to NFC payment
                    // settings. The sheet is dismissed in both cases.
                    if (CardRegistrationActivity.cardEmulation.categoryAllowsForegroundPreference(CardEmulation.CATEGORY_PAYMENT)
                            && nfcListener != null) {
                        nfcListener.onStepFinished();
                    } else {
                        Toast.makeText(CardRegistrationActivity.getAppContext(), "Please enable foreground", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_NFC_PAYMENT_SETTINGS);
                        startActivity(intent);
                    }

                    dismiss();
                } finally {
                    h.f.a.a.a.h();
                }
            }
        });
        setAsDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    CardThemeHelper.logEvent("TaptoPay", "SetiMobileasDefaultapp", "Setasdefault-Click");
                    ComponentName cn = new ComponentName(CardRegistrationActivity.getAppContext(), HostApduService.class);
                    // If this app is already the default payment service there is nothing to
                    // request, so the sheet just closes.
                    if (!CardRegistrationActivity.cardEmulation.isDefaultServiceForCategory(cn, CardEmulation.CATEGORY_PAYMENT)) {
                        Intent intent = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT);
                        intent.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, cn);
                        startActivityForResult(intent, 55555);
                    } else
                        dismiss();
                } finally {
                    h.f.a.a.a.h();
                }
            }
        });
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                try {
                    BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                    // The peek height is set to the sheet's full measured height so it opens fully
                    // expanded; any exception leaves the default peek height.
                    FrameLayout bottomSheet = (FrameLayout) d.findViewById(com.syvirix.R.id.design_bottom_sheet);
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    int height = bottomSheet.getHeight();
                    bottomSheetBehavior.setPeekHeight(height);
                    coordinatorLayout.getParent().requestLayout();
                } catch (Exception e) {
                    // the sheet keeps its default peek height
                }
            }
        });
        return v;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            final FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException ile) {
            // the sheet is not shown once the state has been saved
        }
    }


}
