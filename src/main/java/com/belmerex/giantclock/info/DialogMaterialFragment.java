/*
 * Shows the changelog in a dialog. It inflates a layout whose root is a changelog list view,
 * places it as the body of an AlertDialog titled with the changelog string, and adds an "ok"
 * button that closes it.
 */
package com.belmerex.giantclock.info;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.belmerex.giantclock.R;

import it.gmariotti.changelibs.library.view.ChangeLogRecyclerView;

public class DialogMaterialFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //Inflate the changelog layout
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast requires the layout's root element to be a ChangeLogRecyclerView. A null parent
        // means the root's own layout params are dropped.
        ChangeLogRecyclerView chgLogRv = (ChangeLogRecyclerView) li.inflate(R.layout.changelog_fragment_dialogmaterial, null);

		/*Build the dialog*/
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(),R.style.AppTheme)
                        .setTitle(R.string.changelog_title)
                        .setView(chgLogRv)

                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Dismissing here closes the dialog that the fragment hosts.
                                dialog.dismiss();
                            }
                        });

        return builder.create();

    }
}
