// Stand-in for androidx DialogFragment (served only as an AAR), handing on to android.app.DialogFragment.
package b.n.a;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c_2 extends DialogFragment {

    // on attach
    public void C(Context context) {
    }

    // the dialog
    public Dialog f0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    // the view
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public Activity h() {
        return getActivity();
    }

    public void h0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void e0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss)
            dismissAllowingStateLoss();
        else
            dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        C(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return f0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return E(inflater, container, savedInstanceState);
    }
}
