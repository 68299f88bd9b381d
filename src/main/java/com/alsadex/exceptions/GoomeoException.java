/*
 * Checked exception that carries an optional title, a message and an integer type code; every
 * constructor but the empty one chains into the four-argument form, with the type defaulting to 0
 * and the title to null.
 */
package com.alsadex.exceptions;

public class GoomeoException extends Exception {

    private String mTitle;
    private String mMessage;
    private int mType;

    public GoomeoException() {
        
    }
    
    public GoomeoException(String title, String message, Throwable throwable) {
        this(title, message, throwable, 0);
    }

    public GoomeoException(String title, String message, Throwable throwable, int type) {
        super(message, throwable);
        mTitle = title;
        mMessage = message;
        mType = type;
    }

    public GoomeoException(String message) {
        this(null, message, null);
    }

    public GoomeoException(String message, Throwable throwable) {
        this(null, message, throwable);
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the stored field, which is null after the no-argument constructor.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }

    public int getType() {
        return mType;
    }

}
