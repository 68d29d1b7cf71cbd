package com.mivinia.officialguide.core.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.mivinia.officialguide.R;
import com.mivinia.officialguide.core.custom.CustomFragment;
import com.mivinia.officialguide.core.dialog.DialogUtil;
import com.mivinia.officialguide.core.dialog.PushDialogFragment;
import com.mivinia.officialguide.core.utils.Constants;

/**
 * Fragment with login, registration and skip buttons. The view is kept hidden;
 * any button click, as well as the end of the fragment animation, shows the
 * push dialog.
 */
public final class LoginScreenFragment extends CustomFragment implements View.OnClickListener{

	public static LoginScreenFragment getInstance(){
		return new LoginScreenFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v= inflater.inflate(R.layout.fragment_login_screen, container, false);
		Button login= v.findViewById(R.id.login_login_btn);
		Button registration= v.findViewById(R.id.login_registration_btn);
		Button skip= v.findViewById(R.id.login_skip_btn);
		login.setOnClickListener(this);
		registration.setOnClickListener(this);
		skip.setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		Resources res= getResources();
		PushDialogFragment dialog= PushDialogFragment.createInstance(res.getString(R.string.eie_dialog_title), res.getString(R.string.eie_dialog_body), Constants.DETAILS_NEWS, "an id", res.getString(R.string.eie_dialog_action));
		// Every show uses the tag "dialog", whatever button or animation triggered it.
		DialogUtil.showDialog(getActivity(), dialog, "dialog");
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		// The given transit and nextAnim are ignored; only the enter flag picks the animation, and
		// both directions end by showing the dialog.
		Animation anim= AnimationUtils.loadAnimation(getActivity(), enter?R.anim.fragment_in_anim:R.anim.fragment_out_anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// The view goes gone as its animation starts (the fragment manager only animates a
				// visible view, and an animating view is still drawn), so the screen itself is never
				// shown; only the dialog from onClick reaches the user.
				getView().setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Passing null works only because onClick ignores its argument; if it starts
				// reading the clicked view, this call will fail.
				LoginScreenFragment.this.onClick(null);

			}
		});
		return anim;
	}
}
