/*
 * Picks the details fragment for an Lns entity and builds its argument bundles. Every public
 * method looks up its builder under the empty key, which maps to DefaultBuilder, and falls back to
 * that builder with a logged error if the entry is missing. A null entity, or an empty entity id
 * or unik, yields null. Bundles use the module-id key that GELnsBasicFragment reads, plus either
 * the entity id or the unik.
 */
package com.alsadex.modules.lns.details;

import android.os.Bundle;
import android.text.TextUtils;

import com.alsadex.models.LnsEntity;
import com.alsadex.models.LnsStructure;
import com.alsadex.modules.lns.details.profiles.ProfileViewDetailsFragment;
import com.alsadex.utils.BooleanUtils;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class LnsDetailsFragmentFactory {

    private static final Builder BUILDER_DEFAULT = new DefaultBuilder();

    /**
     * Double-brace initialisation creates an anonymous HashMap subclass; HashMap accepts the null
     * key, so both null and "" map to the default builder.
     */
    private static final Map<String, Builder> MAP = new HashMap<String, Builder>() {{
        put(null, BUILDER_DEFAULT);
        put("", BUILDER_DEFAULT);
    }};

    public static BaseLnsDetailsFragment build(LnsEntity entity) {
        final BaseLnsDetailsFragment fragment;
        if (entity == null) {
            fragment = null;
        } else {
            // The key is always "", so the lookup hits the default entry; the null branch only
            // runs if that entry were removed.
            Builder builder = MAP.get("");
            if (builder == null) {
                Timber.e("Unknown lns type %s", "");
                builder = BUILDER_DEFAULT;
            }
            fragment = builder.buildFromEntity(entity);
        }
        return fragment;
    }

    public static Bundle buildArguments(LnsEntity entity) {
        final Bundle bundle;
        if (entity == null) {
            bundle = null;
        } else {
            Builder builder = MAP.get("");
            if (builder == null) {
                Timber.e("Unknown lns type %s", "");
                builder = BUILDER_DEFAULT;
            }
            bundle = builder.buildArgumentsFromEntity(entity);
        }
        return bundle;
    }

    /**
     * Produces the same bundle as buildArguments(entity); the structure argument does not affect
     * the result.
     */
    public static Bundle buildArguments(LnsEntity entity, LnsStructure structure) {
        final Bundle bundle;
        if (entity == null) {
            bundle = null;
        } else {
            Builder builder = MAP.get("");
            if (builder == null) {
                Timber.e("Unknown lns type %s", "");
                builder = BUILDER_DEFAULT;
            }
            bundle = builder.buildArgumentsFromEntity(entity);
        }
        return bundle;
    }


    public static Bundle buildArguments(String moduleId, String entityId) {
        final Bundle bundle;
        // TextUtils.isEmpty is true for both null and "", so either gives a null bundle.
        if (TextUtils.isEmpty(entityId)) {
            bundle = null;
        } else {
            Builder builder = MAP.get("");
            if (builder == null) {
                Timber.e("Unknown lns type %s", "");
                builder = BUILDER_DEFAULT;
            }
            bundle = builder.buildArgumentsFromString(moduleId, entityId);
        }
        return bundle;
    }

    public static Bundle buildArgumentsWithUnik(String moduleId, String unik) {
        final Bundle bundle;
        if (TextUtils.isEmpty(unik)) {
            bundle = null;
        } else {
            Builder builder = MAP.get("");
            if (builder == null) {
                Timber.e("Unknown lns type %s", "");
                builder = BUILDER_DEFAULT;
            }
            bundle = builder.buildArgumentsWithUnik(moduleId, unik);
        }
        return bundle;
    }

    //************************************************************************************
    // Builders
    //************************************************************************************

    abstract static class Builder {

        abstract BaseLnsDetailsFragment buildFromEntity(LnsEntity entity);

        Bundle buildArgumentsFromEntity(LnsEntity entity) {
            // The entity's own module id and id are used, so the fragment reloads the entity from
            // these keys.
            return buildArgumentsFromString(entity.getIdModule(), entity.getId());
        }

        Bundle buildArgumentsFromString(String moduleId, String entityId) {
            final Bundle arguments = new Bundle();
            // A null module id is stored as "", so readers of this key get a non-null string.
            arguments.putString("key_lns_module_id", moduleId == null ? "" : moduleId);
            arguments.putString("key_entity_id", entityId);
            return arguments;
        }

        Bundle buildArgumentsWithUnik(String moduleId, String unik) {
            final Bundle arguments = new Bundle();
            arguments.putString("key_lns_module_id", moduleId == null ? "" : moduleId);
            arguments.putString("key_entity_unik", unik);
            return arguments;
        }

    }

    static class DefaultBuilder extends Builder {

        @Override
        public BaseLnsDetailsFragment buildFromEntity(LnsEntity entity) {
            // When falseIfNull gives true for the profile flag, the profile view is used,
            // otherwise the generic details fragment; both get the same bundle.
            return BooleanUtils.falseIfNull(entity.getIsmyprofile()) ?
                    (ProfileViewDetailsFragment.newInstance(buildArgumentsFromEntity(entity))) :
                    (LnsDetailsFragment.newInstance(buildArgumentsFromEntity(entity)));
        }
    }
}
