/*
 * Defines the envelope exchanged with the server: an outer packet holds a Message and a signature,
 * and the Message holds a Header, a separately encoded body and a piggyback object.
 * DefaultEncodeDecodeStrategy fills and reads it, and the session classes sign, verify, encrypt
 * and decrypt its parts. The @TyLVSequence numbers tag each field for the TyLV codec.
 */
package com.velviria.mclient.comms;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class CommsPacket implements BindObject{
	private static final long serialVersionUID = -4426142732915876576L;
	
	@TyLVSequence(sequence = 1)
	public Message message = new Message();
	/**
	 * HttpSession computes this over the encoded Message alone, so the signature never covers
	 * itself; it stays null when the session is not secured.
	 */
	@TyLVSequence(sequence = 2)
	public byte[] signature;


	public static class Message implements BindObject{
		private static final long serialVersionUID = 1L;

		@TyLVSequence(sequence = 1)
		public Header header = new Header();
		@TyLVSequence(sequence = 2)
		public byte[] body;
		@TyLVSequence(sequence = 3)
		public BindObject piggybackInfo;
	}

	public static class Header implements BindObject{
		private static final long serialVersionUID = 1L;

		@TyLVSequence(sequence = 1)
		public long		userID;
		@TyLVSequence(sequence = 2)
		public short	userType;
		@TyLVSequence(sequence = 3)
		public String	deviceSoftwareClass;
		@TyLVSequence(sequence = 4)
		public String	walletVersion;
		@TyLVSequence(sequence = 5)
		public long	wscCryptoID;
		@TyLVSequence(sequence = 6)
		public String	messageID;
		@TyLVSequence(sequence = 7)
		public String	serviceURI;
		/**
		 * Zero (Constants.ACK_SUCCESS) means success; any other value makes decoding throw with
		 * the text in message as the error.
		 */
		@TyLVSequence(sequence = 8)
		public long		ack;
		@TyLVSequence(sequence = 9)
		public String	message;
		@TyLVSequence(sequence = 10)
		public String	encodedHttpSessionID;
		/**
		 * Requests send null here; a value in a response becomes the session's HMAC key, decrypted
		 * first when PKI is on.
		 */
		@TyLVSequence(sequence = 11)
		public byte[]			sessionAuthKey;
		/**
		 * With PKI on, a request carries a KeyContainer here until a session key exists, and a
		 * response may return one holding that session key.
		 */
		@TyLVSequence(sequence = 12)
		public BindObject	RFU;
	}
	}
