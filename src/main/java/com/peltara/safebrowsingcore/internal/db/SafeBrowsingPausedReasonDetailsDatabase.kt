/*
 * Declares an internal abstract subclass of Room's RoomDatabase with no members.
 */
package com.peltara.safebrowsingcore.internal.db

import androidx.room.RoomDatabase

internal abstract class SafeBrowsingPausedReasonDetailsDatabase: RoomDatabase()
