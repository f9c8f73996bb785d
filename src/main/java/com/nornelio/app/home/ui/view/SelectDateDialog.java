/*
 * Shows a list dialog of delivery times and passes the picked one to the hosting activity.
 * newInstance stores the date string and today flag, and onSaveInstanceState saves them for
 * onCreateDialog to restore. onCreateDialog calls SelectDate.getTime and then reads SelectDate's
 * static dateName and dateLong lists. A tap returns the entries at the same index from both lists,
 * so the two must line up.
 */
package com.nornelio.app.home.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.nornelio.app.home.util.SelectDate;

public class SelectDateDialog extends DialogFragment {
	
	public interface SelectDateCallback {
		public void setDate(String dataTime, long time);
	}
	
	private String dateStr;
	private SelectDateCallback callback;
	
	private boolean isToday;
	
	/**
	 * isToday is unboxed when passed to setToday, so a null Boolean throws NullPointerException.
	 */
	public static SelectDateDialog newInstance(String dateStr, Boolean isToday) {
		SelectDateDialog f = new SelectDateDialog();
		f.setDateStr(dateStr);
        f.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_Dialog);
        f.setToday(isToday);
        return f;
    }
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// callback stays null when the activity does not implement SelectDateCallback, and an item
		// tap then has nothing to call, so hosts must implement it.
		if (activity instanceof SelectDateCallback) {
			callback = (SelectDateCallback) activity;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("dateStr", dateStr);
		outState.putBoolean("isToday", isToday);
	}

	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation the fragment is rebuilt without newInstance, so the fields are read
        // back from the saved bundle here.
        if (savedInstanceState != null) {
            dateStr = savedInstanceState.getString("dateStr");
            isToday = savedInstanceState.getBoolean("isToday");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        SelectDate.getTime(dateStr, isToday());
        builder.setTitle("选择送达时间")
               .setItems(SelectDate.dateName.toArray(new String[SelectDate.dateLong.size()]), new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       callback.setDate(SelectDate.dateName.get(which), SelectDate.dateLong.get(which));
                   }
               });
        return builder.create();
    }

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public boolean isToday() {
		return isToday;
	}

	public void setToday(boolean isToday) {
		this.isToday = isToday;
	}
}
