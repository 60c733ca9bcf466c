package com.ralnotec.notificationcenter;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Extra analytics value of a notification: 1 when it was replayed from history, -1 otherwise.
 */
@IntDef({-1, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface AnalyticExtra {
}
