/*
 * Builds one item of a horizontal top bar. Its form depends on the integer type set before init()
 * is called: no type gives an empty item, type 10 a single-line title, types 1, 2 and 9 a styled
 * SearchView, and any other type a clickable icon. Color strings, icon URLs, the redirect and the
 * listeners must all be set through the setters first, because init() reads them only once. Icons
 * are loaded asynchronously with Picasso into a StateListDrawable. Clicks on icon items are passed
 * to the RedirectListener with the item's Redirect.
 */
package com.alsadex.common.ui.views.topbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.actions.RedirectListener;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.libs.viewbadger.BadgeView;
import com.alsadex.models.Redirect;
import com.alsadex.modules.profile.ui.CircleTransform;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.DrawableUtils;
import com.alsadex.utils.FontUtils;
import com.alsadex.utils.MeasuresUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.lang.reflect.Field;

public class TopBarItemView extends FrameLayout implements View.OnClickListener {
	/**
	 * These sizes are resolved when the field initializers run during construction; ICON_SIZE is
	 * used as both the width and the height of every Picasso resize.
	 */
	final int						ICON_SIZE					= getResources().getDimensionPixelSize(R.dimen.top_bar_icon_height);
	final int						TOP_BOTTOM_PADDING			= getResources().getDimensionPixelSize(R.dimen.top_bar_top_bottom_padding);
	final int						LEFT_RIGHT_PADDING			= getResources().getDimensionPixelSize(R.dimen.top_bar_left_right_padding);

	/**
	 * When true, this overrides mBackground so that the title and icon use a transparent default
	 * background.
	 */
	private boolean					mTransparentBackground;
	/**
	 * The color strings are turned into colors by ColorUtils.parseColor with a fallback color, so
	 * an unparseable value gives the fallback instead of failing.
	 */
	private String					mBackground;
	private String					mForeground;
	private String					mSelectedBackground;

	private String					mIcon;

	/**
	 * Filled by loadIcon: the pressed image is added first and the default image after it.
	 */
	StateListDrawable				iconStates;
	private Drawable				mIconDrawable;
	private Drawable				mSelectedIconDrawable;
	/**
	 * Picasso keeps only weak references to its Targets, so these fields keep the callbacks
	 * reachable until the loads finish.
	 */
	private Target					normalTarget;
	private Target					pressedTarget;

	private String					mSelectedIcon;

	private Redirect				mRedirect;
	/**
	 * Chooses the branch in init(); the type is boxed and may be null.
	 */
	private Integer					mType;

	private ImageView				mImageView;
	private TextView				mTextView;
	private SearchView				mSearchView;

	public TopBarSearchViewListener	mSearchViewListener;
	public RedirectListener			mRedirectListener;
	private String					mModuleName;

	private boolean					isSelected					= false;
	private Activity				mActivity;

	private Context					mContext;

	public TopBarItemView(Activity activity) {
		super(activity);
		mActivity = activity;
		mContext = activity;
	}

	/**
	 * Creates the child view for the current type and sets LinearLayout params on this view, so
	 * the parent must be a LinearLayout. Every item except an icon item gets width 0; the title
	 * and search items also get weight 1 so they share the leftover width, while an icon item
	 * wraps its content.
	 */
	public void init() {
		LinearLayout.LayoutParams params;
		// A null type adds no child and gets no weight, so the item takes up no width.
		if (mType == null) {
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		} else if (mType == 10) {
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
			params.weight = 1;

			mTextView = new TextView(mContext);
			mTextView.setGravity(Gravity.CENTER_VERTICAL);

			int horizontalPadding = MeasuresUtils.DpToPx(10);
			int verticalPadding = MeasuresUtils.DpToPx(5);
			mTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
			TextViewCompat.setTextAppearance(mTextView, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
			mTextView.setSingleLine(true);
			mTextView.setEllipsize(TextUtils.TruncateAt.END);

			if (!TextUtils.isEmpty(mForeground)) {
				mTextView.setTextColor(ColorUtils.parseColor(mForeground, Color.TRANSPARENT));
			}

			// An empty background string is treated the same as the transparent flag.
			if (mTransparentBackground == true || TextUtils.isEmpty(mBackground)) {
				DrawableUtils.setBackground(mTextView, new ColorDrawable(Color.TRANSPARENT));
			} else {
				mTextView.setBackgroundColor(ColorUtils.parseColor(mBackground, Color.TRANSPARENT));
			}

			Typeface defaultFont = FontUtils.getDefaultFont(mContext);
			if (defaultFont != null) {
				mTextView.setTypeface(defaultFont);
			}

			addView(mTextView);
		} else if (mType == 1 || mType == 2 || mType == 9) {
			params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
			params.weight = 1;
			mSearchView = new SearchView(mContext);

			// These inner views are found by the support SearchView's own layout ids and are
			// styled further down.
			final EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);

			final LinearLayout searchEditFrame = (LinearLayout) mSearchView.findViewById(R.id.search_edit_frame);

			mSearchView.setIconifiedByDefault(false);
			mSearchView.setFocusable(false);

			// The listener is read here only, so addSearchViewListener must be called before
			// init() or it is never attached.
			if (mSearchViewListener != null) {
				mSearchViewListener.addListeners(mSearchView);
			}

			// A custom magnifier icon is applied only when mIcon is a valid URL; otherwise the
			// default icon stays.
			if (!TextUtils.isEmpty(mIcon) && URLUtil.isValidUrl(mIcon)) {
				ImageView iconImageView = (ImageView) mSearchView.findViewById(R.id.search_mag_icon);

				GEPicasso.with(getContext()).load(mIcon).resize(ICON_SIZE, ICON_SIZE).into(iconImageView);
			}

			editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.top_bar_search_text_size));

			String text;
			if (!TextUtils.isEmpty(mModuleName)) {
				// The search_in string is used as a format pattern with the module name, for
				// example giving a hint that names the module being searched.
				text = String.format(mContext.getResources().getString(R.string.search_in), mModuleName);
			} else {
				text = mContext.getResources().getString(R.string.search);
			}
			// The leading space offsets the hint text slightly from the left edge.
			text = " " + text;
			editText.setHint(text);

			if (!TextUtils.isEmpty(mBackground)) {
				searchEditFrame.setBackgroundColor(ColorUtils.parseColor(mBackground, Color.LTGRAY));
				editText.setBackgroundColor(ColorUtils.parseColor(mBackground, Color.LTGRAY));
			}

			if (!TextUtils.isEmpty(mForeground)) {
				ImageView closeImageView = (ImageView) mSearchView.findViewById(R.id.search_close_btn);
				ImageView voiceImageView = (ImageView) mSearchView.findViewById(R.id.search_voice_btn);

				// OR-ing sets at least the 0x99 alpha bits: a parsed 0x00336699 becomes
				// 0x99336699, while an opaque 0xFF336699 stays opaque.
				int alphaColor = ColorUtils.parseColor(mForeground, Color.DKGRAY) | 0x99000000;
				editText.setTextColor(alphaColor);
				editText.setHintTextColor(alphaColor);

				closeImageView.setImageDrawable(DrawableUtils.withColorFilter(closeImageView.getDrawable(), alphaColor));
				voiceImageView.setImageDrawable(DrawableUtils.withColorFilter(voiceImageView.getDrawable(), alphaColor));

				setCursorDrawableColor(editText, alphaColor);

				// The frame's side padding is removed and the same space is put on the close and
				// voice buttons instead, keeping their touch areas aligned with the icon items.
				searchEditFrame.setPadding(0, searchEditFrame.getPaddingTop(), 0, searchEditFrame.getPaddingBottom());
				closeImageView.setPadding(LEFT_RIGHT_PADDING, closeImageView.getPaddingTop(), LEFT_RIGHT_PADDING,
						closeImageView.getPaddingBottom());
				voiceImageView.setPadding(LEFT_RIGHT_PADDING, voiceImageView.getPaddingTop(), LEFT_RIGHT_PADDING,
						voiceImageView.getPaddingBottom());
			}

			Typeface defaultFont = FontUtils.getDefaultFont(mContext);
			if (defaultFont != null) {
				editText.setTypeface(defaultFont);
			}

			FrameLayout.LayoutParams searchViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			searchViewParams.gravity = Gravity.CENTER;
			searchViewParams.topMargin = MeasuresUtils.DpToPx(5);
			searchViewParams.bottomMargin = MeasuresUtils.DpToPx(5);
			addView(mSearchView, searchViewParams);
		} else {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

			mImageView = new ImageView(mContext);
			FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			imageViewParams.gravity = Gravity.CENTER;
			mImageView.setLayoutParams(imageViewParams);
			mImageView.setPadding(LEFT_RIGHT_PADDING, TOP_BOTTOM_PADDING, LEFT_RIGHT_PADDING, TOP_BOTTOM_PADDING);
			mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			mImageView.setClickable(true);
			mImageView.setOnClickListener(this);
			mImageView.setEnabled(true);

			// Starts the icon chain with the pressed image; for type 5 this may also swap in the
			// profile's icon and crop it into a circle.
			loadIcon(mImageView, mType.equals(5), true);
			loadBackgrounds(mImageView);

			addView(mImageView);
			// The badge starts hidden; TopBarView.setNotificationMark shows it when the count is
			// greater than 0.
			if (mType.equals(5)) {
				BadgeView badgeView = (BadgeView) LayoutInflater.from(getContext()).inflate(R.layout.badge_notifications, this, false);
				badgeView.setId(R.id.badgeview_profile);
				badgeView.setTargetView(null);
				badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
				badgeView.setBadgeMargin(MeasuresUtils.DpToPx(2), MeasuresUtils.DpToPx(4));
				badgeView.setText("!");
				badgeView.applyLayoutParams();
				badgeView.setVisibility(View.GONE);
				addView(badgeView);
			}
		}

		params.gravity = Gravity.CENTER;
		this.setLayoutParams(params);
	}

	public void addRedirectListener(RedirectListener redirectListener) {
		mRedirectListener = redirectListener;
	}

	public void addSearchViewListener(TopBarSearchViewListener searchViewListener, String moduleName) {
		mSearchViewListener = searchViewListener;
		mModuleName = moduleName;
	}

	@Override
	public void onClick(View v) {
		if (mType != 2 && mType != 1 && mType != 9) {
			if (mType == 7) {
				if (mRedirect == null) {
					mRedirect = new Redirect();
				}
				if (mRedirect.getType() == null) {
					mRedirect.setType(0);
				}
				mRedirect.setFrom(0);
			}

			if (mRedirect != null) {
				mRedirectListener.onRedirectViewClicked(v, mRedirect);
			}
		}
	}

	/**
	 * Needs mImageView, which only the icon branch of init creates. Swaps the icon and background
	 * between the normal and selected values; the first call (isSelected false) shows the selected
	 * ones. The drawables are null until their Picasso loads have finished.
	 */
	public void toggleState() {
		mImageView.setImageDrawable(isSelected ? mIconDrawable : mSelectedIconDrawable);
		mImageView.setBackgroundColor(ColorUtils.parseColor(isSelected ? mBackground : mSelectedBackground, Color.TRANSPARENT));
		isSelected = !isSelected;
	}

	/**
	 * Loads in two steps: a call with isPressedState true creates iconStates and loads
	 * mSelectedIcon. Its success or failure then calls this method again with false to load mIcon.
	 * The normal load only sets the image on the view, so an empty mIcon leaves the view without
	 * an image.
	 */
	private void loadIcon(final ImageView imageView, final boolean isProfileButton, final boolean isPressedState) {
		Picasso picasso = GEPicasso.with(getContext());
		// For the profile button with a connected profile that has an icon, the profile's icon
		// replaces mIcon, so later getIcon() calls return it too.
		if (isProfileButton && ProfileModuleProvider.getInstance(Application.getInstance().getEventId()).isConnected()
				&& ProfileModuleProvider.getInstance(Application.getInstance().getEventId()).getProfile() != null
				&& !TextUtils.isEmpty(ProfileModuleProvider.getInstance(Application.getInstance().getEventId()).getProfile().getIcon())) {
			mIcon = ProfileModuleProvider.getInstance(Application.getInstance().getEventId()).getProfile().getIcon();
		}

		if (isPressedState) {
			iconStates = new StateListDrawable();

			if (!TextUtils.isEmpty(mSelectedIcon)) {

				pressedTarget = new Target() {

					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {
					}

					@Override
					public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
						mSelectedIconDrawable = new BitmapDrawable(getResources(), bitmap);
						// The pressed state is added before the catch-all default state, because a
						// StateListDrawable uses the first state that matches and an empty state
						// set matches everything.
						iconStates.addState(new int[] { android.R.attr.state_pressed }, mSelectedIconDrawable);

						loadIcon(imageView, isProfileButton, false);
					}

					@Override
					public void onBitmapFailed(Drawable errorDrawable) {
						// A failed pressed image still continues to the normal image, so the item
						// keeps an icon without a pressed variant.
						loadIcon(imageView, isProfileButton, false);
					}
				};

				RequestCreator requestCreator = picasso.load(mSelectedIcon);
				if (isProfileButton) {
					requestCreator.transform(new CircleTransform(0)).centerCrop();
				} else {
					requestCreator.centerInside();
				}

				requestCreator.resize(ICON_SIZE, ICON_SIZE).into(pressedTarget);
			} else {
				// With no selected icon the chain skips directly to the normal image, and
				// iconStates then holds only the default state.
				loadIcon(imageView, isProfileButton, false);
			}

		} else {
			if (!TextUtils.isEmpty(mIcon)) {
				normalTarget = new Target() {

					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {
					}

					@Override
					public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
						mIconDrawable = new BitmapDrawable(getResources(), bitmap);
						// Added last so that a pressed state added earlier still takes priority.
						iconStates.addState(new int[] {}, mIconDrawable);
						imageView.setImageDrawable(iconStates);
					}

					@Override
					public void onBitmapFailed(Drawable errorDrawable) {
					}
				};

				RequestCreator requestCreator = picasso.load(mIcon);
				if (isProfileButton) {
					requestCreator.transform(new CircleTransform(0)).centerCrop();
				} else {
					requestCreator.centerInside();
				}
				requestCreator.resize(ICON_SIZE, ICON_SIZE).into(normalTarget);
			}
		}
	}

	/**
	 * Builds a pressed or default background: the pressed color is used only when
	 * mSelectedBackground is set. The default color is transparent unless a background is given
	 * and the transparent flag is off.
	 */
	private void loadBackgrounds(ImageView imageView) {
		StateListDrawable stateListDrawable = new StateListDrawable();

		if (!TextUtils.isEmpty(mSelectedBackground)) {
			Drawable selectedDrawable = new ColorDrawable(ColorUtils.parseColor(mSelectedBackground, Color.TRANSPARENT));
			stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, selectedDrawable);
		}

		if (mTransparentBackground == false && !TextUtils.isEmpty(mBackground)) {
			Drawable backgroundDrawable = new ColorDrawable(ColorUtils.parseColor(mBackground, Color.TRANSPARENT));
			stateListDrawable.addState(new int[] {}, backgroundDrawable);
		} else {
			Drawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
			stateListDrawable.addState(new int[] {}, transparentDrawable);
		}

		imageView.setBackgroundDrawable(stateListDrawable);
	}

	/*
	 * GETTERS and SETTERS
	 */

	public void setTitle(String title, Integer color) {
		// Only a type 10 item has mTextView, so this call does nothing on other items; a null
		// color keeps the current text color.
		if (mTextView != null) {
			mTextView.setText(title);
			if (color != null) {
				mTextView.setTextColor(color);
			}
		}
	}

	public String getBgColor() {
		return mBackground;
	}

	public void setBackground(String background) {
		this.mBackground = background;
	}

	/**
	 * Returns a new drawable on each call; an unparseable or missing background gives transparent.
	 */
	public ColorDrawable getBackgroundColorDrawable() {
		return new ColorDrawable(ColorUtils.parseColor(mBackground, Color.TRANSPARENT));
	}

	public void setTransparentBackground(boolean transparentBackground) {
		this.mTransparentBackground = transparentBackground;
	}

	public String getBgSelColor() {
		return mSelectedBackground;
	}

	public void setSelectedBackground(String background_selected) {
		this.mSelectedBackground = background_selected;
	}

	public String getIcon() {
		return mIcon;
	}

	public void setIcon(String icon) {
		this.mIcon = icon;
	}

	public void setSelectedIcon(String icon_selected) {
		this.mSelectedIcon = icon_selected;
	}

	public void setRedirect(Redirect redirect) {
		this.mRedirect = redirect;
	}

	public void setType(Integer type) {
		this.mType = type;
	}

	public Integer getType() {
		return mType;
	}

	public void setForeground(String foreground) {
		this.mForeground = foreground;
	}

	public String getTextColor() {
		return mForeground;
	}

	public SearchView getSearchView() {
		return mSearchView;
	}

	/*
	 * CUSTOM LISTENERS
	 */

	public interface TopBarSearchViewListener {
		public void addListeners(SearchView searchView);
	}

	/**
	 * Recolors the text cursor through reflection on TextView and its Editor: it reads the cursor
	 * resource id, builds two copies of it tinted with SRC_IN and writes them into the editor's
	 * cursor drawable array. Any exception is swallowed, so the default cursor stays when the
	 * fields cannot be reached.
	 */
	private void setCursorDrawableColor(EditText editText, int color) {
		try {
			Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
			fCursorDrawableRes.setAccessible(true);
			int cursorDrawableRes = fCursorDrawableRes.getInt(editText);
			Field fEditor = TextView.class.getDeclaredField("mEditor");
			fEditor.setAccessible(true);
			Object editor = fEditor.get(editText);
			Field fCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
			fCursorDrawable.setAccessible(true);
			Drawable[] drawables = new Drawable[2];
			drawables[0] = ContextCompat.getDrawable(editText.getContext(), cursorDrawableRes);
			drawables[1] = ContextCompat.getDrawable(editText.getContext(), cursorDrawableRes);
			drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
			drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
			fCursorDrawable.set(editor, drawables);
		} catch (Throwable ignored) {

		}
	}
}
