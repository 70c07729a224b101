/*
 * Fragment base holding one optional loading dialog; dismissDialog closes and clears it, and
 * onDestroy calls it so no dialog outlives the fragment.
 */
package com.rentera.app.fragment;

import androidx.fragment.app.Fragment;

import app.dialog.LoadingDialog;

public class BaseFragment extends Fragment {
    
    public LoadingDialog dialog;


    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }
}
