/*
 * Pairs each URI path segment with a factory for its handler. GUri registers one instance of each
 * nested builder per event id. It adds that builder's path() after the event prefix to a shared
 * UriMatcher, using the builder's list index as the match code. On a match it calls build() to get
 * a new handler, which it then fills from the URI's query. Each build() creates its handler fresh,
 * so parsed state is never shared between URIs.
 */
package com.alsadex.guri;

/**
 * A new implementation is reachable only once GUri.addHandlersFactory registers it; each nested
 * class here is registered there once per event id.
 */
public interface GUriHandlerBuilder<T> {

    /**
     * Called once per getHandler or fire on GUri; the result then receives setUri and a query
     * before use.
     */
    GUriHandler<T> build();

    /**
     * Used as the final literal segment: for event 6670 and path "room", GUri registers
     * guri/6670/room on the web host and 6670/room with an empty host.
     */
    String path();

    /**
     * Construit un handler pour communiquer avec la page de notification
     */
    class GUriNotificationHandlerBuilder implements GUriHandlerBuilder<NotificationHandler.Json> {

        @Override
        public GUriHandler<NotificationHandler.Json> build() {
            return new NotificationHandler();
        }

        @Override
        public String path() {
            return "notification";
        }

    }

    class GUriModuleHandlerBuilder implements GUriHandlerBuilder<ModuleHandler.Json> {

        @Override
        public GUriHandler<ModuleHandler.Json> build() {
            return new ModuleHandler();
        }

        @Override
        public String path() {
            return "module";
        }

    }

    class GUriLnsDetailsHandlerBuilder implements GUriHandlerBuilder<LnsDetailsHandler.Json> {

        @Override
        public GUriHandler<LnsDetailsHandler.Json> build() {
            // LnsDetailsHandler chooses between an entity id lookup and an entityUnik lookup from
            // its params.
            return new LnsDetailsHandler();
        }

        @Override
        public String path() {
            return "lnsDetails";
        }

    }

    class GUriLnsListHandlerBuilder implements GUriHandlerBuilder<LnsListHandler.Json> {

        @Override
        public GUriHandler<LnsListHandler.Json> build() {
            return new LnsListHandler();
        }

        @Override
        public String path() {
            return "lnsList";
        }

    }

    class GUriSplashHandlerBuilder implements GUriHandlerBuilder<SplashHandler.Json> {

        @Override
        public GUriHandler<SplashHandler.Json> build() {
            return new SplashHandler();
        }

        @Override
        public String path() {
            return "splash";
        }

    }

    class GUriYouAreHereBuilder implements GUriHandlerBuilder<YouAreHereHandler.Json> {

        @Override
        public GUriHandler<YouAreHereHandler.Json> build() {
            return new YouAreHereHandler();
        }

        @Override
        public String path() {
            return "youAreHere";
        }

    }

    class GUriProfileBadgeBuilder implements GUriHandlerBuilder<ProfileBadgeHandler.Json> {

        @Override
        public GUriHandler<ProfileBadgeHandler.Json> build() {
            return new ProfileBadgeHandler();
        }

        @Override
        public String path() {
            return "profileBadge";
        }

    }

    class GUriProfileMenuBuilder implements GUriHandlerBuilder<ProfileMenuHandler.Json> {

        @Override
        public GUriHandler<ProfileMenuHandler.Json> build() {
            return new ProfileMenuHandler();
        }

        @Override
        public String path() {
            return "profileMenu";
        }

    }

    class GUriProfileViewBuilder implements GUriHandlerBuilder<ProfileViewHandler.Json> {

        @Override
        public GUriHandler<ProfileViewHandler.Json> build() {
            return new ProfileViewHandler();
        }

        @Override
        public String path() {
            return "profileView";
        }

    }

    class GUriProfileMessageBuilder implements GUriHandlerBuilder<ProfileMessageHandler.Json> {

        /**
         * The matched segment is profileMessages, plural, so URIs ending in profileMessage do not
         * reach this builder.
         */
        @Override
        public GUriHandler<ProfileMessageHandler.Json> build() {
            return new ProfileMessageHandler();
        }

        @Override
        public String path() {
            return "profileMessages";
        }

    }

    class GUriAttendeeMessagesBuilder implements GUriHandlerBuilder<AttendeeMessagesHandler.Json> {

        /**
         * AttendeeMessagesHandler opens the room named by the params' roomId and passes only that
         * id to the dispatcher, not the event id.
         */
        @Override
        public GUriHandler<AttendeeMessagesHandler.Json> build() {
            return new AttendeeMessagesHandler();
        }

        @Override
        public String path() {
            return "attendeeMessages";
        }

    }

    class GUriAttendeeInvitationBuilder implements GUriHandlerBuilder<AttendeeInvitationHandler.Json> {

        /**
         * AttendeeInvitationHandler reads no params, so these URIs act only on the query's event
         * id.
         */
        @Override
        public GUriHandler<AttendeeInvitationHandler.Json> build() {
            return new AttendeeInvitationHandler();
        }

        @Override
        public String path() {
            return "invitation";
        }

    }

    class GUriAttendeRoomBuilder implements GUriHandlerBuilder<AttendeeRoomHandler.Json> {

        @Override
        public GUriHandler<AttendeeRoomHandler.Json> build() {
            // AttendeeRoomHandler reads roomId from params and passes it along with the event id.
            return new AttendeeRoomHandler();
        }

        @Override
        public String path() {
            return "room";
        }

    }

    class GUriMyAgendaRdvBuilder implements GUriHandlerBuilder<MyAgendaRdvHandler.Json> {

        @Override
        public GUriHandler<MyAgendaRdvHandler.Json> build() {
            // MyAgendaRdvHandler reads rdvId from params and opens that rdv for the event through
            // the agenda dispatcher.
            return new MyAgendaRdvHandler();
        }

        @Override
        public String path() {
            return "rdv";
        }

    }

    class GUriMapHDBuilder implements GUriHandlerBuilder<MapHDHandler.Json> {

        @Override
        public GUriHandler<MapHDHandler.Json> build() {
            return new MapHDHandler();
        }

        @Override
        public String path() {
            return "mapHD";
        }

    }

    class GUriMapLocationBuilder implements GUriHandlerBuilder<MapLocationHandler.Json> {

        @Override
        public GUriHandler<MapLocationHandler.Json> build() {
            return new MapLocationHandler();
        }

        @Override
        public String path() {
            return "mapLocation";
        }

    }

    class GUriScanQRCodeBuilder implements GUriHandlerBuilder<ScanQRCodeHandler.Json> {

        @Override
        public GUriHandler<ScanQRCodeHandler.Json> build() {
            return new ScanQRCodeHandler();
        }

        @Override
        public String path() {
            // The matched segment lecteurQR differs from the builder's name, so URIs must use
            // lecteurQR.
            return "lecteurQR";
        }

    }

}
