/*
 * Finds an LNS entity in doInBackgroundLoadData and binds it in postLoadData, the only place where
 * mEntity and mAdapter are set. The favourite star reads and writes its state through LnsManager.
 * While the sheet is resumed, two bus events are handled. An annotation event inserts a note,
 * resets the field's annotations and refreshes the list. A map event starts a geo intent.
 */
package com.alsadex.modules.lns.details;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.busevents.actions.OnMapViewClickEvent;
import com.alsadex.common.busevents.cab.OnLnsLongPressCABClickEvent;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.dao.LnsEntityDao;
import com.alsadex.libs.flipimageview.FlipImageView;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.LnsField;
import com.alsadex.models.MvLnsAnnotationNote;
import com.alsadex.modules.lns.LnsManager;
import com.alsadex.modules.lns.base.GELnsBasicFragment;
import com.alsadex.modules.lns.details.adapters.LnsBaseAdapter;
import com.alsadex.modules.lns.list.LnsListCursorHelper;
import com.alsadex.modules.stats.StatsManager;
import com.alsadex.utils.GEDateFormat;
import com.alsadex.utils.StringUtils;

import timber.log.Timber;

/**
 * Sheet of an LNS entity: a header (icon, name, second name, dates, description, favourite star)
 * and one row per field (LnsBaseAdapter). The entity is given in the arguments by
 * "key_entity_id", or by "key_entity_unik" within the module "key_lns_module_id" (see
 * LnsDetailsFragmentFactory). Annotate and Highlight on a selected text are stored as notes of the
 * visit; a tap on a map row opens the location in the device's map application.
 */
public abstract class BaseLnsDetailsFragment extends GELnsBasicFragment {

    private ImageView mIconImageView;
    private TextView mTitleTextView;
    private TextView mSubtitleTextView;
    private FlipImageView mStarImageView;
    private ListView mFieldsListView;

    protected LnsEntity mEntity;
    protected LnsBaseAdapter mAdapter;

    /**
     * True when the editable fields may be edited.
     */
    protected abstract boolean isPreview();

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.lns_details_fragment;
    }

    @Override
    protected void bindViews(View v) {
        super.bindViews(v);
        mIconImageView = (ImageView) v.findViewById(R.id.imageview_details_icon);
        mTitleTextView = (TextView) v.findViewById(R.id.textview_details_title);
        mSubtitleTextView = (TextView) v.findViewById(R.id.textview_details_subtitle);
        mStarImageView = (FlipImageView) v.findViewById(R.id.checkBox_star);
        mFieldsListView = (ListView) v.findViewById(R.id.listview_details_fields);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title, the subtitle and the star all take the design's text colour.
        mTitleTextView.setTextColor(getDesignProvider().getTextColor());
        mSubtitleTextView.setTextColor(getDesignProvider().getTextColor());
        mStarImageView.setColorFilter(getDesignProvider().getTextColor());
    }

    /**
     * The entity with its fields and their descriptions, null when it is not in the database.
     */
    @Override
    protected Object doInBackgroundLoadData() {
        LnsEntityDao dao = Application.getInstance().getDaoSession(getEventID()).getLnsEntityDao();
        String entityId = getArguments().getString("key_entity_id");
        LnsEntity entity;
        // key_entity_id wins. The entity is searched by module and unik only when that id is
        // absent, and limit(1) keeps unique from failing when several rows match.
        if (entityId != null) {
            entity = dao.load(entityId);
        } else {
            entity = dao.queryBuilder().where(LnsEntityDao.Properties.IdModule.eq(getModuleId()),
                    LnsEntityDao.Properties.Unik.eq(getArguments().getString("key_entity_unik"))).limit(1).unique();
        }
        if (entity != null) {
            // The returned description is discarded. The call is made so that each description is
            // fetched during the load rather than later, when the adapter binds the rows.
            for (LnsField field : entity.getLnsFieldList()) {
                field.getLnsFieldDescription();
            }
        }
        return entity;
    }

    @Override
    protected void postLoadData(Object result) {
        super.postLoadData(result);
        mEntity = (LnsEntity) result;
        // With no entity the header keeps its layout defaults and no adapter is set. The handlers'
        // mEntity check then keeps mAdapter, which stays null, from being used.
        if (mEntity == null) {
            Timber.w("No entity for %s", getArguments());
            return;
        }

        mTitleTextView.setText(mEntity.getName());
        // The start and end dates are formatted together as one text, in the application's current
        // time zone.
        String dates = new GEDateFormat.Builder().timeZone(Application.getInstance().getCurrentTimeZone())
                .displayOptions(GEDateFormat.DISPLAY_DATE_TIME).locale(getActivity()).build()
                .format(mEntity.getStartDate(), mEntity.getEndDate());
        String subtitle = StringUtils.join('\n', mEntity.getName2(), dates, mEntity.getDescription(), mEntity.getDescription2());
        mSubtitleTextView.setText(subtitle);
        mSubtitleTextView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(mEntity.getIcon())) {
            mIconImageView.setVisibility(View.GONE);
        } else {
            GEPicasso.loadWithPlaceHolder(getActivity(), mEntity.getIcon()).fit().centerInside().into(mIconImageView);
        }

        final LnsManager lnsManager = new LnsManager(getEventID());
        // The stored state is shown with false as second argument, while a tap below passes true.
        mStarImageView.setFlipped(lnsManager.getFavorite(mEntity.getId()), false);
        mStarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of what the star shows. It is stored first, then
                // the star flips to it, so the view and the database agree.
                boolean favorite = !mStarImageView.isFlipped();
                lnsManager.setFavorite(mEntity.getId(), favorite);
                mStarImageView.setFlipped(favorite, true);
            }
        });

        mAdapter = new LnsBaseAdapter(getActivity(), mEntity.getLnsFieldList(), isPreview());
        mFieldsListView.setAdapter(mAdapter);

        // Each successful load records one view of this entity in the stats.
        StatsManager.getInstance().saveLnsDetails(getEventID(), mEntity.getIdModule(), mEntity.getId());
    }

    /**
     * Annotate (0) or Highlight (1) on the selected part of a field of this entity.
     */
    public void onEventMainThread(OnLnsLongPressCABClickEvent event) {
        LnsField field = event.getLnsField();
        // Events for a field of another entity, or arriving while the sheet is not resumed, are
        // ignored.
        if (mEntity == null || !isResumed() || !mEntity.getId().equals(field.getIdEntity())) {
            return;
        }
        TextView textView = event.getTextView();
        // The ends are ordered because a backward selection has its start after its end. For
        // example, selecting from 12 back to 5 stores the text 5..12 with start 5 and end 12. A
        // start below 0 means no selection, and start == end an empty one.
        int start = Math.min(textView.getSelectionStart(), textView.getSelectionEnd());
        int end = Math.max(textView.getSelectionStart(), textView.getSelectionEnd());
        if (start < 0 || start == end) {
            return;
        }

        MvLnsAnnotationNote note = new MvLnsAnnotationNote(null, field.getId(), field.getIdEntity(), event.getItemId(),
                textView.getText().subSequence(start, end).toString(), start, end);
        Application.getInstance().getDaoSession(getEventID()).getMvLnsAnnotationNoteDao().insert(note);
        // Resetting the field's annotations makes them be read again, including the note just
        // inserted, so notifyDataSetChanged below shows it.
        field.resetAnnotations();

        // Any item id other than the highlight one is counted as an annotation in the stats.
        if (event.getItemId() == LnsListCursorHelper.ANNOTATION_TYPE_HIGHLIGHT) {
            StatsManager.getInstance().saveNoteStabilo(getEventID(), mEntity.getIdModule());
        } else {
            StatsManager.getInstance().saveNoteAnnotation(getEventID(), mEntity.getIdModule());
        }
        Application.getInstance().notifyVisitChanged(getEventID());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the first location of the map row.
     */
    public void onEventMainThread(OnMapViewClickEvent event) {
        if (!isResumed() || event.getEventId() != getEventID()) {
            return;
        }
        // Only the first coordinate pair is used. For example, {"48.85","2.35"} gives
        // geo:48.85,2.35?q=48.85,2.35, where q places a marker at the same point.
        String[] coordinates = event.getCoord()[0];
        String position = coordinates[0] + "," + coordinates[1];
        try {
            // Without an application that handles geo URIs, the tap only logs a warning.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + position)));
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No map application for %s", position);
        }
    }
}
