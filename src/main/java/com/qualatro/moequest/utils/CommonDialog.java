package com.qualatro.moequest.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with up to two buttons; a tap on a button calls its listener with the dialog.
 */
public class CommonDialog
{
	public static class Builder
	{
		private final AlertDialog.Builder mBuilder;

		public Builder(Context context)
		{
			mBuilder = new AlertDialog.Builder(context).setCancelable(false);
		}

		public Builder setMessage(String message)
		{
			mBuilder.setMessage(message);
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener)
		{
			mBuilder.setPositiveButton(text, listener);
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener)
		{
			mBuilder.setNegativeButton(text, listener);
			return this;
		}

		public Dialog create()
		{
			return mBuilder.create();
		}
	}
}
