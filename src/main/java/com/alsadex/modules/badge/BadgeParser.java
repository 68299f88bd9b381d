package com.alsadex.modules.badge;

/**
 * Turns the text of a badge server reply into a GenericBadge.
 */
public abstract class BadgeParser {

    public abstract GenericBadge parse(String content);

    /**
     * Tech-event text: fields separated by ';' in this order: last name, first name, company,
     * function, mail, phone, address, website. Missing trailing fields stay null.
     */
    public static class TechEventBadgeParser extends BadgeParser {

        @Override
        public GenericBadge parse(String content) {
            final String[] fields = content.split(";", -1);
            return new GenericBadge(field(fields, 0), field(fields, 1), field(fields, 2), field(fields, 3),
                    field(fields, 4), field(fields, 5), field(fields, 6), field(fields, 7));
        }

        private static String field(String[] fields, int index) {
            return index < fields.length ? fields[index].trim() : null;
        }
    }
}
