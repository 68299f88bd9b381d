/*
 * Holds the top bar's items in a horizontal row and keeps each item's model and type in lists that
 * run parallel to the children. Lookups by type find the title item (type 10) and the type 5 item
 * for the notification badge, and toggle the selected state of an item.
 */
package com.alsadex.common.ui.views.topbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.europaorganisation.medtech.R;
import com.alsadex.models.TopBarItem;

import java.util.ArrayList;

public class TopBarView extends LinearLayout {
	private Context		context;

	/**
	 * Index i of these lists matches child i only while every child is added through addView(view,
	 * item) and removed through reset().
	 */
	private ArrayList<TopBarItem>	itemList;
	private ArrayList<Integer>		typeList;

	public TopBarView(Context context) {
		this(context, null);
	}

	public TopBarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TopBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;

		init(attrs);
	}

	private void init(AttributeSet attrs) {
		setOrientation(HORIZONTAL);
		typeList = new ArrayList<>();
		itemList = new ArrayList<>();

		if (attrs != null) {
			getResources();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * The item's type must be set before this call, because it is copied into typeList right away.
	 */
	public void addView(TopBarItemView view, TopBarItem item) {
		itemList.add(item);
		typeList.add(view.getType());
		addView(view);
	}

	public ArrayList<Integer> getTypeList() {
		return typeList;
	}

	public ArrayList<TopBarItem> getItemList() {
		return itemList;
	}

	/**
	 * Clears the children and the lists together, so the indices stay aligned.
	 */
	public void reset() {
		removeAllViews();
		typeList = new ArrayList<>();
		itemList = new ArrayList<>();
	}

	/**
	 * Uses typeList by child index and toggles only the first child with a matching type; a null
	 * type never matches.
	 */
	public void toggleState(int type) {
		for (int i = 0; i < getChildCount(); i++) {
			if (typeList.get(i) != null && typeList.get(i).equals(type)) {
				((TopBarItemView) getChildAt(i)).toggleState();
				break;
			}
		}
	}

	public void setTitle(String title) {
		setTitle(title, null);
	}

	public void setTitle(String title, Integer color) {
		TopBarItemView title_item = getLnsTitleItem();

		if (title_item != null) {
			title_item.setTitle(title, color);
		}
	}

	@Nullable
	public String getLnsTitleColor() {
		TopBarItemView title_item = getLnsTitleItem();
		return title_item == null ? null : title_item.getTextColor();
	}

	public ColorDrawable getLnsTitleBackground() {
		TopBarItemView lnsTitleItem = getLnsTitleItem();
		return lnsTitleItem == null ? new ColorDrawable(Color.TRANSPARENT) : lnsTitleItem.getBackgroundColorDrawable();
	}

	@Nullable
	public TopBarItemView getLnsTitleItem() {
		return getTopBarItemView(10);
	}

	/**
	 * Casts every child to TopBarItemView and returns the first one whose type equals the given
	 * value, or null when there is none.
	 */
	@Nullable
	public TopBarItemView getTopBarItemView(int type) {
		for (int i = 0; i < getChildCount(); i++) {
			if (((TopBarItemView) getChildAt(i)).getType() != null && ((TopBarItemView) getChildAt(i)).getType().equals(type)) {
				return (TopBarItemView) getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * Shows the badge on the first type 5 item when the count is positive and hides it when the
	 * count is 0 or less; it does nothing when that item or its badge is missing.
	 */
	public void setNotificationMark(int count) {
		TopBarItemView topBarItemView = getTopBarItemView(5);

		if (topBarItemView == null) {
			return;
		}

		View badgeView = topBarItemView.findViewById(R.id.badgeview_profile);
		if (badgeView != null) {
			badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		}
	}
}
