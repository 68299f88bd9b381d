package com.alsadex.modules.badge;

import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for a badge server reply. getContent gives the reply's text once parsed.
 */
public abstract class BadgeHandler extends DefaultHandler {

    protected final StringBuilder mContent = new StringBuilder();

    /**
     * The collected text, trimmed, or null when the reply held none.
     */
    public String getContent() {
        final String content = mContent.toString().trim();
        return content.isEmpty() ? null : content;
    }

    /**
     * Tech-event reply: the whole text of the document, e.g. {@code <badge>NOTEXIST</badge>} or
     * {@code <badge>Doe;John;ACME;CTO;john@acme.test;0102030405;1 rue X Paris;acme.test</badge>}.
     */
    public static class TechBadgeHandler extends BadgeHandler {

        @Override
        public void characters(char[] ch, int start, int length) {
            mContent.append(ch, start, length);
        }
    }
}
