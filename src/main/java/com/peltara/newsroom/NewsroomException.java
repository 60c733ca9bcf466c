package com.peltara.newsroom;

/**
 * Exception for the Newsroom module
 */
public class NewsroomException extends RuntimeException {

    /**
     * Unchecked. Thrown for duplicate scheme registration and for listener scheme or type
     * mismatches.
     */
    public NewsroomException(String message) {
        super(message);
    }
}
