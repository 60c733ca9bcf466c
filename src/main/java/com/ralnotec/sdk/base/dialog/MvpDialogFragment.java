package com.ralnotec.sdk.base.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ralnotec.sdk.base.views.NucleiDialog;

/**
 * A dialog fragment with a Mosby presenter, on androidx (Mosby 3.1.1's own fragments are built on the old support
 * library): the presenter is attached once the view exists and detached with the view. It shows the SDK's loader
 * over its content while work runs.
 */
public abstract class MvpDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends DialogFragment
        implements MvpView {

    private NucleiDialog progressDialog;

    public abstract P createPresenter();

    public abstract P getPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createPresenter().attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        if (getPresenter() != null) getPresenter().detachView();
        super.onDestroyView();
    }

    protected void showProgressDialog() {
        if (getView() == null) return;
        if (progressDialog == null) progressDialog = NucleiDialog.create(getView());
        progressDialog.show();
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss();
    }
}
