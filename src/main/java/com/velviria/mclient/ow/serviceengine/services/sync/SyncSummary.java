/*
 * Counts the items reported during a sync download and turns the counts into an encoded summary
 * screen. addToSyncSummary is called once per downloaded item and sends it, by its item class, to
 * one of two counter maps. getSyncSummaryContent later reads the instrument counters to build a
 * header and a two-column table, encodes both, and then resets every counter. The maps are state
 * shared between those two calls, so the summary covers every item added since construction or
 * since the last getSyncSummaryContent call.
 */
package com.velviria.mclient.ow.serviceengine.services.sync;

import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.HeaderContent;
import com.velviria.mclient.content.TableColumn;
import com.velviria.mclient.content.TableColumnConfig;
import com.velviria.mclient.content.TableContent;
import com.velviria.mclient.content.TableRow;
import com.velviria.mclient.content.WidgetContentWrapper;
import com.velviria.mclient.ow.bindobjects.SyncResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SyncSummary {
	
	/**
	 * Rebuilt on each generateSyncSummaryTable call, so it holds the most recently generated
	 * table.
	 */
	TableContent syncSummaryTable = null;
	/**
	 * Counters for items of download class 20, keyed as seeded in clearSyncSummary.
	 */
	HashMap<String, Integer> userProfileList = null;
	/**
	 * Counters for download class 70 items; only these feed the summary rows and the total.
	 */
	HashMap<String, Integer> instrumentItemList = null;
	
	public  SyncSummary(){
		// Seeding must happen before any add, because each increment unboxes the current value and
		// needs its key to be present.
		clearSyncSummary();
	}
	
	private void clearSyncSummary(){
		// Fresh maps are created rather than zeroed in place, so a reset leaves only the seeded
		// keys, each at 0.
		userProfileList = new HashMap<String, Integer>();
		instrumentItemList = new HashMap<String, Integer>();
		
		userProfileList.put("Added",0);
		userProfileList.put("Updated",0);
		userProfileList.put("Removed",0);
		
		instrumentItemList.put("Added",0);
		instrumentItemList.put("Updated",0);
		instrumentItemList.put("Removed",0);
		instrumentItemList.put("bank",0);
		instrumentItemList.put("credit",0);
		instrumentItemList.put("loan",0);
		instrumentItemList.put("demat",0);
		instrumentItemList.put("payee",0);
		instrumentItemList.put("biller",0);
	}
	
	 /*addToSyncSummary method will count number of bank instruments, credit instruments, demat accounts,
     payee etc. while download is in progress. */
	public void addToSyncSummary(SyncResponse response, String category){
		
		// Items of any other class are ignored and leave every counter unchanged.
		switch (response.downloadItemClass) {
		case 20:
			addItemToSyncSummaryMap(response.downloadSyncType, category, userProfileList);
			break;
		case 70:
			addItemToSyncSummaryMap(response.downloadSyncType, category, instrumentItemList);
			break;

		default:
			break;
		}	
	}
	
	
	/*addItemToSyncSummaryMap method will add instruments with their value inside Map */
	private void addItemToSyncSummaryMap(int downloadSyncType, String category, HashMap<String, Integer> summaryMap){
		// For sync type 1 the category picks the counter, and matching ignores case, so "BANK"
		// counts as bank. Paired categories share a counter: "intrapayee" and "interpayee" both
		// add to payee, and "npbiller" and "pbiller" both add to biller. A type 1 item with any
		// other category is not counted.
		if (downloadSyncType == 1)
		{
			if (category.equalsIgnoreCase("bank")) 
			{
				summaryMap.put("bank",summaryMap.get("bank")+1) ;
			}else if (category.equalsIgnoreCase("credit"))
			{
				summaryMap.put("credit",summaryMap.get("credit")+1) ;
			}else if (category.equalsIgnoreCase("loan")) 
			{
				summaryMap.put("loan",summaryMap.get("loan")+1) ;
			}else if (category.equalsIgnoreCase("demat")) 
			{
				summaryMap.put("demat",summaryMap.get("demat")+1) ;
			}else if (category.equalsIgnoreCase("intrapayee")) 
			{
				summaryMap.put("payee",summaryMap.get("payee")+1) ;
			}else if (category.equalsIgnoreCase("interpayee")) 
			{
				summaryMap.put("payee",summaryMap.get("payee")+1) ;
			}else if (category.equalsIgnoreCase("npbiller")) 
			{
				summaryMap.put("biller",summaryMap.get("biller")+1) ;
			}else if (category.equalsIgnoreCase("pbiller")) 
			{
				summaryMap.put("biller",summaryMap.get("biller")+1) ;
			}
		} else if (downloadSyncType == 2){
				// Types 2 and 3 ignore the category and bump the shared Updated or Removed
				// counter.
				summaryMap.put("Updated",summaryMap.get("Updated")+1) ;

		} else if (downloadSyncType == 3){
			summaryMap.put("Removed",summaryMap.get("Removed")+1) ;
		
	      }				
		
		}
	
	
	/* getSyncSummaryRows method will return TableRow List after Sync download completes. */
	private List<TableRow> getSyncSummaryRows(){
		List<TableRow> syncSummarRows=new ArrayList<TableRow>();
		// The total row always comes first and is always present, even when every count is zero.
		syncSummarRows.add(getTableRow(instrumentItemList,"Total Downloaded Items: ","Total Download"));
		
		// Each category row appears only when its count is above zero, in the fixed order bank,
		// credit, demat, loan, payee, biller.
		if (isHavingInstruments("bank")) {
			syncSummarRows.add(getTableRow(instrumentItemList,"Bank Account","bank"));
		}
		if (isHavingInstruments("credit")) {
			syncSummarRows.add(getTableRow(instrumentItemList,"Credit Card","credit"));
		}
		if (isHavingInstruments("demat")) {
			syncSummarRows.add(getTableRow(instrumentItemList,"Demat Account","demat"));
		}
		if (isHavingInstruments("loan")) {
			syncSummarRows.add(getTableRow(instrumentItemList,"Loan Account","loan"));
		}
		if (isHavingInstruments("payee")) {
			syncSummarRows.add(getTableRow(instrumentItemList,"Payees","payee"));
		}
		if (isHavingInstruments("biller")) {
			syncSummarRows.add(getTableRow(instrumentItemList,"Billers","biller"));
		}
		
		return syncSummarRows;
	}
	
	private boolean isHavingInstruments(String instrumentType) {
		// Relies on the key having been seeded, since the comparison unboxes the stored Integer.
		if (instrumentItemList.get(instrumentType) > 0) {
			return true;
		}
		return false;
	}
	
	/*getTableRow method returns TableRow to construct particular Row in Table Content for 
	   Sync Summary Screen.
	 */
	private TableRow getTableRow(HashMap<String, Integer> summaryMap,String columnName,String category){
		TableRow summaryRow=new TableRow();
		TableColumn nameColumn=new TableColumn();
		nameColumn.text=columnName;
		summaryRow.columns.add(nameColumn);
		// "Total Download" marks the summed row and is not a map key; any other category is looked
		// up directly in the map.
		if (category.equalsIgnoreCase("Total Download")) {
			int count = getTotalDownloadedItems(summaryMap, category);
			TableColumn addColumn=new TableColumn();
			addColumn.text=Integer.toString(count);
			summaryRow.columns.add(addColumn);
		}
		else {
			TableColumn addColumn=new TableColumn();
			addColumn.text=summaryMap.get(category).toString();
			summaryRow.columns.add(addColumn);
		}	
		return summaryRow;
	}
	
	/*generateSyncSummaryTable method returns TableContent to construct Screen with 
	 *  2 Columns: Download Source and No Of Downloaded Items.
	 *  Calls getSyncSummaryRows method to construct rows by calling getTableRow method
	 */
	private TableContent generateSyncSummaryTable(){
		syncSummaryTable=new TableContent();
		syncSummaryTable.noOfColumns=2;
		syncSummaryTable.tableColumnConfig=new ArrayList<TableColumnConfig>();
		TableColumnConfig config=new TableColumnConfig();
		config.align=1;
		config.title=true;
		syncSummaryTable.tableColumnConfig.add(config);
		// Runs once, so together with the title config there are two configs, one for each column
		// declared in noOfColumns.
		for(int columnConfigItem=0;columnConfigItem<1;columnConfigItem++){
			TableColumnConfig normalRowconfig=new TableColumnConfig();
			normalRowconfig.align=1;
			normalRowconfig.title=false;
			syncSummaryTable.tableColumnConfig.add(normalRowconfig);
		}
		// A spacer row of ten spaces and an empty cell comes before the summary rows.
		TableRow firstRow=new TableRow();
		firstRow.align=1;
		TableColumn column1=new TableColumn();
		column1.text="          ";
		firstRow.columns.add(column1);
		
		TableColumn column2=new TableColumn();
		column2.text="";
		firstRow.columns.add(column2);
		
		syncSummaryTable.tableRow.add(firstRow);
		
		List<TableRow> syncSummarRows=getSyncSummaryRows();
		syncSummaryTable.tableRow.addAll(syncSummarRows);
		return syncSummaryTable;
}
	
	
	//getSyncSummaryContent method will set all contents, i.e. HeaderContent and TableContent for Sync Summary Screen
	public Content getSyncSummaryContent() {
		
		// The header is encoded into a wrapper of type 9 and the table into one of type 13. Each
		// wrapper is then encoded again and added in that order.
		Content syncSummaryContent = new Content("sync", "sync");
       
        new TyLVCodec();
        
        // Preparing header content for screen.
        WidgetContentWrapper header = new WidgetContentWrapper();
        header.type = 9;
        
        HeaderContent headerContent = new HeaderContent();
        headerContent.title = "Sync Summary";
        header.encodedContent = TyLVCodec.encode(headerContent);
        
        syncSummaryContent.contentElements.add(TyLVCodec.encode(header));
        
        // Preparing table content for sync summary.
        WidgetContentWrapper table = new WidgetContentWrapper();
        table.type = 13;
        
        TableContent tableContent = generateSyncSummaryTable();
        table.encodedContent = TyLVCodec.encode(tableContent);
        
        syncSummaryContent.contentElements.add(TyLVCodec.encode(table));
        
        //Resetting Sync Summary after encoding.
        clearSyncSummary();
        
        return syncSummaryContent;
         
    }
	
	
	private int getTotalDownloadedItems(HashMap<String, Integer> summaryMap,String category){
	   
		// Sums the six category counters; for example bank 2, credit 1 and payee 3 with the rest
		// at 0 gives 6. The category argument does not affect the result.
		int totalNumber = 0;
		int bankAcct=Integer.parseInt(summaryMap.get("bank").toString());
		int creditAcct=Integer.parseInt(summaryMap.get("credit").toString());
		int loanAcct=Integer.parseInt(summaryMap.get("loan").toString());
		int demateAcct=Integer.parseInt(summaryMap.get("demat").toString());
		int payees=Integer.parseInt(summaryMap.get("payee").toString());
		int billers=Integer.parseInt(summaryMap.get("biller").toString());
		
		totalNumber = bankAcct+creditAcct+loanAcct+demateAcct+payees+billers ;
		return totalNumber;
	}
}
