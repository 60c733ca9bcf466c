package com.pelvinex.cbp.external.common;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Convert binary data to and from hex encoding.
 */
public class HexEncoder
        implements Encoder
{
	/**
	 * Output is always lowercase.
	 */
	protected final byte[] encodeTable =
	{
				(byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7',
				(byte)'8', (byte)'9', (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f'
	};

	/**
	 * This is indexed directly by ASCII code, and entries that are never assigned stay 0.
	 */
	protected final byte[] decodeTable = new byte[128];

	/**
	 * Encoding engine
	 */
	public HexEncoder()
	{
		initialiseDecodingTable();
	}

	/**
	 * Character to be ignored.
	 *
	 * @param ch character to check
	 * @return boolean flag
	 */
	private boolean ignore(
			char ch)
	{
		return (ch == '\n' || ch == '\r' || ch == '\t' || ch == ' ');
	}

	/**
	 * Decodes the hex string, skipping whitespace, and writes the bytes to the stream.
	 *
	 * @param str hex encoded string
	 * @param out stream to write decoded bytes into
	 * @return number of bytes decoded
	 * @throws IOException if writing fails
	 */
	@Override
	public int decode(
			String str,
			OutputStream out)
			throws IOException
	{
		int length = 0;

		int end = str.length();

		// Trailing whitespace is trimmed first so that the last pair cannot end on whitespace.
		while (end > 0 && ignore(str.charAt(end - 1)))
		{
			end--;
		}

		int i = 0;

		while (  (i < end))
		{
			// i stays one past the character being read. Each pass consumes two hex digits and
			// skips whitespace before each of them.
			i++;
			while (i < end && ignore(str.charAt(i - 1)))
			{
				i++;
			}

			byte b1 = decodeTable[str.charAt(i - 1)];

			i++;
			while (i < end && ignore(str.charAt(i - 1)))
			{
				i++;
			}

			byte b2 = decodeTable[str.charAt(i - 1)];

			// The high nibble comes first, so "4f" gives 4 << 4 | 15 = 0x4f.
			out.write((byte)((b1 << 4) | b2));

			length++;
		}

		return length;
	}

	/**
	 * Decodes the hex data, skipping whitespace, and writes the bytes to the stream.
	 *
	 * @param data hex encoded data
	 * @param off start of the data
	 * @param length number of bytes to read
	 * @param out stream to write decoded bytes into
	 * @return number of bytes decoded
	 * @throws IOException if writing fails
	 */
	@Override
	public int decode(
			byte[] data,
			int off,
			int length,
			OutputStream out)
			throws IOException
	{
		byte b1, b2;
		int                 outLen = 0;

		int end = off + length;

		while (end > off)
		{
			// Trailing whitespace is trimmed the same way as in the String overload.
			if (!ignore((char)data[end - 1]))
			{
				break;
			}

			end--;
		}

		int i = off;
		while (  (i < end))
		{
			while (i < end && ignore((char)data[i]))
			{
				i++;
			}

			b1 = decodeTable[data[i++]];

			while (i < end && ignore((char)data[i]))
			{
				i++;
			}

			b2 = decodeTable[data[i++]];

			out.write((byte)((b1 << 4) | b2));

			outLen++;
		}

		return outLen;
	}

	/**
	 * Encodes the data as lowercase hex and writes it to the stream.
	 *
	 * @return outLen
	 */
	@Override
	public int encode(
			byte[] data,
			int off,
			int length,
			OutputStream out)
			throws IOException
	{
		for (int i = off; i < (off + length); i++)
		{
			// Masking maps negative bytes to 0..255, so -1 becomes 255 and is written as "ff".
			int v = data[i] & 0xff;

			out.write(encodeTable[(v >>> 4)]);
			out.write(encodeTable[v & 0xf]);
		}
		
		// Each input byte produces exactly two output characters.
		return length * 2;
	}

	/**
	 * Fills the decoding table from the encoding table, accepting upper case letters too.
	 */
	protected void initialiseDecodingTable()
	{
		for (int i = 0; i < encodeTable.length; i++)
		{
			decodeTable[encodeTable[i]] = (byte)i;
		}

		// Uppercase digits decode to the same values as lowercase, so "AB" and "ab" both give
		// 0xab.
		decodeTable['A'] = decodeTable['a'];
		decodeTable['B'] = decodeTable['b'];
		decodeTable['C'] = decodeTable['c'];
		decodeTable['D'] = decodeTable['d'];
		decodeTable['E'] = decodeTable['e'];
		decodeTable['F'] = decodeTable['f'];

	}
}
