/*
 * Deletes saved receipts in stages, driven by marker keys in actionParams that each stage removes
 * before re-running a fresh instance with the same map. "confirm" shows a yes/no dialog, and Yes
 * re-runs. "checkforreceiptlimit" counts stored receipts. Above the limit, a dialog offers the
 * first or last receipt and then re-runs; otherwise the configured AfterRemoveActionId action
 * runs. With neither marker, receipt rows named in the collected user input are deleted and the
 * "main screen" is restored. The static first/last ids link getReceiptCount to the later dialog
 * click.
 */
package com.velviria.projects.icici.action;

import android.view.View;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.ShowScreenFromStack;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.MessageDialog;
import com.velviria.mclient.core.MessageDialogClickListener;
import com.velviria.mclient.ow.bindobjects.Instrument;
import com.velviria.mclient.util.Util;

import java.util.List;
import java.util.Map;

public class RemoveReceiptContentsAction extends Action {

	private static final String CONFIRMATION_KEY = "confirm";
	private static String AFTER_REMOVE_ACTION_ID = "AfterRemoveActionId";
	private static final String CHECK_FOR_RECEIPT_LIMIT = "checkforreceiptlimit";
	/**
	 * Set by getReceiptCount and read by ReceiptExceedsDialogClick after the dialog closes; being
	 * static, they are shared by all instances.
	 */
	private static String firstReceiptContentId;
	private static String lastReceiptContentId;
	private static int nextActionId;
	private static int receiptLimit;

	@Override
	public void doExecute() {

		// Reset on every run; the comparison is strict, so 10 saved receipts pass and 11 show the
		// limit dialog.
		receiptLimit = 10;
		String recordId;

		// Invoke the Confirmation screen here
		if (this.actionParams.containsKey(CONFIRMATION_KEY)) {

			// Removed before the dialog so the Yes re-run, which reuses this map, does not show
			// the confirmation again.
			this.actionParams.remove(CONFIRMATION_KEY);
			showConfirmationMessageScreen(this.actionParams);

			// if user confirms , then check the receipts count in the receipts
			// content.
		} else if (this.actionParams.containsKey(CHECK_FOR_RECEIPT_LIMIT)) {

			// Removed so the re-run started from the limit dialog skips the count and reaches the
			// deletion branch.
			this.actionParams.remove(CHECK_FOR_RECEIPT_LIMIT);
			int receiptCount = getReceiptCount();

			if (receiptCount > receiptLimit) {
				this.actionParams.put("Content Type", "receipts");

				// Showing error message if maximum limit exceeds.
				showDeleteMessageScreen(this.actionParams);

			} else {
				// A missing AfterRemoveActionId makes parseInt throw.
				nextActionId = Integer.parseInt(this.actionParams
						.get(AFTER_REMOVE_ACTION_ID));
				Action action = this.getMClientApplication().getActionInstance(
						nextActionId);
				action.setActionParams(this.actionParams);
				action.execute(super.getExecutionContext());
			}

		} else {

			// Removes the receipts selected by the user from the receipts
			// content.
			if (this.actionParams.size() > 0) {

				AndroidSQLiteHelper androidSQLiteHelper = AndroidSQLiteHelper
						.getInstance();
				Map<String, String> userInput = this.getMClientApplication()
						.getCollectedUserInput();

				for (Map.Entry<String, String> mapEntry : userInput.entrySet()) {

					String key = mapEntry.getKey();

					if (key.equals("receipt list")) {

						// The value must parse as a long; the instrument row in category
						// "receipts" is deleted by that id.
						recordId = userInput.get(key);
						Instrument instrument = new Instrument();
						instrument.category = "receipts";
						instrument.instrumentId = Long.parseLong(recordId);
						androidSQLiteHelper.delete(instrument, new String[] {
								"instrumentId", });
						// Skips the "receipts" test, which cannot match this key anyway.
						continue;
					}

					if (key.equals("receipts")) {

						recordId = userInput.get(key);
						Content content = new Content();
						content.id = recordId;
						content.type = "receipts";
						androidSQLiteHelper.delete(content,
								new String[] { "id" });
					}
				
				}
			}

			// Show the main screen.
			ShowScreenFromStack showScreenAction = new ShowScreenFromStack(
					"main screen");
			showScreenAction.execute(super.getExecutionContext());
		}
	}

	/**
	 * Shows message screen when a user tries to save more than certain number
	 * of receipts.
	 */
	private void showDeleteMessageScreen(Map<String, String> actionParams) {

		ReceiptExceedsDialogClick receiptExceedDialogClick = new ReceiptExceedsDialogClick();

		MessageDialog receiptExceedDialog = new MessageDialog(
				"Confirm Delete", 3,
				"Maximum receipt limit to save is exceeded, do you want to remove existing receipt?",
				receiptExceedDialogClick);
		receiptExceedDialog.show(contextAsActivity());
	}

	/**
	 * Fetches all receipt contents from database and gives the receipt count.
	 * 
	 * @return the number of saved receipts
	 */
	private int getReceiptCount() {

		Content content = new Content();

		content.type = "receipts";
		AndroidSQLiteHelper androidSQLiteHelper = AndroidSQLiteHelper
				.getInstance();

		// Records are taken in the order select returns them; get(0) requires at least one stored
		// receipt, otherwise IndexOutOfBoundsException.
		List<Content> receiptsList = (List<Content>) androidSQLiteHelper
				.select(content, new String[] { "type" });
		firstReceiptContentId = String.valueOf(receiptsList.get(0).id);
		lastReceiptContentId = String.valueOf(receiptsList.get(receiptsList
				.size() - 1).id);

		return receiptsList.size();
	}

	/**
	 * Prompts the user for confirmation before deleting receipt.
	 */
	private void showConfirmationMessageScreen(Map<String, String> actionParams) {

		ReceiptDialogClick receiptDialogClick = new ReceiptDialogClick();

		MessageDialog deleteReceiptDialog = new MessageDialog(
				"Confirm Delete", 3,
				"Do you really want to delete the receipt ?",
				receiptDialogClick);
		deleteReceiptDialog.show(contextAsActivity());
	}

	/**
	 * Handles the user response to the confirmation dialog.
	 * 
	 * if Yes then recall RemoveReceiptContentsAction, otherwise only dismiss
	 * the dialog.
	 */
	class ReceiptDialogClick extends MessageDialogClickListener {

		@Override
		public void onClick(final View view) {

			// The dialog is dismissed first; any button other than the left one only closes it.
			MClientActivity mClientActivity = (MClientActivity) view
					.getContext();
			MessageDialog messageDialog = getMessageDialog();
			messageDialog.dismissDialog(mClientActivity);

			// The new instance receives the same map, already stripped of "confirm", so it goes on
			// to the limit check or deletion.
			if (view.getId() == messageDialog.getLeftButtonID()) {

				RemoveReceiptContentsAction removeReceiptContentsAction = new RemoveReceiptContentsAction();
				removeReceiptContentsAction
						.setActionParams(RemoveReceiptContentsAction.this.actionParams);
				Util.addIntentAndLayoutParams(RemoveReceiptContentsAction.this.actionParams);
				removeReceiptContentsAction.execute(mClientActivity);

			}
		}
	}

	/**
	 * Handles the user response for clicks in receipt limit exceeds alert.
	 * 
	 * If yes then remove the first receipt else remove last receipt.
	 */
	class ReceiptExceedsDialogClick extends MessageDialogClickListener {

		@Override
		public void onClick(final View view) {

			MClientActivity mClientActivity = (MClientActivity) view
					.getContext();
			MessageDialog messageDialog = getMessageDialog();
			messageDialog.dismissDialog(mClientActivity);
			
			// Both keys get the same content id; a click on neither button stores nothing but
			// still re-runs the action.
			if (view.getId() == messageDialog.getLeftButtonID()) {
				
				RemoveReceiptContentsAction.this.actionParams.put("receipts", firstReceiptContentId);
				RemoveReceiptContentsAction.this.actionParams.put("receipt list", firstReceiptContentId);

			}
			else if (view.getId() == messageDialog.getRightButtonID()) {
				
				RemoveReceiptContentsAction.this.actionParams.put("receipts", lastReceiptContentId);
				RemoveReceiptContentsAction.this.actionParams.put("receipt list", lastReceiptContentId);
			}
			
			// No marker key remains in the map, so this run takes the deletion branch.
			RemoveReceiptContentsAction removeReceiptDialogClickAction = new RemoveReceiptContentsAction();
			removeReceiptDialogClickAction
			.setActionParams(RemoveReceiptContentsAction.this.actionParams);
	        Util.addIntentAndLayoutParams(RemoveReceiptContentsAction.this.actionParams);
	        removeReceiptDialogClickAction.execute(mClientActivity);

		}
	}
}
