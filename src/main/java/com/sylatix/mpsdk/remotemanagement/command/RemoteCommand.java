package com.sylatix.mpsdk.remotemanagement.command;

public class RemoteCommand {
}
