package com.velviria.mclient.ow.serviceengine.transaction.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.ListItem;
import com.velviria.mclient.ow.serviceengine.ServiceObject;

import java.util.HashMap;

/**
 * Shared holder of the current transaction's state, reached through getInstance. Bill-pay states
 * read the pay-to ID and amount from it.
 */
public class TxParameters implements BindObject {
	private static final long serialVersionUID = 5406654231639681170L;

	private long sessionId;
	private int userConfirmation;
	private String serviceName;
	public  HashMap<String, String> userInputs;
	private long amount;
	private String payFromInstrumentID;
	private String payToInstrumentID;
	private Content reciept;
	private ListItem recieptItem;
	private ServiceDataObject serviceData;
	private static TxParameters instance;
	private String txStateType;
	/**
	 * Transient, so it is not kept when the instance is serialized.
	 */
	private transient int txStatus;
	
	public int getTxStatus() {
		return txStatus;
	}

	public void setTxStatus(int txStatus) {
		this.txStatus = txStatus;
	}

	/**
	 * Returns the one and only instance of {@link TxParameters} class. 
	 * 
	 * @return instance
	 */
	public static TxParameters getInstance(){
		// Created on the first call. The null check is not synchronized.
		if(instance == null)
			instance = new TxParameters();
		return instance;
	}
	
	/**
	 * The next getInstance call creates a fresh, empty instance.
	 */
	public static void removeInstance(){
		instance = null;
	}
	
	/**
	 * Initializes {@link TxParameters} class with other instance.
	 * 
	 * @param otherInstance
	 */
	public static void initialize(TxParameters otherInstance){
		// Replaces the shared instance. Passing null has the same effect as removeInstance.
		TxParameters.instance = otherInstance;
	}

	/**
	 * @return the payFromInstrumentID
	 */
	public String getPayFromInstrumentID() {
		return payFromInstrumentID;
	}

	/**
	 * @param payFromInstrumentID the payFromInstrumentID to set
	 */
	public void setPayFromInstrumentID(String payFromInstrumentID) {
		this.payFromInstrumentID = payFromInstrumentID;
	}

	/**
	 * @return the payToInstrumentID
	 */
	public String getPayToInstrumentID() {
		return payToInstrumentID;
	}

	/**
	 * @param payToInstrumentID the payToInstrumentID to set
	 */
	public void setPayToInstrumentID(String payToInstrumentID) {
		this.payToInstrumentID = payToInstrumentID;
	}

	/**
	 * @return the amount
	 */
	public long getAmount() {
		return amount;
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(long amount) {
		this.amount = amount;
	}

	/**
	 * @return the serviceName
	 */
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * @param serviceName the serviceName to set
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	/**
	 * @return the userConfirmation
	 */
	public int getUserConfirmation() {
		return userConfirmation;
	}

	/**
	 * @param userConfirmation the userConfirmation to set
	 */
	public void setUserConfirmation(int userConfirmation) {
		this.userConfirmation = userConfirmation;
	}

	/**
	 * @return the reciept
	 */
	public Content getReciept() {
		return reciept;
	}

	/**
	 * @param reciept the reciept to set
	 */
	public void setReciept(Content reciept) {
		this.reciept = reciept;
	}
	
	public ListItem getRecieptItem() {
		return recieptItem;
	}

	public void setRecieptItem(ListItem recieptItem) {
		this.recieptItem = recieptItem;
	}
	
	/**
	 * The wrapper holds the same userInputs map, not a copy. Service parameters are written into
	 * that map, replace user inputs with the same key, and remain there afterwards. userInputs
	 * must be non-null.
	 */
	public ServiceDataObject getServiceData() {
		ServiceDataObject serviceObject = new ServiceDataObject();
		serviceObject.serviceData = userInputs;
		serviceObject.serviceData.putAll(ServiceObject.getInstance().serviceParams);
		return serviceObject;
	}

	public void setServiceData(ServiceDataObject serviceData) {
		// Keeps a reference to the given map rather than copying it.
		this.userInputs = serviceData.serviceData;
	}

	public long getSessionId() {
		return sessionId;
	}

	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}
	
	
	public String getTxStateType() {
		return txStateType;
	}

	public void setTxStateType(String txStateType) {
		this.txStateType = txStateType;
	}

	/**
	 * Clears the values in this instance.
	 */
	public void clear(){
		userConfirmation = 0;
		amount = 0;
		sessionId = 0;
		serviceName = null;
		if(userInputs!=null)
			userInputs.clear();
		reciept = null;
		recieptItem = null;
		txStateType = null;
	}
}
