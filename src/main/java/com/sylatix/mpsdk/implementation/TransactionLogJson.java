package com.sylatix.mpsdk.implementation;

public class TransactionLogJson {
}
