/*
 * Asks for a name before the user enters the leads module. While typing, the confirm button is
 * enabled only if the trimmed text is non-empty. A click runs GetFragmentTask, which in the
 * background asks LeadsFragmentDispatcher for a fragment with the trimmed name and an empty city
 * tracker. On a non-null result it stores the splash flag, removes this screen and sets the leads
 * fragment as the home screen. The home fragment is tagged "startup" in the startup flow and with
 * the leads menu id otherwise.
 */
package com.alsadex.modules.leads;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;
import com.alsadex.providers.moduleproviders.LeadsModuleProvider;
import com.alsadex.utils.BooleanUtils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class LeadsAskForNameFragment extends LeadsBasicFragment implements TextWatcher, View.OnClickListener {

	private SmoothProgressBar mSmoothProgressBar;
	private EditText mName;
	private TextView mConfirmButton;
	private TextView mTitle;


	@Override
	public int getFragmentLayoutResource() {
		return R.layout.leads_ask_name_fragment;
	}

	@Override
	protected void bindViews(View view) {
		super.bindViews(view);

		mTitle = (TextView) view.findViewById(R.id.textview_title);
		mSmoothProgressBar = (SmoothProgressBar) view.findViewById(R.id.smoothprogressbar);
		mName = (EditText) view.findViewById(R.id.edittext_name);
		mConfirmButton = (TextView) view.findViewById(R.id.textview_confirm);
	}

	@Override
	protected void initViews() {

		// Config
		if(!TextUtils.isEmpty(getProvider().getAskForIdName())){
			mTitle.setText(getProvider().getAskForIdName());
		}
		mSmoothProgressBar.setSmoothProgressDrawableColor(ModuleDesignProvider.getInstance().getAccentColor());
		// INVISIBLE rather than GONE keeps the bar's space, so showing it during the task does not
		// shift the layout.
		mSmoothProgressBar.setVisibility(View.INVISIBLE);

		// Listeners
		mName.addTextChangedListener(this);
		mConfirmButton.setOnClickListener(this);

		showDisclaimer();
	}


	/*****************/
	/* FRAGMENT TASK */
	/*****************/

	public class GetFragmentTask extends AsyncTask<Void, Void, Fragment> {

		private GEMainActivity mActivity;
		private String mTracker;

		public GetFragmentTask(Activity activity, String tracker) {
			// The cast requires a GEMainActivity host; onPostExecute uses it to replace this
			// screen.
			mActivity = (GEMainActivity) activity;
			mTracker = tracker;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mSmoothProgressBar.setVisibility(View.VISIBLE);
			// Disabling the button blocks a second task while the first one runs.
			mConfirmButton.setEnabled(false);
		}

		@Override
		protected Fragment doInBackground(Void... params) {
			// The empty last argument is the city tracker, since this screen asks for a name only.
			// The returned fragment only gates onPostExecute.
			return LeadsFragmentDispatcher.getFragment(
					mActivity,
					Application.getInstance().getEventId(),
					LeadsFragmentDispatcher.getModuleID(),
					isStartup(),
					mTracker,
					"");
		}

		@Override
		protected void onPostExecute(Fragment fragment) {

			mSmoothProgressBar.setVisibility(View.INVISIBLE);
			// The button is re-enabled even when the result is null, so the user can retry.
			mConfirmButton.setEnabled(true);

			if (fragment != null) {
				Application.getInstance().setShowSplash(Application.getInstance().getEventId(),
						BooleanUtils.falseIfNull(LeadsModuleProvider.getInstance().getLeadsSettings().getShowSplash()));

				String tag = isStartup() ? "startup" : LeadsModuleProvider.menuId();
				mActivity.removeLastFragment();
				// Builds a fresh fragment with the three-argument overload, rather than reusing
				// the one returned by doInBackground.
				mActivity.setHomeFragment(LeadsFragmentDispatcher.getFragment(mActivity, Application.getInstance().getEventId(), LeadsFragmentDispatcher.getModuleID()), tag);
			}
		}
	}


	/*******************/
	/* LISTENERS STUFF */
	/*******************/

	// EDITTEXT
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void afterTextChanged(Editable s) {
		// Only whitespace counts as empty. For example, "  " disables the button, while " a "
		// enables it.
		mConfirmButton.setEnabled(!TextUtils.isEmpty(String.valueOf(mName.getText()).trim()));
	}

	// BUTTON
	@Override
	public void onClick(View v) {
		// Whitespace-only text disables the button like empty text; the name is sent trimmed.
		new GetFragmentTask(getActivity(), String.valueOf(mName.getText()).trim()).execute();
	}

}
