package com.ralnevan.sdk.queue;

import android.content.Context;

import com.ralnevan.sdk.db.TagTasksTable;

/**
 * Queue of tag and untag tasks.
 */
public class TagQueueManger extends QueueManger {

	public TagQueueManger(Context context) {
		super(context, TagTasksTable.TABLE_NAME);
	}
}
