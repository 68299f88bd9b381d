/*
 * Shows a component as a header, a stack of image views and a footer. Each image view is filled
 * from its data entry with either a downloaded bitmap or a solid colour. init styles the header
 * and has BackgroundUtils build the image container, then loadImages fills it, so child i of the
 * container belongs to entry i. When the last entry's bitmap loads or fails, or its colour is set,
 * changeImage resets the rotation. After that the timer callbacks alternate between waiting
 * (onTimerStarted) and advancing (onTimerFinished), and RotationUtils picks the next index and
 * animates the swap.
 */
package com.alsadex.modules.componentpage.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.models.Component;
import com.alsadex.models.ComponentData;
import com.alsadex.modules.componentpage.BackgroundUtils;
import com.alsadex.modules.componentpage.RotationUtils;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.CollectionsUtils;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.DrawableUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImageComponent extends ComponentView {
  /**
   * Scale factors indexed by repeatHeight minus one, so repeatHeight 1 to 5 selects 1x to 5x; any
   * other value falls outside the array.
   */
  public static final float[] REPEAT_HEIGHT = {1.0f, 2.0f, 3.0f, 4.0f, 5.0f};
  private TextView mTextViewHeader;
  private TextView mTextViewFooter;
  private FrameLayout mImageContainer;
  /**
   * Index shown before the latest change; it is -1 right after a reset, which marks the first
   * display.
   */
  int prevIndex;
  /**
   * True from a reset or a timer expiry until onTimerStarted begins the next wait.
   */
  boolean isImageChanging = true;

  public ImageComponent(Context context) {
    super(context);
  }

  public ImageComponent(Activity activity, Component component) {
    super(activity, component);
  }

  @Override
  protected void bindViews() {
    // The layout is inflated into this view itself, so the header, container and footer are
    // children of the component.
    View root = mLayoutInflater.inflate(R.layout.image_component_layout, this, true);
    mTextViewHeader = root.findViewById(R.id.textView_image_header);
    mImageContainer = root.findViewById(R.id.frameLayout_image_container);
    mTextViewFooter = root.findViewById(R.id.textView_image_footer);
  }

  @Override
  protected void init() {
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    setHeader();
    // With no data entries no image views are created, and only the header and footer are set up.
    if (!CollectionsUtils.isEmpty(mDataList)) {
      // loadImages expects one ImageView child per entry at the same position and casts child i
      // directly.
      BackgroundUtils.fillImagesContainer(mActivity, mImageContainer, mDataList.size(), false,
          null);
      loadImages();
    }
    setFooter();
  }

  private void loadImages() {
    if (mContext != null) {
      for (int i = 0; i < mDataList.size(); i++) {
        final ComponentData data = mDataList.get(i);
        final ImageView iv = (ImageView) mImageContainer.getChildAt(i);
        // Only entries whose redirect has a type become clickable; the listener is checked for
        // null at click time.
        if (data.getComponentDataRedirect() != null && data.getComponentDataRedirect().getType() != null) {
          iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              if (mRedirectListener != null) {
                mRedirectListener.onRedirectViewClicked(view, data.getComponentDataRedirect());
              }
            }
          });
        }
        final int index = i;
        // View changes and Picasso loads run on the UI thread; the captured index lets each
        // callback tell whether it belongs to the last entry.
        mActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (data.getType() != null && data.getResource() != null) {
              String resource = data.getResource();
              // An empty resource returns early, so if this is the last entry, changeImage is not
              // called from here.
              if (TextUtils.isEmpty(resource)) {
                return;
              }
              // 1: image url, 2: solid color
              switch (data.getType()) {
                case 1:
                  // Picasso holds a Target only weakly, so keeping it in mTargetList stops it from
                  // being collected before the bitmap arrives.
                  mTargetList.add(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                      // A repeating image is scaled by the chosen factor and tiled horizontally as
                      // a background. For example, a 200x50 bitmap with repeatHeight 3 becomes
                      // 600x150, and the view is set to 150 pixels tall.
                      if (BooleanUtils.falseIfNull(data.getRepeat())) {
                        float repeatHeight = 1.0f;
                        if (data.getRepeatHeight() != null) {
                          repeatHeight = REPEAT_HEIGHT[data.getRepeatHeight() - 1];
                        }
                        int newWidth = (int) (bitmap.getWidth() * repeatHeight);
                        int newHeight = (int) (bitmap.getHeight() * repeatHeight);
                        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                        BitmapDrawable d = new BitmapDrawable(getResources(), newBitmap);
                        d.setTileModeX(Shader.TileMode.REPEAT);
                        // Without repeatHeight the factor stays 1 and the view keeps its layout
                        // height.
                        if (data.getRepeatHeight() != null) {
                          FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) iv.getLayoutParams();
                          lp.height = newHeight;
                          iv.setLayoutParams(lp);
                        }
                        DrawableUtils.setBackground(iv, d);
                      } else {
                        // A non-repeating bitmap is set as content, and the view's bounds follow
                        // its aspect ratio.
                        iv.setAdjustViewBounds(true);
                        iv.setImageBitmap(bitmap);
                      }
                      // The rotation starts when the last entry's load completes, whether or not
                      // earlier entries have finished, because loads can complete in any order.
                      if (index == (mDataList.size() - 1)) {
                        changeImage(true);
                      }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                      // A failed load of the last entry still starts the rotation, so a bad URL
                      // does not keep it from starting.
                      if (index == (mDataList.size() - 1)) {
                        changeImage(true);
                      }
                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {

                    }
                  });
                  GEPicasso.loadWithPlaceHolder(mActivity, resource).into(mTargetList.get(mTargetList.size() - 1));
                  break;
                case 2:
                  // A colour entry adds a null to mTargetList in place of a Target.
                  mTargetList.add(null);
                  iv.setBackgroundColor(ColorUtils.parseColor(resource, 0));
                  if (index == (mDataList.size() - 1)) {
                    changeImage(true);
                  }
                  break;
                default:
                  break;
              }
            }
          }
        });
      }
    }
  }

  private void changeImage(boolean reset) {
    changeImage(reset, true);
  }

  /**
   * On reset, currentIndex goes to -1 before RotationUtils picks the next index, so prevIndex
   * becomes -1 and the animation is told this is the first display; getChildAt(-1) then yields
   * null for the outgoing view. With changeIndex false, the current pair is animated again without
   * moving.
   */
  private void changeImage(boolean reset, boolean changeIndex) {
    if (reset) {
      currentIndex = -1;
      isImageChanging = true;
    }
    if (mRotationType != null) {
      if (changeIndex) {
        prevIndex = currentIndex;
        currentIndex = RotationUtils.getNextIndex(currentIndex, mRotationType, mDataList.size(), reset);
      }
      ComponentData data = mDataList.get(currentIndex);
      if (data != null) {
        RotationUtils.setAnimation(this, prevIndex == -1, data, mImageContainer.getChildAt(prevIndex), mImageContainer.getChildAt(currentIndex));
      }
    } else {
      // Without a rotation type, only the first child is made visible here and there is no
      // rotation.
      View img = mImageContainer.getChildAt(0);
      img.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Marks the wait between changes and schedules the timer only when there are several entries or
   * a positive delay; a single entry with delay 0 gets no timer.
   */
  @Override
  public void onTimerStarted(long delay) {
    isImageChanging = false;
    if (mDataList.size() > 1 || delay > 0) {
      RotationUtils.setDelay(mActivity, this, delay);
    }
  }

  /**
   * Advances without a reset, so RotationUtils moves on from the current index.
   */
  @Override
  public void onTimerFinished() {
    isImageChanging = true;
    changeImage(false);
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
