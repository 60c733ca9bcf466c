package com.ralnevan.sdk.queue;

import android.content.Context;

import com.ralnevan.sdk.db.RegistrationTasksTable;

/**
 * Queue of registration tasks (transport registration, server registration and updates).
 */
public class RegistrationQueueManger extends QueueManger {

	public RegistrationQueueManger(Context context) {
		super(context, RegistrationTasksTable.TABLE_NAME);
	}
}
