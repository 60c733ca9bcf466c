/*
 * An ObjectInputStream that limits which classes a stream may name. resolveClass is called for the
 * class descriptors read from the stream and passes to the default lookup only names equal to the
 * eleven listed snapshot classes or the String, byte and TaggedBlock array types; any other name
 * raises InvalidClassException. Names are compared as strings before any class is loaded, so this
 * stream never resolves an unlisted class. Callers such as PacketImpl.deserialize see a refusal as
 * an IOException.
 */
package com.sylatix.upgrade.serial;

import com.sylatix.upgrade.snapshot.BlobGroup;
import com.sylatix.upgrade.snapshot.ByteValuePair;
import com.sylatix.upgrade.snapshot.CryptoKeySet;
import com.sylatix.upgrade.snapshot.DatabaseState;
import com.sylatix.upgrade.snapshot.FeatureFlags;
import com.sylatix.upgrade.snapshot.FlagSet;
import com.sylatix.upgrade.snapshot.ModuleSnapshotCopy;
import com.sylatix.upgrade.snapshot.SecretBlobs;
import com.sylatix.upgrade.snapshot.TableDescriptor;
import com.sylatix.upgrade.snapshot.TaggedBlock;
import com.sylatix.upgrade.snapshot.TamperDetectionData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class WhitelistObjectInputStream extends ObjectInputStream {

	/**
	 * The super constructor reads and checks the stream header here, so a bad header fails before
	 * any object is read.
	 */
	public WhitelistObjectInputStream(final InputStream input) throws IOException {
		super(input);
	}

	/**
	 * Any class that appears in a serialized snapshot graph, including field types and their array
	 * forms, must be listed here or reading fails; array names match JVM descriptors, for example
	 * byte[] is "[B" and String[] is "[Ljava.lang.String;".
	 */
	@Override
	protected final Class<?> resolveClass(final ObjectStreamClass objectStreamClass) throws IOException, ClassNotFoundException {

		// only the listed snapshot classes and array types may be deserialized
		if (
			objectStreamClass.getName().equals(DatabaseState.class.getName()) ||
			objectStreamClass.getName().equals(CryptoKeySet.class.getName()) ||
			objectStreamClass.getName().equals(TableDescriptor.class.getName()) ||

			objectStreamClass.getName().equals(ByteValuePair.class.getName()) ||
			objectStreamClass.getName().equals(TamperDetectionData.class.getName()) ||
			objectStreamClass.getName().equals(BlobGroup.class.getName()) ||
			objectStreamClass.getName().equals(FeatureFlags.class.getName()) ||
			objectStreamClass.getName().equals(FlagSet.class.getName()) ||
			objectStreamClass.getName().equals(ModuleSnapshotCopy.class.getName()) ||
			objectStreamClass.getName().equals(TaggedBlock.class.getName()) ||
			objectStreamClass.getName().equals(SecretBlobs.class.getName()) ||

			objectStreamClass.getName().equals(String[].class.getName()) ||
			objectStreamClass.getName().equals(byte[].class.getName()) ||
			objectStreamClass.getName().equals(TaggedBlock[].class.getName())
			) {
			// Only after a name matches does the default lookup load the class.
			return super.resolveClass(objectStreamClass);
		}

		// The rejected class name goes into the exception so the message shows which class was
		// refused.
		throw new InvalidClassException("Unauthorized deserialization attempt", objectStreamClass.getName());

	}

}
