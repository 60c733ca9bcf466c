package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.ow.action.DoTxAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Processors are returned by next() in registration order. A processor's process() returning true
 * tells the caller to stop running further processors.
 */
public abstract class AttributeProcessor {
	private static List<AttributeProcessor> processors = new ArrayList<AttributeProcessor>();

	static {
		processors.add(new CheckForLoginAttributeProcessor());
		processors.add(new SetTxHomeScreenProcessor());
		processors.add(new CreateListAttributeProcessor());
		processors.add(new UseForTxAttributeProcessor());
		processors.add(new UseTxScreenAttributeProcessor());
		processors.add(new CheckForPendingAttributeProcessor());
	}

	/**
	 * A single static cursor shared by all callers. A caller that stops before reaching null
	 * leaves it mid-list, so the next caller resumes there instead of at the first processor.
	 */
	private static Iterator<AttributeProcessor> processorIterator;
	
	/**
	 * Returns the registered processors one by one; returns null and restarts
	 * the iteration once all of them have been returned.
	 *
	 * @return AttributeProcessor
	 */
	public static AttributeProcessor next() {
		if(processorIterator == null) {
			processorIterator = processors.iterator();
		}
		AttributeProcessor processor = null;
		if(processorIterator.hasNext()) {
			processor = processorIterator.next();
		}
		// After the last processor, null is returned once and the cursor is cleared, so the
		// following call starts again from the first processor.
		if(processor == null) {
			processorIterator = null;
		}
		return processor;
	}
	
	public boolean isShortCircuitRequired() {
		return false;
	}
	
	/**
	 * Processes the attributes if the action parameters contain this processor's attribute.
	 *
	 * @param actionParams Map<String, String>
	 * @param action DoTxAction
	 * @return boolean whether further processing should be stopped
	 */
	public boolean process(Map<String, String> actionParams, DoTxAction action) {
		boolean shortCircuit = false;
		// The processor acts only when its attribute key maps to a non-null value. Otherwise it
		// does nothing and returns false.
		if(actionParams.get(getAttribute()) != null) {
			processAttributes(actionParams, action);
			shortCircuit = isShortCircuitRequired();
		}
        return shortCircuit;
    }
	
	protected abstract void processAttributes(Map<String, String> actionParams, DoTxAction action);
	
	protected abstract String getAttribute();
}
