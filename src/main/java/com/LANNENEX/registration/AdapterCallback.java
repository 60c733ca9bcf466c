/*
 * Declares no methods; TransactionAdapter's constructor accepts one as its listener argument.
 */
package com.LANNENEX.registration;

public interface AdapterCallback {

}
