package com.alsadex.modules.componentpage.components;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alsadex.common.actions.RedirectListener;
import com.alsadex.models.Component;
import com.alsadex.models.ComponentData;
import com.alsadex.models.ComponentFooter;
import com.alsadex.models.ComponentHeader;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of a component page, built from a Component row: its header, its items (shown in
 * turn when the component has a rotation type) and its footer. Taps on views with a redirect go
 * to the host activity when it is a RedirectListener.
 */
public abstract class ComponentView extends FrameLayout {

    protected Context mContext;
    protected Activity mActivity;
    protected LayoutInflater mLayoutInflater;
    protected RedirectListener mRedirectListener;

    protected ComponentHeader mHeader;
    protected ComponentFooter mFooter;
    protected List<ComponentData> mDataList;
    protected Integer mRotationType;
    /**
     * Index of the item shown, -1 before the first one.
     */
    protected int currentIndex = -1;

    /**
     * Picasso keeps its targets weakly; they are held here while their image loads.
     */
    protected List<Target> mTargetList = new ArrayList<>();

    public ComponentView(Context context) {
        super(context);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public ComponentView(Activity activity, Component component) {
        this((Context) activity);
        mActivity = activity;
        if (activity instanceof RedirectListener) {
            mRedirectListener = (RedirectListener) activity;
        }
        mHeader = component.getComponentHeader();
        mFooter = component.getComponentFooter();
        mDataList = component.getComponentDataList();
        mRotationType = component.getRotationType();

        bindViews();
        init();
    }

    protected abstract void bindViews();

    protected abstract void init();

    /**
     * The item now shown has finished appearing; the next change is due after delay ms.
     */
    public abstract void onTimerStarted(long delay);

    /**
     * The delay of the item shown is over.
     */
    public abstract void onTimerFinished();
}
