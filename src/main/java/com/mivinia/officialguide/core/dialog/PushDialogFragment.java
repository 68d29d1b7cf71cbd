/*
 * A dialog fragment for a push notification: createInstance stores the title, message, type,
 * content id and positive label in the arguments, and onCreateDialog builds a custom view from
 * them. The type picks the image and decides whether the positive button is shown, while the
 * cancel button ends up hidden for every type. onAttach requires the host activity to implement
 * the listener, and positive clicks and every dismissal are forwarded to it. onStart sets the
 * window width from a dimension resource.
 */
package com.mivinia.officialguide.core.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.mivinia.officialguide.R;
import com.mivinia.officialguide.core.custom.CustomButton;
import com.mivinia.officialguide.core.custom.CustomTextView;
import com.mivinia.officialguide.core.utils.Constants;

public final class PushDialogFragment extends DialogFragment {

    /**
     * Extending OnDismissListener lets the host receive both the positive click and the dismissal
     * through one interface.
     */
    public interface PushDialogListener extends DialogInterface.OnDismissListener {
        void onPositiveClick(PushDialogFragment dialog);
    }

    public static final String ARG_TITLE = "title";
    public static final String ARG_MESSAGE = "message";
    public static final String ARG_TYPE = "type";
    public static final String ARG_CONTENT_ID = "content_id";
    public static final String ARG_POSITIVE_BUTTON = "positive_button";

    private PushDialogListener mListener;

    public static PushDialogFragment createInstance(String title,
            String message, int type, String id, String positiveButtonText) {
        PushDialogFragment pdf = new PushDialogFragment();

        // Cancelable lets the back key dismiss the dialog; touches outside it are turned off in
        // onCreateDialog.
        pdf.setCancelable(true);

        Bundle args = new Bundle();
        args.putString(PushDialogFragment.ARG_TITLE, title);
        args.putString(PushDialogFragment.ARG_MESSAGE, message);
        args.putInt(PushDialogFragment.ARG_TYPE, type);
        args.putString(PushDialogFragment.ARG_CONTENT_ID, id);
        args.putString(PushDialogFragment.ARG_POSITIVE_BUTTON,
                positiveButtonText);
        // Values are kept in the arguments rather than in fields so they survive when the fragment
        // is recreated.
        pdf.setArguments(args);
        return pdf;
    }

    @SuppressLint("NewApi")
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // A missing type reads as DETAILS_DIRECT, which hides the positive button.
        int type = args.getInt(PushDialogFragment.ARG_TYPE, Constants.DETAILS_DIRECT);
        String id = args.getString(PushDialogFragment.ARG_CONTENT_ID, null);
        // This builder uses the holo dark theme directly rather than DialogUtil's theme choice.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_push, null);
        
        View cancelButton = dialogView.findViewById(R.id.dialog_cancel);
        cancelButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});
        
        Button okButton = dialogView.findViewById(R.id.dialog_ok);
        // The positive button is hidden for the direct and generic types, and for any type other
        // than memento when no content id is given.
        if (type == Constants.DETAILS_DIRECT || type == Constants.DETAILS_GENERIC
                || (type != Constants.DETAILS_MEMENTO && id == null)) {
            okButton.setVisibility(View.GONE);
        } else {
            // The memento type casts both buttons to CustomButton, so the layout must declare them
            // with that class.
            if (type == Constants.DETAILS_MEMENTO) {
                ((CustomButton) okButton).setText(R.string.push_show);
                ((CustomButton) cancelButton).setText(R.string.push_close);
            }
            cancelButton.setBackgroundResource(R.color.grey_btn_bg);

            // The click only notifies the listener and does not dismiss the dialog itself.
            okButton.setOnClickListener(new OnClickListener() {
			
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onPositiveClick(PushDialogFragment.this);
                    }
                }
            });
        }

        ImageView dialogImageView = dialogView
                .findViewById(R.id.dialog_image);
        CustomTextView titleTextView = dialogView
                .findViewById(R.id.dialog_title);
        CustomTextView contentTextView = dialogView
                .findViewById(R.id.dialog_content);

        titleTextView.setText(args.getString(PushDialogFragment.ARG_TITLE, ""));
        contentTextView.setText(args.getString(PushDialogFragment.ARG_MESSAGE, ""));
        // This text overrides any label set above, so the memento type shows the passed positive
        // text.
        okButton.setText(args.getString(PushDialogFragment.ARG_POSITIVE_BUTTON, ""));

        // Runs after the type branch, so the cancel button is hidden for every type, and dismissal
        // is left to the back key.
        cancelButton.setVisibility(View.GONE);

        dialogImageView.setImageResource(getImageResource(type));

        builder.setView(dialogView);

        final Dialog result = builder.create();
        // Outside touches are ignored, but the back key still cancels because the fragment is
        // cancelable.
        result.setCanceledOnTouchOutside(false);

        return result;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
        int width = getResources().getDimensionPixelSize(
                R.dimen.push_dialog_width);
        // The dialog has been created by the time onStart runs, so its window can be sized here: a
        // fixed width and a height that wraps the content.
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // Attaching to a host that lacks the listener fails immediately, for example when
        // DialogUtil shows this dialog from any other activity.
        if (!(activity instanceof PushDialogListener)) {
            throw new IllegalArgumentException(activity.toString()
                    + " must implement PushDialogListener");
        }
        
        mListener = (PushDialogListener) activity;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
    	super.onDismiss(dialog);
    	
    	// mListener is set in onAttach, which always runs before any dismissal, so every
    	// dismissal, including a back-press cancel, reaches the host.
    	mListener.onDismiss(dialog);
    }

    /**
     * Maps a notification type to the drawable shown at the top of the dialog; both event types
     * share one image.
     */
    private int getImageResource(int type) {
        int resourceId;
        
        switch (type) {
        case Constants.DETAILS_POI:
            resourceId = R.drawable.notification_poi;
            break;
            
        case Constants.DETAILS_EVENTS:
        case Constants.DETAILS_EVENTS_XUNIPLAY:
            resourceId = R.drawable.notification_event;
            break;
            
        case Constants.DETAILS_NEWS:
            resourceId = R.drawable.notification_news;
            break;
            
        case Constants.DETAILS_COUPONS:
            resourceId = R.drawable.notification_coupons;
            break;
            
        case Constants.DETAILS_WEB_LINK:
        	resourceId = R.drawable.notification_link;
        	break;
        	
        case Constants.DETAILS_POI_GALLERY:
        	resourceId = R.drawable.notification_gallery;
        	break;
        	
        case Constants.DETAILS_POI_VIDEO:
        	resourceId = R.drawable.notification_video;
        	break;
            
        case Constants.DETAILS_MEMENTO:
        	resourceId = R.drawable.notification_memento;
        	break;
        	
        // Unlisted types, including direct and generic, show the foody image.
        default:
        	resourceId = R.drawable.notification_foody;
        }

        return resourceId;
    }
}
