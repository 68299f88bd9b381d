/*
 * Maps a module type string to a new dispatcher for a given event. A static, unmodifiable map
 * associates each type key, mostly the fID constant of a dispatcher class, with a SpecificFactory.
 * build looks up that factory and calls it with the context and event id. NFCDispatcher treats a
 * null result as an unknown module. Each call creates a fresh dispatcher, so no dispatcher state
 * is shared between callers.
 */
package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.providers.HomeProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ModuleDispatcherFactory {
    /**
     * One implementation per key; each only constructs its dispatcher class.
     */
    private interface SpecificFactory {
        AbstractModuleDispatcher build(Context context, long eventID);
    }
    
    private static final Map<String, SpecificFactory>
    map;
    static {
        // Filled through an instance initializer of an anonymous HashMap subclass; a later put
        // with an equal key replaces the earlier entry.
        Map<String, SpecificFactory> aMap = new HashMap<String, SpecificFactory>(){
			private static final long serialVersionUID = 1L;
			{
                put(MapModuleDispatcher.fID, new SpecificFactory() {
                    @Override
                    public AbstractModuleDispatcher build(Context context, long eventID) {
                        return new MapModuleDispatcher(context, eventID);
                    }
                });
                put(LnsModuleDispatcher.fID, new SpecificFactory() {
                    @Override
                    public AbstractModuleDispatcher build(Context context, long eventID) {
                        return new LnsModuleDispatcher(context, eventID);
                    }
                });
                // HomeDispatcher is keyed by HomeProvider's menu id rather than an fID constant.
                put(HomeProvider.menuId(), new SpecificFactory() {
                    @Override
                    public AbstractModuleDispatcher build(Context context, long eventID) {
                        return new HomeDispatcher(context, eventID);
                    }
                });
                put(WebLinkModuleDispatcher.fID, new SpecificFactory() {
                    @Override
                    public AbstractModuleDispatcher build(Context context, long eventID) {
                        return new WebLinkModuleDispatcher(context, eventID);
                    }
                });
                
                put(WebLinkBisModuleDispatcher.fID, new SpecificFactory() {
                    @Override
                    public AbstractModuleDispatcher build(Context context, long eventID) {
                        return new WebLinkBisModuleDispatcher(context, eventID);
                    }
                });
                
                put(EventsLauncherModuleDispatcher.fID, new SpecificFactory() {
                    @Override
                    public AbstractModuleDispatcher build(Context context, long eventID) {
                        return new EventsLauncherModuleDispatcher(context, eventID);
                    }
                });
                
                put(LeadsModuleDispatcher.fID, new SpecificFactory() {
                    @Override
                    public AbstractModuleDispatcher build(Context context, long eventID) {
                        return new LeadsModuleDispatcher(context, eventID);
                    }
                });
                
                put(PhotoboothModuleDispatcher.fID, new SpecificFactory() {
                    @Override
                    public AbstractModuleDispatcher build(Context context, long eventID) {
                        return new PhotoboothModuleDispatcher(context, eventID);
                    }
                });
                
                
                put(MyVisitModuleDispatcher.fID, new SpecificFactory() {
                    @Override
                    public AbstractModuleDispatcher build(Context context, long eventID) {
                        return new MyVisitModuleDispatcher(context, eventID);
                    }
                });

				put(MediaModuleDispatcher.fID, new SpecificFactory() {
					@Override
					public AbstractModuleDispatcher build(Context context, long eventID) {
						return new MediaModuleDispatcher(context, eventID);
					}
				});

				put(TimelineModuleDispatcher.fID, new SpecificFactory() {
					@Override
					public AbstractModuleDispatcher build(Context context, long eventID) {
						return new TimelineModuleDispatcher(context, eventID);
					}
				});

				// The literal key "qrcode" matches the menu key that ScanQRCodeModuleDispatcher
				// sends.
				put("qrcode", new SpecificFactory() {
					@Override
					public AbstractModuleDispatcher build(Context context, long eventID) {
						return new ScanQRCodeModuleDispatcher(context, eventID);
					}
				});
            }
        };
        // Wrapped once at class load, so the registry cannot be changed after start-up.
        map = Collections.unmodifiableMap(aMap);
    }
    /**
     * Returns null for an unknown or null moduleType; callers must handle that case. For example,
     * "media-legacy" is rewritten to "media" before lookup, then served by whichever factory is
     * keyed "media".
     */
    public static AbstractModuleDispatcher<?> build(Context context, String moduleType, long eventID) {
    	// The legacy media module id maps to the current media module
    	if (!TextUtils.isEmpty(moduleType) && moduleType.equals("media-legacy")) {
    		moduleType = "media";
    	}
        SpecificFactory factory = map.get(moduleType);
        AbstractModuleDispatcher out = null;

        if(factory != null)
            out = factory.build(context, eventID);
        
        return out;
    }
    
    /**
     * Returns the DAO session of the application's current event, not of any dispatcher's event.
     */
    public static DaoSession getDaoSession() {
    	return Application.getInstance().getDaoSession(Application.getInstance().getEventId());
    }
}
