/*
 * Shows a component as a header, a stack of full-size text views and a footer, with one text view
 * per data entry. Each text view has its own text styling and an optional background image or
 * colour. init has fillTextsContainer build the views before loadTexts fills them, so child i
 * always matches entry i. Text is set directly, while backgrounds are applied in UI-thread
 * runnables, and the rotation starts as soon as the loop reaches the last entry. After that the
 * timer callbacks alternate between waiting and advancing, and RotationUtils chooses the index and
 * animates the swap.
 */
package com.alsadex.modules.componentpage.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.models.Component;
import com.alsadex.models.ComponentData;
import com.alsadex.modules.componentpage.RotationUtils;
import com.alsadex.utils.CollectionsUtils;
import com.alsadex.utils.ColorUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class TextComponent extends ComponentView {
  private TextView mTextViewHeader;
  private TextView mTextViewFooter;
  private FrameLayout mTextContainer;
  /**
   * Index shown before the latest change; it is -1 after a reset, which flags the first display.
   */
  int prevIndex;
  /**
   * True from a reset or a timer expiry until onTimerStarted begins the next wait.
   */
  boolean isTextChanging = true;

  public TextComponent(Context context) {
    super(context);
  }

  public TextComponent(Activity activity, Component component) {
    super(activity, component);
  }

  @Override
  protected void bindViews() {
    View root = mLayoutInflater.inflate(R.layout.text_component_layout, this, true);
    mTextViewHeader = root.findViewById(R.id.textView_text_header);
    mTextContainer = root.findViewById(R.id.frameLayout_text_container);
    mTextViewFooter = root.findViewById(R.id.textView_text_footer);
  }

  @Override
  protected void init() {
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    setHeader();
    if (!CollectionsUtils.isEmpty(mDataList)) {
      fillTextsContainer();
      loadTexts();
    }
    setFooter();
  }

  private void fillTextsContainer() {
    // Clearing first keeps the child count equal to the entry count even if this runs again.
    mTextContainer.removeAllViews();
    for (int i = 0; i < mDataList.size(); i++) {
      TextView tv = new TextView(mActivity);
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      mTextContainer.addView(tv, lp);
      // Children start hidden; changeText shows the selected one, through RotationUtils or
      // directly for the first child when there is no rotation type.
      tv.setVisibility(View.GONE);
    }
  }

  private void loadTexts() {
    if (mContext != null) {
      for (int i = 0; i < mDataList.size(); i++) {
        final ComponentData data = mDataList.get(i);
        final TextView tv = (TextView) mTextContainer.getChildAt(i);
        if (data.getComponentDataRedirect() != null && data.getComponentDataRedirect().getType() != null) {
          tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              if (mRedirectListener != null) {
                mRedirectListener.onRedirectViewClicked(view, data.getComponentDataRedirect());
              }
            }
          });
        }
        // Colour and size are applied only when the entry has text; setTextSize takes scaled
        // pixels.
        if (!TextUtils.isEmpty(data.getText())) {
          tv.setText(data.getText());
          if (data.getTextCol() != null) {
            tv.setTextColor(ColorUtils.parseColor(data.getTextCol(), 0));
          }
          if (data.getSize() != null) {
            tv.setTextSize(data.getSize().intValue());
          }
        }
        final int index = i;
        mActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Backgrounds are independent of the text: type 1 downloads an image, type 2 parses a
            // colour, and an empty resource leaves the default background.
            if (data != null && data.getType() != null && data.getResource() != null) {
              String resource = data.getResource();
              if (TextUtils.isEmpty(resource)) {
                return;
              }
              // 1: background image url, 2: solid background color
              switch (data.getType()) {
                case 1:
                  // The Target is kept in mTargetList because Picasso references it only weakly; a
                  // failed load leaves the background unchanged.
                  mTargetList.add(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                      tv.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
                    }

                    @Override
                    public void onBitmapFailed(Drawable drawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {

                    }
                  });
                  GEPicasso.loadWithPlaceHolder(mActivity, resource).into(mTargetList.get(mTargetList.size() - 1));
                  break;
                case 2:
                  tv.setBackgroundColor(ColorUtils.parseColor(resource, 0));
                  break;
                default:
                  break;
              }
            }
          }
        });
        // Runs within the loop right after the last entry, so the text rotation does not wait for
        // background images to load.
        if (i == (mDataList.size() - 1)) {
          changeText(true);
        }
      }
    }
  }

  private void changeText(boolean reset) {
    changeText(reset, true);
  }

  /**
   * A reset puts currentIndex at -1, so RotationUtils starts over and prevIndex == -1 flags the
   * first display; getChildAt(-1) gives null for the outgoing view.
   */
  private void changeText(boolean reset, boolean changeIndex) {
    if (reset) {
      currentIndex = -1;
      isTextChanging = true;
    }
    if (mRotationType != null) {
      if (changeIndex) {
        prevIndex = currentIndex;
        currentIndex = RotationUtils.getNextIndex(currentIndex, mRotationType, mDataList.size(), reset);
      }
      ComponentData data = mDataList.get(currentIndex);
      if (data != null) {
        RotationUtils.setAnimation(this, prevIndex == -1, data, mTextContainer.getChildAt(prevIndex), mTextContainer.getChildAt(currentIndex));
      }
    } else {
      // Without a rotation type, only the first text becomes visible and the others stay GONE.
      TextView textView = (TextView) mTextContainer.getChildAt(0);
      textView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Schedules the next change only if there are several entries or a positive delay; one entry
   * with delay 0 gets no timer.
   */
  @Override
  public void onTimerStarted(long delay) {
    isTextChanging = false;
    if (mDataList.size() > 1 || delay > 0) {
      RotationUtils.setDelay(mActivity, this, delay);
    }
  }

  /**
   * Advances from the current index without resetting.
   */
  @Override
  public void onTimerFinished() {
    isTextChanging = true;
    changeText(false);
  }

  /**
   * Applies the header text, colours, alignment (0 start, 1 centre, 2 end; other values keep the
   * layout's gravity) and redirect, and shows the header only when one is configured.
   */
  private void setHeader() {
    if (mHeader != null) {
      if (!TextUtils.isEmpty(mHeader.getTxt())) {
        mTextViewHeader.setText(mHeader.getTxt());
      }
      if (!TextUtils.isEmpty(mHeader.getTxtCol())) {
        mTextViewHeader.setTextColor(ColorUtils.parseColor(mHeader.getTxtCol(), 0));
      }
      if (!TextUtils.isEmpty(mHeader.getBgCol())) {
        mTextViewHeader.setBackgroundColor(ColorUtils.parseColor(mHeader.getBgCol(), 0));
      }
      if (mHeader.getPosition() != null) {
        switch (mHeader.getPosition()) {
          case 0:
            mTextViewHeader.setGravity(Gravity.START);
            break;
          case 1:
            mTextViewHeader.setGravity(Gravity.CENTER);
            break;
          case 2:
            mTextViewHeader.setGravity(Gravity.END);
            break;
          default:
            break;
        }
      }
      if (mHeader.getComponentHeaderRedirect() != null && mHeader.getComponentHeaderRedirect().getType() != null) {
        mTextViewHeader.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
            mRedirectListener.onRedirectViewClicked(view, mHeader.getComponentHeaderRedirect());
          }
        });
      }
      mTextViewHeader.setVisibility(View.VISIBLE);
    }
  }

  private void setFooter() {
    if (mFooter != null) {
      if (!TextUtils.isEmpty(mFooter.getTxt())) {
        mTextViewFooter.setText(mFooter.getTxt());
      }
      // The footer applies its colours whenever they are non-null, while the header also skips
      // empty strings.
      if (mFooter.getTxtCol() != null) {
        mTextViewFooter.setTextColor(ColorUtils.parseColor(mFooter.getTxtCol(), 0));
      }
      if (mFooter.getBgCol() != null) {
        mTextViewFooter.setBackgroundColor(ColorUtils.parseColor(mFooter.getBgCol(), 0));
      }
      if (mFooter.getPosition() != null) {
        switch (mFooter.getPosition()) {
          case 0:
            mTextViewFooter.setGravity(Gravity.START);
            break;
          case 1:
            mTextViewFooter.setGravity(Gravity.CENTER);
            break;
          case 2:
            mTextViewFooter.setGravity(Gravity.END);
            break;
          default:
            break;
        }
      }
      if (mFooter.getComponentFooterRedirect() != null && mFooter.getComponentFooterRedirect().getType() != null) {
        mTextViewFooter.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
            mRedirectListener.onRedirectViewClicked(view, mFooter.getComponentFooterRedirect());
          }
        });
      }
      mTextViewFooter.setVisibility(View.VISIBLE);
    }
  }
}
