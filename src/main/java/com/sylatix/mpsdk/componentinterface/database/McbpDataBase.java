package com.sylatix.mpsdk.componentinterface.database;

public interface McbpDataBase {
}
