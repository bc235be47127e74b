package com.mm.framework.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Stands for the maker's framework com.mm.framework.base.BaseFragment: inflates getContentView(),
 * binds it with ButterKnife, then runs initView() and initData(). Also gives short toasts and a
 * loading dialog.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    /** The layout id this fragment shows. */
    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void showShortToast(String text) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows a modal loading dialog with the given text; dismissLoading() closes it. */
    public void showLoading(String text) {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        loadingDialog = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
