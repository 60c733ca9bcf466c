package com.sylatix.mpsdk.componentinterface;

/**
 * Type named by Card's QRC/DSRP calls; its members come with the QRC/DSRP outcome classes.
 */
public interface QrcTransactionContext {
}
