/*
 * Reads the title of the current event's "confi" top button and submits a vote for a given title
 * through VoteRequester, mapping the JSON reply to a ResultMessage. The constructor looks up the
 * button row once, and getTitle gives "" when no row matched. sendVote turns requester and mapper
 * failures into GoomeoExceptions with code 1 and network failures into ones with code 0, each
 * carrying a localized message, and closes the stream in a finally block.
 */
package com.alsadex.providers.moduleproviders;

import android.content.Context;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.HomeTopButtonDao;
import com.alsadex.entities.ResultMessage;
import com.alsadex.exceptions.GoomeoException;
import com.alsadex.mappers.exception.MapperException;
import com.alsadex.mappers.v3.JsonMapper;
import com.alsadex.mappers.v3.MapperFactory;
import com.alsadex.models.HomeTopButton;
import com.alsadex.requesters.exceptions.NetworkException;
import com.alsadex.requesters.exceptions.RequesterException;
import com.alsadex.requesters.v3.old.VoteRequester;
import com.alsadex.utils.StreamUtils;

import java.io.InputStream;

import lombok.SneakyThrows;

public class ConfiModuleProvider extends ModuleProvider {

    private static ConfiModuleProvider instance = null;

    /**
     * Double-checked locking: the second check inside the lock stops a waiting thread from
     * replacing an instance that another thread has just built.
     */
    public static ConfiModuleProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (ConfiModuleProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new ConfiModuleProvider();
                }
            }
        }
        return instance;
    }

    private double mEvtId;
    private Context mContext;
    private HomeTopButton mButtonModule;


    public static String menuId() {
        return "confi";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    protected ConfiModuleProvider() {
        super();

        mEvtId = Application.getInstance().getEventId();
        mContext = Application.getInstance();
        DaoSession daoSession = Application.getInstance().getCurrentDaoSession();
        HomeTopButtonDao homeTopButtonDao = daoSession.getHomeTopButtonDao();
        // The row must match both the event id and the "confi" module. unique() gives null when
        // none does, which getTitle handles.
        mButtonModule = homeTopButtonDao.queryBuilder().where(HomeTopButtonDao.Properties.Evt_id.eq(mEvtId), HomeTopButtonDao.Properties.Module.eq(getMenuId())).unique();
    }

    public String getTitle() {
        return mButtonModule == null ? "" : mButtonModule.getTitle();
    }

    @SneakyThrows
    public ResultMessage sendVote(String title) {
        ResultMessage res = null;
        InputStream stream = null;

        try {
            VoteRequester requester = new VoteRequester();
            stream = requester.request(Application.getInstance().getEventId(), title);

            // With no stream, res stays null and null is returned.
            if(stream != null) {
                JsonMapper mapper = (JsonMapper) new MapperFactory().factory("json", MapperFactory.Part.CONFI_VOTE, 0L);
                res = mapper.parseResSuccessError(stream);
            }
        } catch(RequesterException e) {
            throw new GoomeoException(null, Application.getInstance().getString(R.string.error_unknown_try_later), e, 1);
        } catch(NetworkException e) {
            throw new GoomeoException(null, Application.getInstance().getString(R.string.error_network_small), e, 0);
        } catch(GoomeoException e) {
            throw e;
        } catch(MapperException e) {
            throw new GoomeoException(null, Application.getInstance().getString(R.string.error_unknown_try_later), e, 1);
        } finally {
            StreamUtils.closeQuietly(stream);
        }

        return res;
    }
}
